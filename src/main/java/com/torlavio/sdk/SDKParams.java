/*
 * Keeps the host's settings as a private copy of the given map, so later changes to the caller's
 * map never reach the ads; a missing key reads as null.
 */
package com.torlavio.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's settings, such as MIMO_AD_NATIVE_TEMP_LEFT = "id1;id2".
 */
public class SDKParams {

    private final Map<String, String> params;

    public SDKParams(Map<String, String> params) {
        this.params = new HashMap<>(params);
    }

    public boolean contains(String key) {
        return params.containsKey(key);
    }

    public String getString(String key) {
        return params.get(key);
    }
}
