/*
 * Receives the load result for an ActivityTemplateAd. It keeps the first returned ad in the
 * owner's templateAd and reports success, or reports failure on an error or an empty list.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

class ActivityLoadListener implements MMAdTemplate.TemplateAdListener{

    final ActivityTemplateAd owner;
    ActivityLoadListener(ActivityTemplateAd ad){
        owner = ad;
    }

    @Override
    public void onTemplateAdLoadError(MMAdError mmAdError) {
        // Failure is reported with no message, and the error text only goes to the log.
        owner.onLoad(false,null);
        Log.e("MARSDK-AD", "\u52a0\u8f7d\u5e7f\u544a\u5931\u8d25, " + mmAdError.toString());
    }

    @Override
    public void onTemplateAdLoaded(List<MMTemplateAd> adList) {
        //adList就是成功加载的模版广告队列
        if(adList != null && adList.size() > 0) {
            // Only the first ad is kept and any others in the list are dropped; a later load
            // overwrites this field.
            owner.templateAd = adList.get(0);
            owner.onLoad(true,null);
            Log.d("MARSDK-AD", "\u83b7\u53d6\u5e7f\u544a\u961f\u5217" + adList.get(0));
        } else {
            owner.onLoad(false,null);
            Log.e("MARSDK-AD", "\u52a0\u8f7d\u5e7f\u544a\u5931\u8d25\uff0c\u65e0\u5e7f\u544a\u586b\u5145");
        }
    }
}
