/*
 * Native feed ad drawn as a banner inside a full-screen FrameLayout laid over the activity
 * content. doLoad uses a prefetched backupFeedAd when one is held, and otherwise loads one 240x240
 * ad through BannerFeedLoadListener. doShow renders feedAd, makes the root visible and, with no
 * backup held, starts a prefetch that fills backupFeedAd. show() promotes that backup to feedAd
 * when loadState is not LOADED.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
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

public class NativeBannerAd extends BaseAd {
    private ViewGroup root;
    private ViewGroup bannerView;
    private ViewGroup ctaContainer;
    private Button ctaButton;
    /**
     * Ad that renderBanner draws; set by BannerFeedLoadListener or by promotion from backupFeedAd.
     */
    MMFeedAd feedAd;
    /**
     * Prefetched ad filled by BannerBackupLoadListener; each promotion clears it, which lets the
     * next doShow start another prefetch.
     */
    MMFeedAd backupFeedAd;
    private MMAdFeed feed;
    private AQuery query;

    public NativeBannerAd() {
        super();
        this.recordShowTimeSpace = 1000;
    }

    /**
     * Looks the view up by resource name through getIdentifier; a name missing from the resources
     * resolves to id 0.
     */
    private View findViewByName(ViewGroup container, Context context, String name) {
        int viewId = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return container.findViewById(viewId);
    }

    protected void loadAd() {
        Activity activity = MARSDK.getInstance().getContext();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1;

        // The prefetch uses genNextAdId() rather than the id given to doLoad, with the same
        // single-ad 240x240 config.
        feed = new MMAdFeed(activity, genNextAdId());
        feed.onCreate();
        feed.load(adConfig, new BannerBackupLoadListener(this));

    }

    /**
     * Needs root from doInit and a non-null feedAd; each call clears root and inflates a fresh
     * activity_native_banner layout, so repeated shows do not stack banners.
     */
    public void renderBanner(Activity activity) {
        root.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int layoutId = activity.getResources().getIdentifier("activity_native_banner", "layout", activity.getPackageName());
        bannerView = (ViewGroup) LayoutInflater.from(activity).inflate(layoutId, null);
        root.addView(bannerView, params);

        int viewId = activity.getResources().getIdentifier("mar_banner_layout", "id", activity.getPackageName());
        ctaContainer = bannerView.findViewById(viewId);

        viewId = activity.getResources().getIdentifier("mar_banner_btn", "id", activity.getPackageName());
        ctaButton = bannerView.findViewById(viewId);

        // Further down, root is set to GONE while the banner is filled in; doShow makes it VISIBLE
        // only after this method returns.
        Log.d("MARSDK-AD", "getCTAText:" + feedAd.getCTAText());
        if (feedAd.getCTAText() != null) {
            ctaButton.setText(feedAd.getCTAText());
        }

        //关闭可见性
        root.setVisibility(View.GONE);

        // animation
        int resId = activity.getResources().getIdentifier("mar_banner_streamer", "id", activity.getPackageName());
        ImageView img = bannerView.findViewById(resId);
        // The streamer view is optional, but when present its background must be an
        // AnimationDrawable, since it is cast and started.
        if (img != null) {
            Log.e("MARSDK-AD", "xiaomi native banner anim ");
            ((AnimationDrawable) img.getBackground()).start();
        }

        // Errors while filling the icon, image, title, description or logo are caught and logged,
        // so the close listener and the click registration below still run.
        try {
            //icon
            if (feedAd.getIcon() != null && !TextUtils.isEmpty(feedAd.getIcon().mImageUrl)) {
                loadImage(activity, feedAd.getIcon().mImageUrl, bannerView.findViewById(activity.getResources().getIdentifier("mar_banner_img", "id", activity.getPackageName())), ResourceHelper.getResource(activity, "R.mipmap.ic_launcher"));
            }

            //image url
            if (feedAd.getImageList() != null && feedAd.getImageList().size() > 0 && feedAd.getImageList().get(0) != null && !TextUtils.isEmpty(feedAd.getImageList().get(0).mImageUrl)) {
                // The icon and the main image target the same mar_banner_img view; when both exist
                // this later Glide request replaces the icon's, so the list image is what shows.
                loadImage(activity, feedAd.getImageList().get(0).mImageUrl, bannerView.findViewById(activity.getResources().getIdentifier("mar_banner_img", "id", activity.getPackageName())), ResourceHelper.getResource(activity, "R.mipmap.ic_launcher"));
            }

            //title
            if (feedAd.getTitle() != null) {
                // AQuery was built on the activity, so the id is found in the activity's view
                // tree, which holds bannerView once it is added to root.
                query.id(activity.getResources().getIdentifier("mar_banner_title", "id", activity.getPackageName())).text(feedAd.getTitle());
            }

            //desc
            if (feedAd.getDescription() != null) {
                query.id(activity.getResources().getIdentifier("mar_banner_desc", "id", activity.getPackageName())).text(feedAd.getDescription());
            }

            //adLogo
            if (feedAd.getAdLogo() != null) {
                loadImage(activity, feedAd.getAdLogo(), bannerView.findViewById(activity.getResources().getIdentifier("mar_banner_logo", "id", activity.getPackageName())), ResourceHelper.getResource(activity, "R.mipmap.mar_banner_logo"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("MARSDK-AD", "NativeBannerAd canvasView error:" + e.getMessage());
        }

        // 添加关闭监听器
        findViewByName(bannerView, activity, "mar_banner_close").setOnClickListener(new BannerCloseClickListener(this));


        // Only the CTA button is registered as a click view; its clicks reach
        // BannerFeedInteractionListener, which calls onClick.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(this.ctaButton);
        feedAd.registerView(activity, this.ctaContainer, this.ctaButton, clickViews, null, new FrameLayout.LayoutParams(0, 0), new BannerFeedInteractionListener(this), null);
    }

    public void loadImage(Context context, Bitmap bitmap, ImageView imageView, int placeholderId) {
        Glide.with(context).load(bitmap).error(placeholderId).placeholder(placeholderId).into(imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView, int placeholderId) {
        Glide.with(context).load(url).error(placeholderId).placeholder(placeholderId).into(imageView);
    }

    /**
     * Calls onHide, then hides root; root keeps its last banner views until the next renderBanner
     * clears them.
     */
    @Override
    public void doHide() {
        onHide();
        if (root != null) {
            root.setVisibility(View.GONE);
        }
    }

    @Override
    protected void doInit() {
        super.doInit();
        Activity activity = MARSDK.getInstance().getContext();
        query = new AQuery(activity);
        root = new FrameLayout(activity);
        activity.addContentView(root, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void doLoad(String adId) {
        Activity activity = MARSDK.getInstance().getContext();
        // A held backup is used without a new load and reported as loaded at once; clearing the
        // field keeps it from being used twice.
        if (backupFeedAd != null) {
            feedAd = backupFeedAd;
            backupFeedAd = null;
            onLoad(true, null);
            return;
        }

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1;

        feed = new MMAdFeed(activity, adId);
        feed.onCreate();
        feed.load(adConfig, new BannerFeedLoadListener(this));
    }

    @Override
    protected void doShow() {
        super.doShow();
        if (root != null) {
            // Success is reported before rendering; later ad errors arrive through
            // BannerFeedInteractionListener as onShow(false).
            onShow(true, null);
            renderBanner(MARSDK.getInstance().getContext());
            root.setVisibility(View.VISIBLE);
        }

        if (backupFeedAd == null)
            loadAd();
    }

    @Override
    public void show() {
        // With loadState anything but LOADED and a backup held, the backup becomes feedAd and
        // loadState is forced to LOADED before BaseAd's show runs.
        if (loadState != AdEvent.LoadState.LOADED && backupFeedAd != null) {
            loadState = AdEvent.LoadState.LOADED;
            feedAd = backupFeedAd;
            backupFeedAd = null;
        }

        super.show();
    }
}
