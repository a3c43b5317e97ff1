package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad network SDK (an ad service, not rebuilt here): loads a feed ad. An empty ad
 * id is a load error; any other id loads one ad.
 */
public class MMAdFeed {
    private final String adId;

    public MMAdFeed(Context context, String adId) {
        this.adId = adId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        if (adId == null || adId.isEmpty()) {
            listener.onFeedAdLoadError(new MMAdError("no ad id"));
            return;
        }
        listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd(adId)));
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> list);

        void onFeedAdLoadError(MMAdError error);
    }
}
