package com.xiaomi.ad.mediation.template;

import android.content.Context;
import android.view.ViewGroup;

import com.miui.zeus.landingpage.sdk.a1;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for the ad network SDK (an ad service, not rebuilt here): a loaded template ad. showAd
 * renders an a1 into the container; a tap on it is a click, its close control a dismissal.
 */
public class MMTemplateAd {
    private final Context context;
    private final String adId;
    private final ViewGroup container;

    MMTemplateAd(Context context, String adId, ViewGroup container) {
        this.context = context;
        this.adId = adId;
        this.container = container;
    }

    public void showAd(final TemplateAdInteractionListener listener) {
        if (container == null) {
            listener.onAdRenderFailed();
            return;
        }
        a1 view = new a1(context, adId);
        view.setOnClickListener(v -> listener.onAdClicked());
        view.closeView.setOnClickListener(v -> listener.onAdDismissed());
        container.addView(view);
        listener.onAdShow();
    }

    @Override
    public String toString() {
        return "MMTemplateAd{" + adId + "}";
    }

    public interface TemplateAdInteractionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdLoaded();

        void onAdRenderFailed();

        void onAdShow();

        void onError(MMAdError error);
    }
}
