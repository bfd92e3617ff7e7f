/*
 * Reads and writes ints in the app-private preferences file u8_sdk_store.
 */
package com.u8.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Small values the SDK layer keeps across launches. */
public class StoreUtils {

    private static final String PREFS_NAME = "u8_sdk_store";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // getInt right after this already sees the value.
        prefs(context).edit().putInt(key, value).apply();
    }
}
