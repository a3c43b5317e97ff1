package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the ad network SDK (an ad service, not rebuilt here): the settings of one ad request.
 */
public class MMAdConfig {
    public int imageHeight;
    public int imageWidth;
    public int viewWidth;
    public int viewHeight;
    public int adCount = 1;
    public boolean supportDeeplink;
    public ViewGroup templateContainer;
    public Activity insertActivity;

    public void setTemplateContainer(ViewGroup container) {
        templateContainer = container;
    }

    public void setInsertActivity(Activity activity) {
        insertActivity = activity;
    }
}
