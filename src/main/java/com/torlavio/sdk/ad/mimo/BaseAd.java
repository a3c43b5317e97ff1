package com.torlavio.sdk.ad.mimo;

import android.os.SystemClock;
import android.util.Log;

import com.torlavio.sdk.gg.AdInst;

/**
 * Base of the paced ads: a show sooner than recordShowTimeSpace ms after the previous one is
 * refused.
 */
public abstract class BaseAd extends AdInst {

    protected long recordShowTimeSpace;
    private long lastShowTime;

    public BaseAd() {
        recordShowTimeSpace = 2000;
    }

    @Override
    public void show() {
        long now = SystemClock.elapsedRealtime();
        if (lastShowTime != 0 && now - lastShowTime < recordShowTimeSpace) {
            Log.d("MARSDK-AD", "show: too soon, " + (now - lastShowTime) + " ms after the last show");
            onShow(false, "show too frequent");
            return;
        }

        super.show();
    }

    @Override
    protected void doShow() {
        super.doShow();
        lastShowTime = SystemClock.elapsedRealtime();
    }
}
