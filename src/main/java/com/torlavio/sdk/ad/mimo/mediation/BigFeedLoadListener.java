/*
 * Receives the main load result for NativeBigAd: the first ad of a non-empty list becomes
 * owner.feedAd and onLoad(true) is reported, while an empty list, or an SDK error after logging,
 * is reported as onLoad(false).
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

class BigFeedLoadListener implements MMAdFeed.FeedAdListener {
    final NativeBigAd owner;

    BigFeedLoadListener(NativeBigAd nativeBigAd) {
        this.owner = nativeBigAd;
    }

    @Override
    public void onFeedAdLoaded(List<MMFeedAd> list) {
        if (list.size() > 0) {
            this.owner.feedAd = list.get(0);
            this.owner.onLoad(true, null);
        }
        else
            this.owner.onLoad(false, "onFeedAdLoaded ad list size:" + list.size());
    }

    @Override
    public void onFeedAdLoadError(MMAdError mmAdError) {
        Log.e("MARSDK-AD", "[nativeBig] onFeedAdLoadError mmAdError:" + mmAdError.toString());
        this.owner.onLoad(false, mmAdError.toString());
    }
}
