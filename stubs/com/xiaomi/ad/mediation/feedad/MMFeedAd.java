/*
 * Makes a feed ad whose texts, image URLs and logo color all come from its ad id. registerView
 * sends each click view's taps to the listener and reports the ad shown at once.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad network SDK (an ad service, not rebuilt here): a loaded feed ad whose texts,
 * image URLs and ad logo are made from its id. registerView makes the click views report clicks.
 */
public class MMFeedAd {
    private final String adId;

    MMFeedAd(String adId) {
        this.adId = adId;
    }

    public String getTitle() {
        return "Title " + adId;
    }

    public String getDescription() {
        return "Description " + adId;
    }

    public String getCTAText() {
        return "Open " + adId;
    }

    public MMAdImage getIcon() {
        return new MMAdImage("http://ads.invalid/" + adId + "/icon.png");
    }

    public List<MMAdImage> getImageList() {
        return Collections.singletonList(new MMAdImage("http://ads.invalid/" + adId + "/image.png"));
    }

    public Bitmap getAdLogo() {
        Bitmap logo = Bitmap.createBitmap(24, 12, Bitmap.Config.ARGB_8888);
        logo.eraseColor(0xFF000000 | adId.hashCode());
        return logo;
    }

    public void registerView(Context context, ViewGroup adView, View ctaView, List<View> clickViews, List<View> creativeViews,
                             FrameLayout.LayoutParams adLogoParams, FeedAdInteractionListener listener, Object videoListener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
        listener.onAdShown(this);
    }

    @Override
    public String toString() {
        return "MMFeedAd{" + adId + "}";
    }

    public interface FeedAdInteractionListener {
        void onAdError(MMFeedAd ad, MMAdError error);

        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);
    }
}
