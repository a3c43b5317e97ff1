package com.miui.zeus.landingpage.sdk;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad network SDK's view (an ad service, not rebuilt here) that a template ad
 * renders into its container: the creative in a WebView and a close control. Its content
 * description is "ad" and the ad id, the close control's "close".
 */
public class a1 extends FrameLayout {
    public final TextView closeView;

    public a1(Context context, String adId) {
        super(context);
        setContentDescription("ad " + adId);
        WebView creative = new WebView(context);
        creative.loadData("<h3>Ad " + adId + "</h3>", "text/html", "UTF-8");
        addView(creative, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        closeView = new TextView(context);
        closeView.setText("Close");
        closeView.setContentDescription("close");
        addView(closeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
