/*
 * Full-screen interstitial on the mediation SDK. doLoad builds a portrait 1080x1920 config and
 * starts a load; its InterstitialLoadListener stores the result in fullScreenAd. doShow attaches
 * an InterstitialInteractionListener and shows that ad on the SDK's activity, so a show depends on
 * an earlier successful load.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.ad.mimo.BaseAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class InterstitialAd extends BaseAd {
	private MMAdFullScreenInterstitial interstitialAd;
	MMFullScreenInterstitialAd fullScreenAd;

	public InterstitialAd() {
		super();
		this.recordShowTimeSpace = 500;
	}

	@Override
	protected void doHide() {
		onHide();
	}

	@Override
	protected void doLoad(String adId) {
		super.doLoad(adId);

		MMAdConfig mmAdConfig = new MMAdConfig();
		mmAdConfig.supportDeeplink = true;
		mmAdConfig.imageHeight = 1920;
		mmAdConfig.imageWidth = 1080;
		mmAdConfig.viewWidth = 1080;
		mmAdConfig.viewHeight = 1920;
		mmAdConfig.setInsertActivity(MARSDK.getInstance().getContext());
		// Each load creates a fresh loader and calls onCreate before load, replacing any earlier
		// interstitialAd.
		interstitialAd = new MMAdFullScreenInterstitial(MARSDK.getInstance().getContext(), adId);
		interstitialAd.onCreate();
		interstitialAd.load(mmAdConfig, new InterstitialLoadListener(this));
	}

	@Override
	protected void doShow() {
		super.doShow();

		fullScreenAd.setInteractionListener(new InterstitialInteractionListener(this));
		fullScreenAd.showAd(MARSDK.getInstance().getContext());

	}
}
