/*
 * Receives the load result for a LeftIconAd and shows the first returned ad at once by calling the
 * owner's doShow. A successful load therefore leads straight to display, with no onLoad report.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

class LeftIconLoadListener implements MMAdTemplate.TemplateAdListener{

    final LeftIconAd owner;
    final String tempId;
    LeftIconLoadListener(LeftIconAd ad, String id){
        owner = ad;
        tempId = id;
    }

    @Override
    public void onTemplateAdLoadError(MMAdError mmAdError) {
        // Errors are only logged: the owner is not told, and templateAd keeps any ad from an
        // earlier load.
        Log.e("MARSDK-LeftIcon", "\u52a0\u8f7d\u5e7f\u544a\u5931\u8d25, " + mmAdError.toString());
    }

    @Override
    public void onTemplateAdLoaded(List<MMTemplateAd> adList) {
        //adList就是成功加载的模版广告队列
        if(adList != null && adList.size() > 0) {
            // Only the first ad is kept and any others are dropped; doShow reads this field right
            // after.
            owner.templateAd = adList.get(0);
            Log.d("MARSDK-LeftIcon", "\u83b7\u53d6\u5e7f\u544a\u961f\u5217" + adList.get(0));

            owner.doShow();
        } else {
            Log.e("MARSDK-LeftIcon", "\u52a0\u8f7d\u5e7f\u544a\u5931\u8d25\uff0c\u65e0\u5e7f\u544a\u586b\u5145");
            // Like a load error, an empty result (no fill) is only logged; the next load is
            // left to LeftIconTimer's next tick.
        }
    }
}
