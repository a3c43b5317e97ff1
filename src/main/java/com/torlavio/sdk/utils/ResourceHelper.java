package com.torlavio.sdk.utils;

import android.content.Context;

public class ResourceHelper {

    /**
     * Resolves a name such as "R.mipmap.ic_launcher" to that resource's id in the app's package, or
     * 0 when there is none.
     */
    public static int getResource(Context context, String name) {
        String[] parts = name.split("\\.");
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }
}
