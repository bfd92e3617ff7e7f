/*
 * Keeps the SDK layer's shared state in one lazily made singleton and routes events to the game.
 * The Application init runs first, from U8Application, and loads the developer properties.
 * U8Platform.init then supplies the activity and the game's U8InitListener, which every result
 * method calls, so it must come before any result. Login results go through the U8 server to
 * become a UToken, and lifecycle calls fan out to every registered ActivityCallbackAdapter.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.u8.sdk.log.Log;
import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.utils.U8HttpUtils;
import com.u8.sdk.verify.UToken;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Consumer;

/**
 * Holds what the SDK layer shares: the application, the current activity, the developer params
 * from assets, the user's token and the game's listener, and hands on results and the activity's
 * lifecycle.
 */
public class U8SDK {

    /**
     * Asset read at Application init; if it is missing or unreadable, every param lookup sees an
     * empty or partly read map.
     */
    private static final String CONFIG_FILE = "u8_developer_config.properties";

    /**
     * Created on the first getInstance call and then kept for the process.
     */
    private static U8SDK instance;

    private Application application;
    /**
     * The activity given to U8Platform.init; U8Share starts its chooser from it, and it is null
     * before that call.
     */
    private Activity context;
    private SDKParams sdkParams;
    private UToken tokenData;
    private U8InitListener listener;
    /**
     * Adapters are only added, never removed; one registered twice is called twice for each event.
     */
    private final List<ActivityCallbackAdapter> activityCallbacks = new ArrayList<>();

    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    /**
     * Runs from U8Application.onCreate, before any activity exists.
     */
    public void init(Application application) {
        this.application = application;
        Properties props = new Properties();
        try (InputStream in = application.getAssets().open(CONFIG_FILE)) {
            props.load(in);
        } catch (Exception e) {
            // A failure, including a missing asset, is only logged; with no keys, getAppID and
            // getCurrChannel return 0, and getAppKey and getU8ServerURL return null.
            Log.e("U8SDK", "can't read " + CONFIG_FILE, e);
        }
        Map<String, String> params = new HashMap<>();
        for (String key : props.stringPropertyNames()) {
            // Values are trimmed, so a line "U8_APPID = 12 " gives 12.
            params.put(key, props.getProperty(key).trim());
        }
        sdkParams = new SDKParams(params);
    }

    /**
     * Second stage of setup, called from U8Platform.init; it replaces any earlier activity and
     * listener.
     */
    public void init(Activity context, U8InitListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public Application getApplication() {
        return application;
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    /**
     * 0 when U8_APPID is absent or not numeric, because SDKParams.getInt returns 0 in those cases.
     */
    public int getAppID() {
        return sdkParams.getInt("U8_APPID");
    }

    public String getAppKey() {
        return sdkParams.getString("U8_APPKEY");
    }

    public int getCurrChannel() {
        return sdkParams.getInt("U8_CHANNEL");
    }

    public String getU8ServerURL() {
        return sdkParams.getString("U8_SERVER_URL");
    }

    public UToken getUToken() {
        return tokenData;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        activityCallbacks.add(callback);
    }

    /** Hands a result on by its code: 1 init, 5 login failed, 10 and 11 pay, any other as it is. */
    public void onResult(int code, String msg) {
        Log.d("U8SDK", "onResult. code:" + code + ";msg:" + msg);
        // Code 5 drops msg and reports a null token, the same shape as a refused login; code 4
        // never passes through here, because onLoginResult gives it to the listener directly.
        switch (code) {
            case 1:
                listener.onInitResult(code, msg);
                break;
            case 5:
                listener.onLoginResult(code, null);
                break;
            case 10:
            case 11:
                listener.onPayResult(code, msg);
                break;
            default:
                listener.onResult(code, msg);
        }
    }

    /** The channel's login result: the U8 server turns it into a token, or the login fails (5). */
    public void onLoginResult(String result) {
        Log.d("U8SDK", "onLoginResult. channel result:" + result);
        // The channel's raw result travels as extension, next to the app and channel IDs taken
        // from the developer params.
        Map<String, String> params = new HashMap<>();
        params.put("appID", String.valueOf(getAppID()));
        params.put("channelID", String.valueOf(getCurrChannel()));
        params.put("extension", result);
        // The success callback parses the reply and the error callback takes the failure text;
        // each path ends in exactly one listener call.
        U8HttpUtils.httpGet(getU8ServerURL() + "/user/getToken", params, response -> {
            try {
                JSONObject json = new JSONObject(response);
                // A reply such as {"state":2} counts as refused; so do missing data fields,
                // because getInt and getString throw JSONException.
                if (json.getInt("state") != 1) {
                    throw new IllegalStateException(response);
                }
                JSONObject data = json.getJSONObject("data");
                tokenData = new UToken(data.getInt("userID"), data.getString("sdkUserID"),
                        data.getString("username"), data.getString("sdkUserName"), data.getString("token"));
            } catch (Exception e) {
                Log.e("U8SDK", "login refused: " + response, e);
                // Clears any token from an earlier login, so getUToken returns no earlier user
                // after a refusal.
                tokenData = null;
                onResult(5, "login refused");
                return;
            }
            // Kept outside the try, so an exception thrown by the game's handler isn't treated as
            // a refused login.
            listener.onLoginResult(4, tokenData);
        }, error -> {
            tokenData = null;
            onResult(5, error);
        });
    }

    public void onLogout() {
        // Cleared before the listener runs, so a handler that calls getUToken already sees null.
        tokenData = null;
        listener.onLogout();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        each(callback -> callback.onActivityResult(requestCode, resultCode, data));
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        each(callback -> callback.onRequestPermissionResult(requestCode, permissions, grantResults));
    }

    public void onNewIntent(Intent intent) {
        each(callback -> callback.onNewIntent(intent));
    }

    public void onStart() {
        each(ActivityCallbackAdapter::onStart);
    }

    public void onRestart() {
        each(ActivityCallbackAdapter::onRestart);
    }

    public void onResume() {
        each(ActivityCallbackAdapter::onResume);
    }

    public void onPause() {
        each(ActivityCallbackAdapter::onPause);
    }

    public void onStop() {
        each(ActivityCallbackAdapter::onStop);
    }

    public void onDestroy() {
        each(ActivityCallbackAdapter::onDestroy);
    }

    /**
     * Calls the adapters in registration order on the caller's thread; an exception from one stops
     * the rest.
     */
    private void each(Consumer<ActivityCallbackAdapter> call) {
        for (ActivityCallbackAdapter callback : activityCallbacks) {
            call.accept(callback);
        }
    }
}
