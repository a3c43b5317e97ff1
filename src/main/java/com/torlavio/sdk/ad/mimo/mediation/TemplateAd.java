/*
 * Shows a template ad in a bottom-centred FrameLayout added to the current activity. doInit
 * records the orientation and layout parameters, and must run before doLoad. doLoad creates a new
 * container and template and loads through TemplateLoadListener. doShow displays the loaded ad
 * through TemplateInteractionListener, which attaches the container through AddViewRunnable; hide
 * detaches it through RemoveViewRunnable.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.AdInst;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

public class TemplateAd extends AdInst {

    private Activity activity;
    private MMAdTemplate template;
    MMTemplateAd templateAd;
    /**
     * Replaced on every load; AddViewRunnable and RemoveViewRunnable read it on the main thread,
     * and RemoveViewRunnable may clear it.
     */
    FrameLayout container;

    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5F);
    }

    @Override
    protected void doHide() {
        super.doHide();
        Log.d("MARSDK-AD", "doHide: ");
        onHide();
    }

    FrameLayout.LayoutParams layoutParams;

    private int orientation;

    @Override
    protected void doInit() {
        super.doInit();
        activity = MARSDK.getInstance().getContext();

        //根据屏幕方向获取对应尺寸的广告
        this.orientation = activity.getResources().getConfiguration().orientation;

        // This container is replaced by doLoad before any ad renders into it.
        container = new FrameLayout(activity);

        if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new FrameLayout.LayoutParams(dpToPx(MARSDK.getInstance().getContext(), 320), FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        // In portrait the ad spans the full width; in landscape it is capped at 320 dp, and both
        // sit at the bottom centre.
        layoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
    }

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);

        // A container still attached from an earlier show is detached, so two containers are never
        // stacked; an unattached one is just replaced.
        if(container != null){
            if(container.getParent() != null) {
                ViewGroup group = (ViewGroup) container.getParent();
                group.removeView(container);
                container = null;
            }
        }

        container = new FrameLayout(MARSDK.getInstance().getContext());

        MMAdConfig adConfig = new MMAdConfig(); // 广告配置类
        // The requested image size follows the orientation recorded in doInit.
        if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            adConfig.imageHeight = 1920; // 画面高度
            adConfig.imageWidth = 1080; // 画面宽度px
        } else {
            adConfig.imageHeight = 1080; // 画面高度

            adConfig.imageWidth = 1920; // 画面宽度
        }

        adConfig.setTemplateContainer(container); // 信息流广告容器

        template = new MMAdTemplate(activity, adId); // 实例化模版类
        template.onCreate();
        template.load(adConfig, new TemplateLoadListener(this)); // 加载广告
    }

    @Override
    protected void doShow() {
        super.doShow();
        // Without a loaded ad, the show is reported as failed with a message.
        if(templateAd == null){
            onShow(false,"templateAd is null");
            return;
        }
        templateAd.showAd(new TemplateInteractionListener(this));
    }

    @Override
    public void hide() {
        // Removal is posted to the main thread before the base hide runs.
        MARSDK.getInstance().runOnMainThread(new RemoveViewRunnable(this));
        super.hide();
    }
}
