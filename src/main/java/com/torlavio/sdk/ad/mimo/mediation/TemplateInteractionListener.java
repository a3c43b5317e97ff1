/*
 * Reacts to display events of a TemplateAd. A show attaches the container on the main thread and
 * reports success, and a click is reported. A dismissal, render failure or error hides the ad, and
 * the last two also report a failed show.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;

import com.torlavio.sdk.MARSDK;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

class TemplateInteractionListener implements MMTemplateAd.TemplateAdInteractionListener {

    final TemplateAd owner;

     TemplateInteractionListener(TemplateAd ad){
        owner = ad;
    }

    public void onAdClicked() {
        Log.d("MARSDK-AD", "onAdClicked: ");
        // Unlike the activity variant, a click here does not hide the ad.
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
        owner.onShow(false, null);
        owner.hide();
    }

    public void onAdShow() {
        Log.d("MARSDK-AD", "onAdShow: " + owner.container);
        // Attaching is posted to the main thread while success is reported at once, so onShow may
        // run before the container is in the activity.
        MARSDK.getInstance().runOnMainThread(new AddViewRunnable(this));
        owner.onShow(true, null);
    }

    public void onError(MMAdError mmAdError) {
        Log.d("MARSDK-AD", "onError: " + mmAdError.errorMessage);
        owner.onShow(false, mmAdError.errorMessage.toString());
        owner.hide();
    }
}
