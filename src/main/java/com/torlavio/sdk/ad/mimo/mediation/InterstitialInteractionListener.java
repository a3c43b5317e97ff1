/*
 * Maps interstitial events to InterstitialAd: a click calls onClick, a shown ad onShow(true), and
 * a close destroys fullScreenAd before hiding the owner; video completion and skipping are
 * ignored.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

class InterstitialInteractionListener implements MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener
{
	final InterstitialAd owner;

	InterstitialInteractionListener(InterstitialAd owner) {
		this.owner = owner;
	}

	public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
		this.owner.onClick();
	}

	public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
		owner.fullScreenAd.onDestroy();
		owner.hide();
	}

	public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errorCode, String errorMessage) {
		Log.d("MARSDK-AD", "错误码： " + errorCode);
		// A render failure is reported as onShow(false) with the SDK's message, followed by the
		// same destroy-then-hide teardown as a close.
		owner.onShow(false, errorMessage);
		owner.fullScreenAd.onDestroy();
		owner.hide();
	}

	public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
		owner.onShow(true, null);
	}

	public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
	}

	public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
	}
}
