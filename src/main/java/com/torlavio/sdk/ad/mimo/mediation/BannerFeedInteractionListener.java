/*
 * Forwards interaction events of a rendered banner to NativeBannerAd: a click goes to onClick and
 * an ad error is reported as onShow(false) with the error's message.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

class BannerFeedInteractionListener implements MMFeedAd.FeedAdInteractionListener {
    final NativeBannerAd owner;

    BannerFeedInteractionListener(NativeBannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdError(MMFeedAd ad, MMAdError adError) {
        Log.d("MARSDK-AD", "nativeBanner onAdError:" + adError.toString());
        this.owner.onShow(false, adError.errorMessage);
    }

    @Override
    public void onAdShown(MMFeedAd mmFeedAd) {
        Log.d("MARSDK-AD", "nativeBanner onAdShown");
    }

    @Override
    public void onAdClicked(MMFeedAd mmFeedAd) {
        this.owner.onClick();
    }
}
