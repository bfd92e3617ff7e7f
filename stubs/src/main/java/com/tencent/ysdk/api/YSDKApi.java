package com.tencent.ysdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.ysdk.framework.login.IYsdkLoginCallback;
import com.tencent.ysdk.framework.login.YsdkLoginConfig;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for YSDK, Tencent's sign-in and billing SDK. Sign-in is a plain dialog (QQ, WeChat,
 * cancel) that answers for the chosen platform with an open ID kept per platform on this device
 * and fresh tokens; billing takes no money and answers unpaid unless a test sets rechargePays.
 */
public class YSDKApi {

    public static final String TAG = "YSDKStandIn";

    /** What recharge answers. Only a test's own call sets it to true (paid). */
    public static boolean rechargePays = false;

    public static void init() {
        Log.d(TAG, "init");
    }

    public static void start() {
        Log.d(TAG, "start");
    }

    public static void logout() {
        Log.d(TAG, "logout");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
    }

    public static void loginWithUi(YsdkLoginConfig config, Activity activity, IYsdkLoginCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("YSDK")
                .setCancelable(false)
                .setPositiveButton("QQ", (dialog, which) -> loginSuccess(activity, UserLoginRet.PLATFORM_QQ, callback))
                .setNeutralButton("微信", (dialog, which) -> loginSuccess(activity, UserLoginRet.PLATFORM_WX, callback))
                .setNegativeButton("取消", (dialog, which) -> callback.onYsdkLoginUiClose(new UserLoginRet()))
                .show();
    }

    private static void loginSuccess(Activity activity, int platform, IYsdkLoginCallback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(TAG, 0);
        String key = "open_id_" + platform;
        String openId = prefs.getString(key, null);
        if (openId == null) {
            openId = randomHex();
            prefs.edit().putString(key, openId).apply();
        }
        UserLoginRet ret = new UserLoginRet(platform, openId, randomHex(), randomHex());
        ret.pf = (platform == UserLoginRet.PLATFORM_WX ? "wx" : "qq") + "_m-ysdk-android";
        ret.pf_key = randomHex();
        callback.onYsdkLoginSuccess(ret, () -> Log.d(TAG, "game login success: " + ret.open_id));
    }

    public static void reportGameRoleInfo(String serverId, String serverName, String roleId, String roleName,
                                          long roleCreateTime, long roleLevel, long roleLevelUpTime, Map<String, String> ext) {
        Log.i(TAG, "reportGameRoleInfo serverId:" + serverId + " serverName:" + serverName + " roleId:" + roleId
                + " roleName:" + roleName + " level:" + roleLevel);
    }

    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] appResData,
                                String ysdkExt, PayListener listener) {
        Log.i(TAG, "recharge " + saveValue + " (icon " + appResData.length + " bytes)");
        PayRet ret = new PayRet();
        ret.ret = 0;
        ret.payState = rechargePays ? PayRet.PAYSTATE_PAYSUCC : PayRet.PAYSTATE_PAYCANCEL;
        ret.msg = rechargePays ? "paid" : "unpaid";
        new Handler(Looper.getMainLooper()).post(() -> listener.OnPayNotify(ret));
    }

    private static String randomHex() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }
}
