/*
 * Fronts the SDK layer for the game. init wires up U8SDK and starts YSDK through U8User, login and
 * role data go to U8User, and pay goes to U8Pay. Any other public YSDK method is reached by name
 * through reflection.
 */
package com.u8.sdk.platform;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.YSDK;
import com.u8.sdk.log.Log;
import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8User;

import java.lang.reflect.Method;

/**
 * What the game calls: init, login, role data, pay, exit, and any other method of the channel by
 * name.
 */
public class U8Platform {

    private static U8Platform instance;

    public static U8Platform getInstance() {
        if (instance == null) {
            instance = new U8Platform();
        }
        return instance;
    }

    /**
     * Stores the listener before starting the channel, so a result reported during initSDK already
     * finds it.
     */
    public void init(Activity context, U8InitListener listener) {
        U8SDK.getInstance().init(context, listener);
        U8User.getInstance().init();
    }

    /**
     * The activity isn't passed on; U8User.login takes none.
     */
    public void login(Activity context) {
        U8User.getInstance().login();
    }

    public void submitExtraData(UserExtraData data) {
        U8User.getInstance().submitExtraData(data);
    }

    public void pay(Activity context, PayParams params) {
        U8Pay.getInstance().pay(params);
    }

    /** YSDK has no exit dialog, so the game's own is shown, on the UI thread. */
    public void exitSDK(U8ExitListener listener) {
        // Posting defers the call even when it is made on the main thread, so it runs after the
        // current message finishes.
        new Handler(Looper.getMainLooper()).post(listener::onGameExit);
    }

    /** Calls the channel's public method of that name, with param when it takes one. */
    public void doMethod(String methodName, Object param) {
        // getMethods also lists inherited methods, in no set order. The first match by name that
        // takes zero or one parameter is invoked, and the search ends; for example, "logout" calls
        // YSDK's logout().
        for (Method method : YSDK.class.getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() <= 1) {
                try {
                    if (method.getParameterCount() == 0) {
                        method.invoke(YSDK.getInstance());
                    } else {
                        method.invoke(YSDK.getInstance(), param);
                    }
                } catch (Exception e) {
                    // Invoke failures, such as a param of the wrong type, are logged and not
                    // rethrown.
                    Log.e("U8SDK", "doMethod " + methodName + " failed", e);
                }
                return;
            }
        }
        Log.d("U8SDK", "The method " + methodName + " is not supported by this channel");
    }
}
