/*
 * Draws a feed ad as a full-screen view over the Activity's content. doInit adds a hidden
 * FrameLayout root once, and doLoad fills feedAd from a held backup or through a feed request.
 * doShow renders feedAd into root, shows it and starts a backup request, while doHide only hides
 * root. AdInst decides when these hooks run, and BaseAd paces the shows.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.ad.mimo.BaseAd;
import com.torlavio.sdk.gg.AdEvent;
import com.torlavio.sdk.utils.ResourceHelper;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Big native ad drawn from a feed ad into the layout activity_native_big over the screen. As in
 * NativeBannerAd, each show prefetches one backup ad, which the next load or show uses.
 */
public class NativeBigAd extends BaseAd {
    // Set by any big ad's click.
    static boolean clicked;

    MMFeedAd feedAd;
    MMFeedAd backupFeedAd;
    private MMAdFeed feed;
    private ViewGroup root;

    /**
     * Requests one 1280x720 feed ad for adId and reports to listener. Each call replaces the feed
     * field, so a backup request started in doShow takes the place of the previous feed object.
     */
    private void loadFeed(String adId, MMAdFeed.FeedAdListener listener) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 1280;
        adConfig.imageHeight = 720;
        adConfig.adCount = 1;

        feed = new MMAdFeed(MARSDK.getInstance().getContext(), adId);
        feed.onCreate();
        feed.load(adConfig, listener);
    }

    private View findViewByName(View container, Activity activity, String name) {
        return container.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private void renderBig(Activity activity) {
        // Drops the last show's view so root holds a single copy of the layout.
        root.removeAllViews();
        int layoutId = activity.getResources().getIdentifier("activity_native_big", "layout", activity.getPackageName());
        // Inflated without attaching, so the view is added once, on the next line.
        View bigView = LayoutInflater.from(activity).inflate(layoutId, root, false);
        root.addView(bigView);

        ((TextView) findViewByName(bigView, activity, "mar_big_title")).setText(feedAd.getTitle());
        ((TextView) findViewByName(bigView, activity, "mar_big_desc")).setText(feedAd.getDescription());
        Button ctaButton = (Button) findViewByName(bigView, activity, "mar_big_btn");
        if (feedAd.getCTAText() != null) {
            ctaButton.setText(feedAd.getCTAText());
        }

        // Only the first image is used; the launcher icon fills the image view while loading and
        // when loading fails.
        if (feedAd.getImageList() != null && feedAd.getImageList().size() > 0) {
            int placeholderId = ResourceHelper.getResource(activity, "R.mipmap.ic_launcher");
            Glide.with(activity).load(feedAd.getImageList().get(0).mImageUrl).error(placeholderId).placeholder(placeholderId)
                    .into((ImageView) findViewByName(bigView, activity, "mar_big_img"));
        }

        findViewByName(bigView, activity, "mar_big_close").setOnClickListener(new BigCloseClickListener(this));

        List<View> clickViews = new ArrayList<>();
        clickViews.add(ctaButton);
        // The CTA button is the only view registered as clickable, and the interaction listener
        // hears its taps.
        feedAd.registerView(activity, (ViewGroup) bigView, ctaButton, clickViews, null, new FrameLayout.LayoutParams(0, 0), new BigFeedInteractionListener(this), null);
    }

    @Override
    protected void doInit() {
        super.doInit();
        Activity activity = MARSDK.getInstance().getContext();
        // Created once per init and kept GONE until a show; MATCH_PARENT makes it cover the whole
        // screen.
        root = new FrameLayout(activity);
        root.setVisibility(View.GONE);
        activity.addContentView(root, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);
        // A held backup counts as an immediate successful load, with no request.
        if (backupFeedAd != null) {
            feedAd = backupFeedAd;
            backupFeedAd = null;
            // onLoad sets LOADED and tells the host, exactly as a network load would.
            onLoad(true, null);
            return;
        }

        loadFeed(adId, new BigFeedLoadListener(this));
    }

    @Override
    protected void doShow() {
        super.doShow();
        renderBig(MARSDK.getInstance().getContext());
        root.setVisibility(View.VISIBLE);
        // Success is reported right after rendering, without waiting for any callback from the ad.
        onShow(true, null);

        // Prefetches the next id in the cycle: with ids a, b, c, a load of a followed by a show
        // requests b.
        if (backupFeedAd == null)
            loadFeed(genNextAdId(), new BigBackupLoadListener(this));
    }

    @Override
    protected void doHide() {
        super.doHide();
        // The rendered view stays inside root; the next renderBig removes it.
        root.setVisibility(View.GONE);
        onHide();
    }

    @Override
    public void show() {
        // A backup held while nothing is loaded becomes the ad to show.
        if (loadState != AdEvent.LoadState.LOADED && backupFeedAd != null) {
            // Setting LOADED here lets AdInst.show pass its check, which then resets the state to
            // NONE; BaseAd's pacing check still runs first.
            loadState = AdEvent.LoadState.LOADED;
            feedAd = backupFeedAd;
            backupFeedAd = null;
        }

        super.show();
    }
}
