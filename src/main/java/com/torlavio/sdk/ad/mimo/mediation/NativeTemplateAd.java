/*
 * Shows a template ad in a new bottom-centred container created on each load, and at init may
 * start a separate left-icon ad run by a LeftIconTimer. Template ids come from the
 * semicolon-separated SDK parameter MIMO_AD_NATIVE_TEMP_LEFT and are handed out in turn by
 * nextTempId. doInit must run before doLoad, because it records the orientation and layout
 * parameters. Load and display results go through NativeTemplateLoadListener and
 * NativeTemplateInteractionListener, and hide removes the container on the main thread.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.gg.AdInst;
import com.torlavio.sdk.gg.control.MggControl;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

public class NativeTemplateAd extends AdInst {

    private MMAdTemplate template;
    MMTemplateAd templateAd;
    String[] tempIds;
    /**
     * One-based position of the next id in tempIds.
     */
    int idIndex = 1;

    // Cycles through the configured template ids, starting over after the last one
    final String nextTempId(){
        // Worked example: for "a;b", successive calls return a, then b, then a again as idIndex
        // wraps from 3 back to 1. loadTempIds must have filled tempIds first.
        if(idIndex > tempIds.length)
            idIndex = 1;

        String id = tempIds[idIndex - 1];
        Log.d("MARSDK-AD", "[TempRightIcon id:]" + id);
        idIndex++;
        return id;
    }

    private void loadTempIds(){
        SDKParams params = MARSDK.getInstance().getSDKParams();
        // A missing parameter leaves an empty string, and splitting that gives a single empty id,
        // so nextTempId returns an empty id instead of failing.
        String left = "";
        if (params.contains("MIMO_AD_NATIVE_TEMP_LEFT")){
            left = params.getString("MIMO_AD_NATIVE_TEMP_LEFT");
        }
        tempIds = left.split(";");
    }

    FrameLayout container;
    FrameLayout.LayoutParams layoutParams;
    private int orientation;

    LeftIconAd leftIcon;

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

    @Override
    protected void doInit() {
        super.doInit();

        Context ctx = MARSDK.getInstance().getContext();

        orientation = ctx.getResources().getConfiguration().orientation;

        if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new FrameLayout.LayoutParams(dpToPx(MARSDK.getInstance().getContext(), 320), FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        // In portrait the ad spans the full width; in landscape it is capped at 320 dp, and both
        // sit at the bottom centre.
        layoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;

        loadTempIds();
        // This call uses up the first id, so later nextTempId calls start from the second.
        String id = nextTempId();

        // The left icon is set up only when MggControl's custom switch is on and the first id is
        // non-empty.
        if(!MggControl.getInstance().getCustomSwitch() || id.isEmpty())
            return;

        Log.d("MARSDK-AD", "load nativeTempLeftIcon");

        leftIcon = new LeftIconAd();
        leftIcon.doInit();

        // The timer is given this ad and is started only after leftIcon has been created and
        // initialized.
        new LeftIconTimer(this, 999999999L, 30000L).start();
    }

    @Override
    protected void doLoad(String tempId) {
        super.doLoad(tempId);

        // A container still attached from a previous load is detached first; an unattached one is
        // simply replaced by the new container below.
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
        // A new template is created for every load and renders into the container created just
        // above.
        template = new MMAdTemplate(MARSDK.getInstance().getContext(), tempId); // 实例化模版类
        template.onCreate();
        template.load(adConfig, new NativeTemplateLoadListener(this)); // 加载广告
    }

    @Override
    protected void doShow() {
        super.doShow();
        // Calling doShow without a successful load reports a failed show with a message instead of
        // showing.
        if(templateAd == null){
            onShow(false,"templateAd is null");
            return;
        }
        templateAd.showAd(new NativeTemplateInteractionListener(this));
    }

    @Override
    public void hide() {
        // Removal is posted to the main thread before the base hide runs.
        MARSDK.getInstance().runOnMainThread(new NativeTemplateRemoveRunnable(this));
        super.hide();
    }
}
