/*
 * Turns the template ad's callbacks into the host's events: clicks and shows are passed on, and
 * dismissal, render failure and errors all end in hide.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;

import com.torlavio.sdk.MARSDK;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

/**
 * Show callbacks for NativeTemplateAd, as TemplateInteractionListener is for TemplateAd.
 */
class NativeTemplateInteractionListener implements MMTemplateAd.TemplateAdInteractionListener {

    final NativeTemplateAd owner;

     NativeTemplateInteractionListener(NativeTemplateAd ad){
        owner = ad;
    }

    public void onAdClicked() {
        Log.d("MARSDK-AD", "onAdClicked: ");
        owner.onClick();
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
        // A render failure is reported as a failed show with no message before the ad is hidden.
        owner.onShow(false, null);
        owner.hide();
    }

    public void onAdShow() {
        Log.d("MARSDK-AD", "onAdShow: " + owner.container);
        // The container is attached at the bottom once the ad reports it is shown, as
        // AddViewRunnable does for TemplateAd.
        MARSDK.getInstance().runOnMainThread(() -> {
            // Checked inside the posted task because NativeTemplateRemoveRunnable may set
            // container to null before this task runs.
            if(owner.container != null) {
                MARSDK.getInstance().getContext().addContentView(owner.container, owner.layoutParams);
            }
        });
        // Reported at once, so the host hears of the show before the container is added to the
        // screen.
        owner.onShow(true, null);
    }

    public void onError(MMAdError mmAdError) {
        Log.d("MARSDK-AD", "onError: " + mmAdError.errorMessage);
        owner.onShow(false, mmAdError.errorMessage.toString());
        owner.hide();
    }
}
