/*
 * Full-screen interstitial wired to AltInterstitialLoadListener and
 * AltInterstitialInteractionListener, with the same 1080x1920 config and load order as
 * InterstitialAd. doShow relies on fullScreenAd, which the load listener sets. Here doHide runs
 * BaseAd's doHide before onHide, and the ad is destroyed only on a render failure.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.app.Activity;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.ad.mimo.BaseAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class InterstitialAdAlt extends BaseAd
{
	private MMAdFullScreenInterstitial interstitialAd;
	MMFullScreenInterstitialAd fullScreenAd;

	@Override
	protected void doHide() {
		super.doHide();
		onHide();
	}

	@Override
	protected void doLoad(String adId) {
		super.doLoad(adId);

		// The activity is read once, so the config and the loader use the same instance.
		Activity activity = MARSDK.getInstance().getContext();
		MMAdConfig mmAdConfig = new MMAdConfig();
		mmAdConfig.supportDeeplink = true;
		mmAdConfig.imageHeight = 1920;
		mmAdConfig.imageWidth = 1080;
		mmAdConfig.viewWidth = 1080;
		mmAdConfig.viewHeight = 1920;
		mmAdConfig.setInsertActivity(activity);
		interstitialAd = new MMAdFullScreenInterstitial(activity, adId);
		interstitialAd.onCreate();
		interstitialAd.load(mmAdConfig, new AltInterstitialLoadListener(this));
	}

	@Override
	protected void doShow() {
		super.doShow();
		fullScreenAd.setInteractionListener(new AltInterstitialInteractionListener(this));
		fullScreenAd.showAd(MARSDK.getInstance().getContext());
	}
}
