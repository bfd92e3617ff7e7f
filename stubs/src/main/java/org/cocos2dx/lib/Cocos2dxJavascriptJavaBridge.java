package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x JS engine bridge. There is no game script to run the line in, so it
 * is logged under TAG, where the host and the tests read what the game would have received.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "JSBridge";

    public static int evalString(String value) {
        Log.i(TAG, value);
        return 0;
    }
}
