/*
 * Holds process-wide settings for native ad pacing, read from MggControl's dynamic info, together
 * with the counters that decide whether a show uses the full-screen style. shouldShowInters loads
 * the settings on demand. It then checks, in order, the start count, the time since the last
 * full-screen click, a total cap and a skip interval. ActivityTemplateAd and its listener update
 * showCount and lastIntersTime, which these checks read.
 */
package com.torlavio.sdk.ad.mimo.mediation;

import android.util.Log;

import com.torlavio.sdk.gg.control.MggControl;

import org.json.JSONObject;

public class DynamicAdConfig {

    private static DynamicAdConfig instance;

    private final String tag = "MARSDK-Xiaomi";
    public int showCount;
    private boolean loaded;

    //插屏相关
    private boolean intersSwitch;
    private int intersStartNumber;
    private int intersMaxNumber;
    private int intersIntervalTime; //秒
    private int intersIntervalNumber;
    /**
     * Starts at 0, so the interval-time check passes until the first full-screen click.
     */
    public long lastIntersTime; //上次点击插屏时间
    /**
     * intersTaken counts full-screen shows granted so far; intersIntervalCount counts refusals at
     * the skip-interval step since the last grant.
     */
    public int intersTaken;
    public int intersIntervalCount;

    public boolean pasterSwitch;
    public boolean pasterMaskSwitch;
    public int pasterHeightRatio;
    public int pasterStartNumber;
    public int pasterIntervalTime;
    public int pasterMostNumber;
    public int pasterIntervalNumber;
    public String pasterBigPicStyle = "";

    public boolean lucencySwitch;
    public boolean lucencyMaskSwitch;
    public int lucencyStartNumber;
    public int lucencyMaxNumber;
    public int lucencyIntervalTime;
    public int lucencyIntervalNumber;
    public int lucencyHeightRatio;

    public DynamicAdConfig(){

    }

    public static DynamicAdConfig getInstance(){

        if(instance == null)
            instance = new DynamicAdConfig();

        return instance;
    }

    public boolean loadDynamicInfo(){
        // The dynamic info is fetched on every call, even after the values are cached, so a null
        // result reports failure even though earlier values remain.
        JSONObject info = MggControl.getInstance().getDynamicInfo();

        if(info == null) {
            Log.e(tag, "getDynamicXiaomiInfo fail");
            return false;
        }

        if(loaded)
            return true;

        // A missing key falls back to false, 0 or an empty string, so an absent switch keeps that
        // style off.
        intersSwitch = info.optBoolean("nativeIntersSwitch");
        intersStartNumber = info.optInt("nativeIntersStartNumber");
        intersMaxNumber = info.optInt("nativeIntersMaxNumber");
        intersIntervalTime = info.optInt("nativeIntersIntervalTime");
        intersIntervalNumber = info.optInt("nativeIntersIntervalNumber");

        pasterSwitch = info.optBoolean("nativePasterSwitch");
        pasterMaskSwitch = info.optBoolean("nativePasterMaskSwitch");
        pasterHeightRatio = info.optInt("nativePasterHeightRatio");
        pasterStartNumber = info.optInt("nativePasterStartNumber");
        pasterIntervalTime = info.optInt("nativePasterIntervalTime");
        pasterMostNumber = info.optInt("nativePasterMostNumber");
        pasterIntervalNumber = info.optInt("nativePasterIntervalNumber");
        pasterBigPicStyle = info.optString("nativePasterBigPicStyle");

        lucencySwitch = info.optBoolean("nativeLucencySwitch");
        lucencyMaskSwitch = info.optBoolean("nativeLucencyMaskSwitch");
        lucencyStartNumber = info.optInt("nativeLucencyStartNumber");
        lucencyMaxNumber = info.optInt("nativeLucencyMaxNumber");
        lucencyIntervalTime = info.optInt("nativeLucencyIntervalTime");
        lucencyIntervalNumber = info.optInt("nativeLucencyIntervalNumber");
        lucencyHeightRatio = info.optInt("nativeLucencyHeightRatio");

        // The values are read only once, and later changes in the dynamic info are not picked up.
        loaded = true;
        return true;
    }

    public boolean shouldShowInters(){
        if(!loadDynamicInfo())
            return false;

        if(!intersSwitch)
            return false;

        String msg = "";

        if(intersStartNumber > showCount){
            msg = "dynamic inters fail for start number";
        }
        else if(System.currentTimeMillis() - intersIntervalTime * 1000L < lastIntersTime) {
            msg = "dynamic inters fail for interval time";
        }
        else if(intersMaxNumber != 0 && intersTaken >= intersMaxNumber){
            msg = "dynamic inters fail for max number";
        }
        else if(intersIntervalNumber == 0 || intersIntervalCount >= intersIntervalNumber){
            intersIntervalCount = 0;
            intersTaken++;
            Log.d(tag, "dynamic inters take");
            return true;
        }
        else {
            // The skip counter advances only on calls that have passed all the earlier checks.
            intersIntervalCount++;
            msg = "dynamic inters fail for interval number";
        }

        Log.d(tag, msg);
        return false;
    }
}
