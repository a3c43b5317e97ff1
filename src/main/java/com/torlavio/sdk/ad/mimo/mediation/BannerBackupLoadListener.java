/*
 * Handles the prefetch that NativeBannerAd.loadAd starts: the first ad of a non-empty list becomes
 * owner.backupFeedAd for a later doLoad or show, while an empty list or a load error leaves
 * backupFeedAd untouched and reports nothing to the owner.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

class BannerBackupLoadListener implements MMAdFeed.FeedAdListener {
    final NativeBannerAd owner;

    BannerBackupLoadListener(NativeBannerAd owner) {
        this.owner = owner;
    }
    @Override
    public void onFeedAdLoaded(List<MMFeedAd> list) {
        if (list.size() > 0) {
            owner.backupFeedAd = list.get(0);
            Log.d("MARSDK-AD", "ad [nativeBanner] backup loaded");
        }
    }

    @Override
    public void onFeedAdLoadError(MMAdError mmAdError) {
        Log.e("MARSDK-AD", "[nativeBanner] doLoadBak onFeedAdLoadError mmAdError:" + mmAdError.toString());
    }
}
