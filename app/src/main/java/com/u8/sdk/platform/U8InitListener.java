/*
 * Results arrive by code from U8SDK. onInitResult gets 1, and onLoginResult gets 4 with a token or
 * 5 with null. onPayResult gets 10 or 11, and onResult gets any other code. onLogout comes after
 * the token has been cleared.
 */
package com.u8.sdk.platform;

import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.U8Order;
import com.u8.sdk.verify.URealNameInfo;
import com.u8.sdk.verify.UToken;

import java.util.List;

/** The game's listener for what the SDK layer reports. */
public interface U8InitListener {

    void onInitResult(int code, String msg);

    void onLoginResult(int code, UToken data);

    void onRealnameResult(URealNameInfo info);

    void onResult(int code, String msg);

    void onLogout();

    void onPayResult(int code, String msg);

    void onDestroy();

    void onSinglePayResult(int code, U8Order order);

    void onProductQueryResult(List<ProductQueryResult> result);

    void onSwitchAccount(UToken data);
}
