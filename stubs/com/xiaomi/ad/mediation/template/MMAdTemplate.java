package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad network SDK (an ad service, not rebuilt here): loads a template ad. An empty
 * ad id is a load error; any other id loads one ad, which renders into the config's container.
 */
public class MMAdTemplate {
    private final Context context;
    private final String adId;

    public MMAdTemplate(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        if (adId == null || adId.isEmpty()) {
            listener.onTemplateAdLoadError(new MMAdError("no ad id"));
            return;
        }
        listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(context, adId, config.templateContainer)));
    }

    public interface TemplateAdListener {
        void onTemplateAdLoadError(MMAdError error);

        void onTemplateAdLoaded(List<MMTemplateAd> adList);
    }
}
