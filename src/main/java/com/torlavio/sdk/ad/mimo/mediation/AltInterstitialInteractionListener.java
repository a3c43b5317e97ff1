/*
 * Relays full-screen interstitial events from the mediation SDK to an InterstitialAdAlt owner. A
 * click goes to onClick, a shown ad to onShow(true) and a close to hide. A render failure becomes
 * onShow(false), then the loaded ad is destroyed and the owner hidden. Video completion and
 * skipping are only logged.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

class AltInterstitialInteractionListener implements MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener
{
	final InterstitialAdAlt owner;

	AltInterstitialInteractionListener(InterstitialAdAlt owner) {
		this.owner = owner;
	}

	public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
		this.owner.onClick();
	}

	public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
		Log.d("MARSDK-AD", "inters video onAdClosed");
		owner.hide();
	}

	/**
	 * The order is report first, then release owner.fullScreenAd, then hide; the close path above
	 * only hides and keeps fullScreenAd.
	 */
	public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errorCode, String errorMessage) {
		Log.d("MARSDK-AD", "inters video onAdRenderFail:" + errorCode + ":" + errorMessage);
		owner.onShow(false, errorMessage);
		owner.fullScreenAd.onDestroy();
		owner.hide();
	}

	public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
		owner.onShow(true, null);
		Log.d("MARSDK-AD", "inters video onAdShown");
	}

	public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
		Log.d("MARSDK-AD", "inters video onAdVideoComplete");
	}


	public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
		Log.d("MARSDK-AD", "reward video onAdVideoSkipped");
	}
}
