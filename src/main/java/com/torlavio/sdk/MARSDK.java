package com.torlavio.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The plug-in's entry point. The host hands it its Activity and its settings once, at start, and
 * every ad reads both from here.
 */
public class MARSDK {

    private static MARSDK instance;

    private Activity context;
    private SDKParams sdkParams;

    public static MARSDK getInstance() {
        if (instance == null)
            instance = new MARSDK();

        return instance;
    }

    public void init(Activity activity, SDKParams params) {
        this.context = activity;
        this.sdkParams = params;
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    /**
     * Posts the runnable to the main looper, so it runs after the caller returns, even on the main
     * thread.
     */
    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
