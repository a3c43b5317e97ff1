/*
 * Receives the result of a template ad request, records the first returned ad in the owner's
 * templateAd and then reports a successful load.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/**
 * Load callback for NativeTemplateAd, as TemplateLoadListener is for TemplateAd.
 */
class NativeTemplateLoadListener implements MMAdTemplate.TemplateAdListener{

    final NativeTemplateAd owner;
    NativeTemplateLoadListener(NativeTemplateAd ad){
        owner = ad;
    }

    @Override
    public void onTemplateAdLoadError(MMAdError mmAdError) {
        // The error goes only to the log; the host gets a failure with a null message.
        owner.onLoad(false,null);
        Log.e("MARSDK-AD", "\u52a0\u8f7d\u5e7f\u544a\u5931\u8d25, " + mmAdError.toString());
    }

    @Override
    public void onTemplateAdLoaded(List<MMTemplateAd> adList) {
        // A null or empty list counts as a failed load; any ads after the first are ignored.
        if(adList != null && adList.size() > 0) {
            owner.templateAd = adList.get(0);
            owner.onLoad(true,null);
            Log.d("MARSDK-AD", "\u83b7\u53d6\u5e7f\u544a\u961f\u5217" + adList.get(0));
        } else {
            owner.onLoad(false,null);
            Log.e("MARSDK-AD", "\u52a0\u8f7d\u5e7f\u544a\u5931\u8d25\uff0c\u65e0\u5e7f\u544a\u586b\u5145");
        }
    }
}
