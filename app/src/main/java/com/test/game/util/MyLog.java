/*
 * A debug-gated wrapper around android.util.Log: init sets one static flag, and each logging
 * method forwards to Log only while that flag is true.
 */
package com.test.game.util;

import android.util.Log;

public class MyLog {

    /**
     * Defaults to false, so nothing is logged until init(true) runs.
     */
    public static boolean sDebugMode;

    public static void init(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static boolean isDebugMode() {
        return sDebugMode;
    }

    public static void i(String tag, String message) {
        if (sDebugMode) {
            Log.i(tag, message);
        }
    }
    public static void e(String tag, String message) {
        if (sDebugMode) {
            Log.e(tag, message);
        }
    }
    /**
     * String.valueOf turns a null message into the text null.
     */
    public static void i(String tag, Object message) {
        if (sDebugMode) {
            Log.i(tag, String.valueOf(message));
        }
    }
    public static void i(Class<?> cls, Object message) {
        i(cls.getSimpleName(), message);
    }
}
