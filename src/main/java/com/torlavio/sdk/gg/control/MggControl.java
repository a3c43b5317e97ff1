package com.torlavio.sdk.gg.control;

import org.json.JSONObject;

/**
 * Holds the control data that the host hands over (in a real app, its control server's answer):
 * the boolean customSwitch and the dynamicInfo object that DynamicAdConfig reads.
 */
public class MggControl {

    private static MggControl instance;

    private JSONObject controlData = new JSONObject();

    public static MggControl getInstance() {
        if (instance == null)
            instance = new MggControl();

        return instance;
    }

    public void setControlData(JSONObject data) {
        controlData = data;
    }

    // null when the control data has no dynamic info
    public JSONObject getDynamicInfo() {
        return controlData.optJSONObject("dynamicInfo");
    }

    public boolean getCustomSwitch() {
        return controlData.optBoolean("customSwitch");
    }
}
