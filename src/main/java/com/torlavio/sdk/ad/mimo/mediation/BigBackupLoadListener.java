/*
 * Backup-load handler for NativeBigAd: the first ad of a non-empty list is stored in
 * owner.backupFeedAd, an empty list does nothing and an error is only logged, so onLoad is never
 * called from here.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

class BigBackupLoadListener implements MMAdFeed.FeedAdListener {
    final NativeBigAd owner;

    BigBackupLoadListener(NativeBigAd nativeBigAd) {
        this.owner = nativeBigAd;
    }

    @Override
    public void onFeedAdLoadError(MMAdError mmAdError) {
        Log.e("MARSDK-AD", "[nativeBig] doLoadBak onFeedAdLoadError mmAdError:" + mmAdError.toString());
    }

    @Override
    public void onFeedAdLoaded(List<MMFeedAd> list) {
        if(list.size() > 0) {
            this.owner.backupFeedAd = list.get(0);
            Log.d("MARSDK-AD", "ad [nativeBig] backup loaded");
        }
    }
}
