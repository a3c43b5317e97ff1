/*
 * Receives the result of the main load started in NativeBannerAd.doLoad: the first ad of the list
 * becomes owner.feedAd and onLoad(true) is reported, while an SDK error is logged and reported as
 * onLoad(false).
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

class BannerFeedLoadListener implements MMAdFeed.FeedAdListener {
    final NativeBannerAd owner;

    BannerFeedLoadListener(NativeBannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onFeedAdLoaded(List<MMFeedAd> list) {
        // An empty list counts as a failure, with the message "onFeedAdLoaded ad list size:0"; ads
        // after the first are dropped.
        if (list.size() > 0) {
            owner.feedAd = list.get(0);
            owner.onLoad(true, null);
        }
        else
            owner.onLoad(false, "onFeedAdLoaded ad list size:" + list.size());
    }

    @Override
    public void onFeedAdLoadError(MMAdError mmAdError) {
        Log.e("MARSDK-AD", "[nativeBanner] onFeedAdLoadError mmAdError:" + mmAdError.toString());
        owner.onLoad(false, mmAdError.toString());
    }
}
