/*
 * Runs the pay path from AppActivity.platformPay through U8Pay and the local server, with a
 * recharge step when the YSDK balance is short. Each test logs in, sets role data, clears the log,
 * pays, and waits for the success or failure toast. The outcome also shows in the pay parameters
 * U8Pay keeps, in the recharge log line, and in whether JS got reqProduct. YSDKApi.rechargePays is
 * a static switch that decides whether a recharge succeeds, so every test leaves it false.
 */
package com.evvilio.madherogo;

import static com.evvilio.madherogo.Support.js;
import static com.evvilio.madherogo.Support.logged;
import static com.evvilio.madherogo.Support.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.ysdk.api.YSDKApi;
import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.plugin.U8Pay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import u8server.U8Server;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private U8Server server;

    @Before
    public void startServer() throws Exception {
        server = Support.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        // The field is static and would otherwise carry into later tests.
        YSDKApi.rechargePays = false;
    }

    private static void loggedInAndPay(String price) {
        Support.loggedIn();
        AppActivity.setUserInfo("r1", "Hero", "0", "12", "3", "S3", "100", "2", "");
        // The log is cleared after login so the checks for recharge or pay lines see only this
        // payment.
        ShadowLog.clear();
        AppActivity.platformPay("u1", price, "金币", "gold30", "r1", "3", "cb");
    }

    private static void assertToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void payWithoutLoginAsksToLogIn() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // tdata is cleared directly, so the activity has no token without a logout having run.
        AppActivity.tdata = null;
        AppActivity.setUserInfo("r1", "Hero", "0", "12", "3", "S3", "100", "2", "");
        AppActivity.platformPay("u1", "6", "金币", "gold30", "r1", "3", "cb");
        // Without a token, pay stops at once: a toast asks for a login, the login dialog opens,
        // and no pay result reaches the SDK.
        assertEquals("未登录，请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("YSDK", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertFalse(logged("U8SDK", "pay result"));
    }

    @Test
    public void anUnpaidRechargeOfTheShortfallFailsThePay() {
        loggedInAndPay("6");
        assertToast("支付失败");
        PayParams params = U8Pay.getInstance().getCurrPayParaems();
        // The stored params show how the arguments are mapped: product gold30 becomes gold_30,
        // price "6" becomes 6, and the callback text becomes the extension.
        assertEquals("gold_30", params.getProductId());
        assertEquals(6, params.getPrice());
        assertEquals("cb", params.getExtension());
        // need = price 6 x ratio 1 x WG_RATIO 1000 / 100, none of it in the balance
        assertTrue(logged("YSDKStandIn", "recharge 60 "));
        // A failed pay never asks JS to deliver the product.
        assertFalse(js().stream().anyMatch(line -> line.startsWith("LoginMgr.reqProduct")));
    }

    @Test
    public void aPaidRechargeOrAFullBalanceIsChargedAndSentToJs() {
        YSDKApi.rechargePays = true;
        loggedInAndPay("6");
        assertToast("支付成功");
        assertEquals("LoginMgr.reqProduct('" + U8Pay.getInstance().getCurrPayParaems().getOrderID() + "')",
                js().get(js().size() - 1));

        YSDKApi.rechargePays = false;
        // A balance of 60 equals the need of 60 for price 6, so this second pay is charged
        // straight from the balance with no recharge.
        server.setBalance(60);
        ShadowToast.reset();
        ShadowLog.clear();
        AppActivity.platformPay("u1", "6", "金币", "gold30", "r1", "3", "cb");
        assertToast("支付成功");
        assertFalse(logged("YSDKStandIn", "recharge"));
        assertEquals("LoginMgr.reqProduct('" + U8Pay.getInstance().getCurrPayParaems().getOrderID() + "')",
                js().get(js().size() - 1));
    }

    @Test
    public void aWrongSignOrATooSmallAmountFails() throws Exception {
        server.stop();
        // Same app id but another key, so the server rejects the order with code 11 and no
        // recharge is logged.
        server = Support.startServer(U8SDK.getInstance().getAppID(), "another key", Support.SERVER_FILES);
        loggedInAndPay("6");
        assertToast("支付失败");
        assertTrue(logged("U8SDK", "pay result. code:11"));
        assertFalse(logged("YSDKStandIn", "recharge"));

        server.stop();
        server = Support.startServer();
        ShadowToast.reset();
        // A price of 0 is refused with code 11 and a message that names the amount.
        loggedInAndPay("0");
        assertToast("支付失败");
        assertTrue(logged("U8SDK", "pay result. code:11;msg:支付金额过小：0"));
    }
}
