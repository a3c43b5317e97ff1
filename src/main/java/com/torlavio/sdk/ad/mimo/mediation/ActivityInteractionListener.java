/*
 * Reacts to user and render events of a shown ActivityTemplateAd. A failure reports an
 * unsuccessful show and hides the ad, and a click reports the click and hides it. A successful
 * show is handed to the main thread, where ShowViewRunnable arranges the container.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;

import com.torlavio.sdk.MARSDK;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

class ActivityInteractionListener implements MMTemplateAd.TemplateAdInteractionListener {

    final ActivityTemplateAd owner;

     ActivityInteractionListener(ActivityTemplateAd ad){
        owner = ad;
    }

    public void onAdClicked() {
        Log.d("MARSDK-AD", "onAdClicked: ");
        // Only full-screen shows record the click time, and shouldShowInters measures its
        // interval-time wait from this value.
        if(owner.fullScreen)
            DynamicAdConfig.getInstance().lastIntersTime = System.currentTimeMillis();

        owner.onClick();
        owner.hide();
    }

    public void onAdDismissed() {
        Log.d("MARSDK-AD", "onAdDismissed: ");
        owner.hide();
    }

    public void onAdLoaded() {
        Log.d("MARSDK-AD", "onAdLoaded: ");
    }

    public void onAdRenderFailed() {
        Log.d("MARSDK-AD", "onAdRenderFailed: ");
        owner.onShow(false, null);
        owner.hide();
    }

    public void onAdShow() {
        Log.d("MARSDK-AD", "onAdShow: ");
        // The success report is made later by ShowViewRunnable, after the views are arranged, not
        // here.
        MARSDK.getInstance().runOnMainThread(new ShowViewRunnable(this));

    }

    public void onError(MMAdError mmAdError) {
        Log.d("MARSDK-AD", "onError: " + mmAdError.errorMessage);

        owner.onShow(false, mmAdError.errorMessage.toString());
        owner.hide();
    }
}
