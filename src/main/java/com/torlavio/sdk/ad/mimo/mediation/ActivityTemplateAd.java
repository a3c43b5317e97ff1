/*
 * Shows a template ad inside a layout inflated into the current activity, and on each show
 * switches between a full-screen style and a padded card style. doInit must run first: it records
 * the orientation, adds the layout to the activity and finds the container and image views that
 * doLoad, the listeners and the runnables use. doLoad renders into that container through
 * ActivityLoadListener, and doShow asks DynamicAdConfig whether this show is full screen. hide
 * clears the container on the main thread.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.AdInst;
import com.miui.zeus.landingpage.sdk.a1;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

public class ActivityTemplateAd extends AdInst {

    private Activity activity;
    private MMAdTemplate template;
    MMTemplateAd templateAd;
    FrameLayout container;
    private View activityView;
    private FrameLayout.LayoutParams layoutParams;
    /**
     * Read once in doInit, so a later rotation does not change the image size that doLoad
     * requests.
     */
    private int orientation;

    ImageView imageView;

    /**
     * Set anew by each doShow, then read by ActivityInteractionListener for click timing and by
     * ShowViewRunnable to pick the layout.
     */
    boolean fullScreen;

    // Recursively scales WebViews up and a1 views down inside the ad container
    final void searchViewGroup(ViewGroup view)
    {
        // Walks every child depth first, so matching views at any depth are scaled; WebView is
        // itself a ViewGroup, so its children are searched too.
        Log.d("MARSDK", "count group" + view.getChildCount());
        for (int i = 0;i < view.getChildCount();i++)
        {
            View sub = view.getChildAt(i);

            if(sub instanceof WebView)
            {
                Log.d("MARSDK", "searchViewGroup: " + sub);
                sub.setScaleX(1.2f);
                sub.setScaleY(1.2f);
            }

            if(sub instanceof a1)
            {
                Log.d("MARSDK", "searchViewGroup: " + sub);
                sub.setScaleX(0.9f);
                sub.setScaleY(0.9f);
            }

            if(sub instanceof ViewGroup){
                searchViewGroup((ViewGroup) sub);
            }
        }
    }

    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating, which rounds to the nearest pixel; for example 20 dp at
        // density 2.625 gives 52.5, then 53.0, which becomes 53.
        return (int)(dp * density + 0.5F);
    }

    @Override
    protected void doHide() {
        super.doHide();
        Log.d("MARSDK-AD", "doHide: ");
        // onHide reports the hidden state after the base class has done its own hide work.
        onHide();
    }

    @Override
    protected void doInit() {
        super.doInit();
        // The context must be an Activity, because the layout is attached with addContentView.
        activity = MARSDK.getInstance().getContext();

        //根据屏幕方向获取对应尺寸的广告
        this.orientation = activity.getResources().getConfiguration().orientation;
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Positions only the inflated root view added below.
        FrameLayout.LayoutParams rootParams;

        // In portrait the root spans the full width; in landscape it is capped at 320 dp, and in
        // both cases it is centred.
        if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            rootParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            rootParams = new FrameLayout.LayoutParams(dpToPx(MARSDK.getInstance().getContext(), 320), FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        rootParams.gravity = Gravity.CENTER;
        // Resources are looked up by name at run time, so the app package must define this layout
        // and the template_container and template_image ids; getIdentifier returns 0 when a name
        // is missing.
        activityView = inflater.inflate(activity.getResources().getIdentifier("activity_native_tmp","layout",activity.getPackageName()),null);

        // The inflated layout stays in the activity for the life of this object, because hide only
        // empties and hides the container and never detaches it.
        activity.addContentView(activityView,rootParams);

        container = activityView.findViewById(activity.getResources().getIdentifier("template_container","id",activity.getPackageName()));

        imageView = activityView.findViewById(activity.getResources().getIdentifier("template_image","id",activity.getPackageName()));

        if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            this.layoutParams.setMargins(dpToPx(activity,20),0,dpToPx(activity,20),0);
        } else {
            this.layoutParams = new FrameLayout.LayoutParams(dpToPx(activity,360), FrameLayout.LayoutParams.WRAP_CONTENT);
            this.layoutParams.setMargins(0, dpToPx(activity,20),0, dpToPx(activity,20));
        }
        this.layoutParams.gravity = Gravity.CENTER;

    }

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);

        MMAdConfig adConfig = new MMAdConfig(); // 广告配置类
        // The requested image size follows the orientation recorded in doInit: 1080 by 1920 in
        // portrait, swapped in landscape.
        if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            adConfig.imageHeight = 1920; // 画面高度
            adConfig.imageWidth = 1080; // 画面宽度px
        } else {
            adConfig.imageHeight = 1080; // 画面高度

            adConfig.imageWidth = 1920; // 画面宽度
        }

        adConfig.setTemplateContainer(container); // 信息流广告容器

        // A new template is created for every load, and each one renders into the same container
        // found in doInit.
        template = new MMAdTemplate(activity, adId); // 实例化模版类
        template.onCreate();
        template.load(adConfig, new ActivityLoadListener(this)); // 加载广告
    }

    @Override
    protected void doShow() {
        super.doShow();

        imageView.setVisibility(View.VISIBLE);
        if(templateAd == null){
            onShow(false,"templateAd is null");
            return;
        }

        // The decision is made before showCount is incremented, so the first show is judged with a
        // count of 0.
        fullScreen = DynamicAdConfig.getInstance().shouldShowInters();
        DynamicAdConfig.getInstance().showCount++;
        templateAd.showAd(new ActivityInteractionListener(this));
    }

    @Override
    public void hide() {
        // Clearing the views is handed to the main thread through runOnMainThread before the base
        // hide is called.
        MARSDK.getInstance().runOnMainThread(new HideViewRunnable(this));
        super.hide();
    }
}
