/*
 * Gets an order ID for a purchase from the U8 server, then hands the purchase to YSDK. A failed
 * request and a reply without data.orderID both end as U8SDK.onResult(11, ...), which the game
 * receives as onPayResult. Only success reaches YSDK and updates currPayParams.
 */
package com.u8.sdk.plugin;

import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.YSDK;
import com.u8.sdk.utils.U8HttpUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** The pay plugin: an order ID from the U8 server, then YSDK's pay. */
public class U8Pay {

    private static U8Pay instance;

    /**
     * The last purchase passed to YSDK; a purchase that is still waiting for its order ID, or was
     * refused one, doesn't replace it.
     */
    private PayParams currPayParams;

    public static U8Pay getInstance() {
        if (instance == null) {
            instance = new U8Pay();
        }
        return instance;
    }

    public PayParams getCurrPayParaems() {
        return currPayParams;
    }

    public void pay(PayParams data) {
        U8SDK sdk = U8SDK.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("appID", String.valueOf(sdk.getAppID()));
        params.put("channelID", String.valueOf(sdk.getCurrChannel()));
        // Needs a completed login, because the userID comes from the UToken that U8SDK keeps.
        params.put("userID", String.valueOf(sdk.getUToken().getUserID()));
        params.put("productID", data.getProductId());
        params.put("productName", data.getProductName());
        params.put("price", String.valueOf(data.getPrice()));
        params.put("buyNum", String.valueOf(data.getBuyNum()));
        params.put("coinNum", String.valueOf(data.getCoinNum()));
        params.put("serverID", data.getServerId());
        params.put("serverName", data.getServerName());
        params.put("roleID", data.getRoleId());
        params.put("roleName", data.getRoleName());
        params.put("roleLevel", String.valueOf(data.getRoleLevel()));
        params.put("vip", data.getVip());
        params.put("extension", data.getExtension());
        U8HttpUtils.httpGet(sdk.getU8ServerURL() + "/pay/getOrderID", params, response -> {
            try {
                JSONObject json = new JSONObject(response);
                // Written into the caller's object before YSDK sees it, so YSDK's pay receives the
                // order ID along with everything else.
                data.setOrderID(json.getJSONObject("data").getString("orderID"));
            } catch (Exception e) {
                sdk.onResult(11, "no order ID: " + response);
                return;
            }
            currPayParams = data;
            YSDK.getInstance().pay(data);
        }, error -> sdk.onResult(11, error));
    }
}
