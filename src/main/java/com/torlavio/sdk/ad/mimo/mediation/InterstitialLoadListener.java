/*
 * Load callback for InterstitialAd.doLoad: success stores the ad in owner.fullScreenAd, which
 * doShow dereferences, and then reports onLoad(true); an error is logged and reported as
 * onLoad(false) with its text, leaving fullScreenAd as it was.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

class InterstitialLoadListener implements MMAdFullScreenInterstitial.FullScreenInterstitialAdListener
{
	final InterstitialAd owner;

	InterstitialLoadListener(InterstitialAd owner) {
		this.owner = owner;
	}

	public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
		Log.e("MARSDK-AD", "onFullScreenInterstitialAdLoadError mmAdError:" + mmAdError.toString());
		owner.onLoad(false, mmAdError.toString());
	}

	public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
		owner.fullScreenAd = mmFullScreenInterstitialAd;
		owner.onLoad(true, null);
	}
}
