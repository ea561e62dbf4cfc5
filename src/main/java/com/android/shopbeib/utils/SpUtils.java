/*
 * Small SharedPreferences store of the app (the signed-in "uid").
 */
package com.android.shopbeib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("shop", Context.MODE_PRIVATE);
    }

    // "" when missing, so a missing value can still go into a request.
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
