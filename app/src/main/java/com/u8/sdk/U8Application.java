/*
 * Runs U8SDK's Application init before any activity starts, so the params exist when
 * U8Platform.init is called.
 */
package com.u8.sdk;

import android.app.Application;

/**
 * The manifest's application: hands itself to U8SDK, which loads the SDK params.
 */
public class U8Application extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        U8SDK.getInstance().init(this);
    }
}
