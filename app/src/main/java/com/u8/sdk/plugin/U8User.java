/*
 * Passes init, login, role data and logout straight to the YSDK singleton.
 */
package com.u8.sdk.plugin;

import com.u8.sdk.UserExtraData;
import com.u8.sdk.YSDK;
import com.u8.sdk.log.Log;

/** The user plugin: this build's channel is YSDK. */
public class U8User {

    private static U8User instance;

    public static U8User getInstance() {
        if (instance == null) {
            instance = new U8User();
        }
        return instance;
    }

    public void init() {
        // Called from U8Platform.init after U8SDK already holds the listener.
        YSDK.getInstance().initSDK();
    }

    public void login() {
        YSDK.getInstance().login();
    }

    public void submitExtraData(UserExtraData data) {
        // Only dataType is logged; the rest of data goes to YSDK unchanged.
        Log.d("U8SDK", "submitExtraData. dataType:" + data.getDataType());
        YSDK.getInstance().submitExtraData(data);
    }

    /** Logs the user out of YSDK. */
    public void exit() {
        YSDK.getInstance().logout();
    }
}
