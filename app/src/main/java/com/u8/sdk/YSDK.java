/*
 * Adapts the YSDK login, role reporting and coin top-up flow to U8SDK callbacks through one shared
 * instance. initSDK must run first: it reads the coin icon name and ratio, routes activity results
 * to YSDKApi and starts it. A successful login stores the login result, account type and open key,
 * and every later payment request reads them. A payment first asks the U8 server for the player's
 * balance. If the balance covers the price, the server is told to charge; otherwise YSDK recharges
 * the shortfall and the charge follows once the recharge succeeds.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.login.IYsdkLoginCallback;
import com.tencent.ysdk.framework.login.IYsdkLoginController;
import com.tencent.ysdk.framework.login.YsdkLoginConfig;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.u8.sdk.utils.EncryptUtils;
import com.u8.sdk.utils.ResourceHelper;
import com.u8.sdk.utils.U8HttpUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YSDK {

    /**
     * Created lazily by getInstance and shared by every caller afterwards.
     */
    private static YSDK instance = null;
    /**
     * Set only by a successful login. Both pay requests read open_id, pf and pf_key from it, so
     * paying before login throws a NullPointerException.
     */
    private UserLoginRet userLoginRet;

    private String openKey;
    /**
     * Chosen together with openKey on login: platform value 2 gives accountType 1 and the access
     * token, any other platform gives 2 and the pay token.
     */
    private int accountType;

    private String coinIconName;
    /**
     * Read from WG_RATIO and applied as a percentage to the price in startQueryMoneyTask.
     */
    private int ratio;

    public static YSDK getInstance() {

        if(instance == null) {
            instance = new YSDK();
        }

        return instance;
    }

    /**
     * Must run before any payment, because payInternal and startQueryMoneyTask depend on both
     * values.
     */
    private void parseSDKParams(SDKParams sdkParams) {
        coinIconName = sdkParams.getString("WG_COIN_ICON_NAME");
        ratio = sdkParams.getInt("WG_RATIO");
    }

    public void initSDK() {
        SDKParams sdkParams = U8SDK.getInstance().getSDKParams();
        Log.d("U8SDK", "begin init ysdk");
        parseSDKParams(sdkParams);
        // Registered before init so that results from activities started by YSDK reach
        // YSDKApi.onActivityResult.
        U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Log.d("U8SDK", "onActivityResult call in ysdk");
                YSDKApi.onActivityResult(requestCode, resultCode, data);
            }
        });
        YSDKApi.init();
        YSDKApi.start();


        // Init success is reported right after start, without waiting for any YSDK callback.
        U8SDK.getInstance().onResult(1, "init success");
    }

    public void logout() {
        YSDKApi.logout();
    }

    public void login() {
        Activity activity = U8SDK.getInstance().getContext();
        // The coupon view is tied to the class of the activity U8SDK currently holds.
        YsdkLoginConfig ysdkLoginConfig = new YsdkLoginConfig.Builder()
                .configCouponViewShownInActivityClassName(activity.getClass().getName())
                .create();

        YSDKApi.loginWithUi(ysdkLoginConfig, activity, new IYsdkLoginCallback() {

            @Override
            public void onYsdkLoginSuccess(UserLoginRet userLoginRet, IYsdkLoginController iYsdkLoginController) {
                YSDK.this.userLoginRet = userLoginRet;


                if(userLoginRet.platform == 2) {
                    YSDK.this.accountType = 1;
                    YSDK.this.openKey = userLoginRet.getAccessToken();
                } else {
                    YSDK.this.accountType = 2;
                    YSDK.this.openKey = userLoginRet.getPayToken();
                }

                // A failing put is ignored, so U8SDK may receive a partial JSON object.
                JSONObject json = new JSONObject();
                try {
                    json.put("accountType", YSDK.this.accountType);
                    json.put("openid", userLoginRet.open_id);
                    json.put("openkey",userLoginRet.getAccessToken());
                } catch (Exception ignored) {}

                U8SDK.getInstance().onLoginResult(json.toString());

                // YSDK is told the game accepted the login only after U8SDK has been handed the
                // login JSON.
                iYsdkLoginController.onGameLoginSuccess();

            }

            @Override
            public boolean onYsdkLoginFail(UserLoginRet userLoginRet) {
                U8SDK.getInstance().onResult(5, userLoginRet.errorCode + userLoginRet.msg);
                return false;
            }

            @Override
            public void onYsdkLoginKickOut(UserLoginRet userLoginRet) {
                U8SDK.getInstance().onLogout();
            }

            @Override
            public void onYsdkLoginUiClose(UserLoginRet userLoginRet) {
                U8SDK.getInstance().onResult(5, "取消登录");
            }

            @Override
            public void onAntiAddictionLoginLimit(AntiAddictRet antiAddictRet) {
                U8SDK.getInstance().onResult(5, antiAddictRet.errorCode + antiAddictRet.msg);
            }

            @Override
            public void onAntiAddictionTimeLimit(AntiAddictRet antiAddictRet) {
                U8SDK.getInstance().onResult(5, antiAddictRet.errorCode + antiAddictRet.msg);
            }
        });

    }

    public void submitExtraData(UserExtraData data) {

        try {
            // The server ID is converted to a string and the role level is parsed as a long, so a
            // non-numeric level skips the whole report.
            YSDKApi.reportGameRoleInfo(String.valueOf(data.getServerID()),
                    data.getServerName(),
                    data.getRoleID(),
                    data.getRoleName(),
                    data.getRoleCreateTime(),
                    Long.parseLong(data.getRoleLevel()),
                    data.getRoleLevelUpTime(), null);
        } catch (Exception e) {
            //可能引发转换异常
        }

    }

    public void pay(PayParams data) {
        payForCoin(data);
    }

    /**
     * Every payment starts with a balance query; no path here recharges without checking the
     * balance first.
     */
    public void payForCoin(final PayParams data) {
        startQueryMoneyTask(data);
    }

    public void payInternal(final PayParams data, int num) {
        Log.d("U8SDK","payInternal Start");

        // Recharges item "1" for num coins, with the amount fixed (isCanChange false) and a
        // constant ext string.
        String payItem = "1";
        String presave = String.valueOf(num);
        boolean isCanChange = false;

        // The icon drawable named by WG_COIN_ICON_NAME is encoded as PNG bytes and passed to
        // recharge as appResData.
        int resid = ResourceHelper.getIdentifier(U8SDK.getInstance().getContext(), "R.drawable." + coinIconName);
        Bitmap bmp = BitmapFactory.decodeResource(U8SDK.getInstance().getContext().getResources(), resid);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appResData = baos.toByteArray();

        String ysdkExt = "ysdkExt";
        YSDKApi.recharge(payItem, presave, isCanChange, appResData, ysdkExt, payRet -> {
            // A ret of 0 with payState 0 leads to the server charge, and payState 1, 2 or -1
            // report failure. A nonzero ret with flag 3100 triggers a logout, and any other flag
            // reports failure.
            if (payRet.ret == 0) {
                switch (payRet.payState) {
                    case 0:
                        chargeWhenPaySuccess(data);
                        break;
                    case 1:
                    case 2:
                    case -1:
                        U8SDK.getInstance().onResult(11, payRet.msg);
                        return;
                }
            } else {
                switch (payRet.flag) {
                    case 3100:
                        U8SDK.getInstance().onLogout();
                        return;
                    default:
                        U8SDK.getInstance().onResult(11, payRet.msg);
                        return;
                }
            }
        });
    }

    /**
     * Sends the same signed parameters as the balance query to the charge endpoint, and
     * onCompletePayTaskResult handles the reply.
     */
    public void chargeWhenPaySuccess(final PayParams data) {

        Map<String, String> params = new HashMap<>();
        params.put("orderID", data.getOrderID());
        params.put("channelID", String.valueOf(U8SDK.getInstance().getCurrChannel()));
        params.put("userID", String.valueOf(U8SDK.getInstance().getUToken().getUserID()));

        params.put("accountType", String.valueOf(accountType));
        params.put("openID", userLoginRet.open_id);
        params.put("openKey", openKey);
        params.put("pf", userLoginRet.pf);
        params.put("pfkey", userLoginRet.pf_key);
        params.put("zoneid", "1");
        // The sign is computed before it is put into the map, so it never signs itself.
        params.put("sign", generateSign(params));

        U8HttpUtils.httpGet(U8SDK.getInstance().getU8ServerURL() + "/pay/ysdknew/charge", params, this::onCompletePayTaskResult, (message) -> U8SDK.getInstance().onResult(11, message));
    }

    /**
     * Keys are sorted case-sensitively and joined as key=value with no separator. The current keys
     * come out as accountType, channelID, openID, openKey, orderID, pf, pfkey, userID, zoneid,
     * because 'I' sorts before 'K'.
     */
    private String generateSign(Map<String, String> params) {
        StringBuilder content = new StringBuilder();

        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);

        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value;
            // A null value becomes an empty string, so its key still adds "key=" to the signed
            // text.
            if (params.get(key) == null) {
                value = "";
            } else {
                value = params.get(key);
            }

            if (value != null) {
                content.append(key).append("=").append(value);
            } else {
                content.append(key).append("=");
            }
        }

        String signData = content.toString();
        // The app key is appended before MD5 hashing, and the hex digest is lowercased.
        return EncryptUtils.md5(signData + U8SDK.getInstance().getAppKey()).toLowerCase(Locale.getDefault());
    }

    public void startQueryMoneyTask(final PayParams data) {

        // Integer arithmetic truncates the result. For example, price 6, order ratio 10 and
        // WG_RATIO 100 give 6*10*100/100 = 60 coins.
        final int need = data.getPrice() * data.getRatio() * ratio / 100;

        // Small prices can truncate to zero. Price 1 with ratios 1 and 50 gives 50/100 = 0, which
        // is rejected here.
        if (need <= 0) {
            U8SDK.getInstance().onResult(11, "支付金额过小：" + need);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("orderID", data.getOrderID());
        params.put("channelID", String.valueOf(U8SDK.getInstance().getCurrChannel()));
        params.put("userID", String.valueOf(U8SDK.getInstance().getUToken().getUserID()));

        params.put("accountType", String.valueOf(accountType));
        params.put("openID", userLoginRet.open_id);
        params.put("openKey", openKey);
        params.put("pf", userLoginRet.pf);
        params.put("pfkey", userLoginRet.pf_key);
        params.put("zoneid", "1");
        params.put("sign", generateSign(params));

        U8HttpUtils.httpGet(U8SDK.getInstance().getU8ServerURL() + "/pay/ysdknew/query", params, (message) -> {
            try {
                JSONObject jsonObject = new JSONObject(message);
                int state = jsonObject.getInt("state");

                if (state == 1) {
                    int money = jsonObject.getInt("money");
                    // If need is 60 and the balance is 25, payInternal recharges the 35-coin
                    // shortfall. A balance of 60 or more goes straight to the charge.
                    if (money >= need) {
                        chargeWhenPaySuccess(data);
                    } else {
                        payInternal(data, need - money);
                    }
                } else {
                    U8SDK.getInstance().onResult(11, "pay fail");
                }

            } catch (JSONException e) {
                U8SDK.getInstance().onResult(11, "pay fail");
            }
        }, (message) -> U8SDK.getInstance().onResult(11, message));

    }

    /**
     * State 1 reports code 10. Any other state reports 11, and a malformed reply reports 11 with
     * the parser's message.
     */
    private void onCompletePayTaskResult(String message) {
        try {
            JSONObject json = new JSONObject(message);
            int state = json.getInt("state");
            if (state == 1) {
                U8SDK.getInstance().onResult(10, "pay success");
            } else {
                U8SDK.getInstance().onResult(11, "pay fail");
            }
        } catch (JSONException e) {
            U8SDK.getInstance().onResult(11, e.getMessage());
        }
    }
}
