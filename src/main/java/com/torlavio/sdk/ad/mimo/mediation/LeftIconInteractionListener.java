/*
 * Reacts to display events of a LeftIconAd. A click, dismissal, render failure or error each hide
 * the icon. A show is passed to the main thread, where LeftIconShowRunnable makes the icon
 * visible.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;

import com.torlavio.sdk.MARSDK;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

class LeftIconInteractionListener implements MMTemplateAd.TemplateAdInteractionListener {

    final LeftIconAd owner;

     LeftIconInteractionListener(LeftIconAd ad){
        owner = ad;
    }

    /**
     * None of these methods report click or show results to the owner; they only log, hide or
     * show.
     */
    public void onAdClicked() {
        Log.d("MARSDK-LeftIcon", "onAdClicked: ");
        owner.hide();
    }

    public void onAdDismissed() {
        Log.d("MARSDK-LeftIcon", "onAdDismissed: ");
        owner.hide();
    }

    public void onAdLoaded() {
        Log.d("MARSDK-LeftIcon", "onAdLoaded: ");
    }

    public void onAdRenderFailed() {
        Log.d("MARSDK-LeftIcon", "onAdRenderFailed: ");
        owner.hide();
    }

    public void onAdShow() {
        Log.d("MARSDK-LeftIcon", "onAdShow: " + owner.container);
        MARSDK.getInstance().runOnMainThread(new LeftIconShowRunnable(this));
    }

    public void onError(MMAdError mmAdError) {
        Log.d("MARSDK-LeftIcon", "onError: " + mmAdError.errorMessage);

        owner.hide();
    }
}
