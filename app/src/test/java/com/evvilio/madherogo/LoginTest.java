/*
 * Exercises the login, logout, role report, quit and result-dispatch paths of AppActivity through
 * U8SDK, with a local U8Server started before and stopped after every test. A login opens a dialog
 * whose buttons pick how to log in. The tests click one button, then poll with waitFor until the
 * server round trip ends in a JS call, a toast or a log line. A successful login's token is kept
 * in the static AppActivity.tdata, which the failure and kick-out tests expect to be null
 * afterwards.
 */
package com.evvilio.madherogo;

import static com.evvilio.madherogo.Support.idle;
import static com.evvilio.madherogo.Support.js;
import static com.evvilio.madherogo.Support.logged;
import static com.evvilio.madherogo.Support.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.u8.sdk.U8SDK;
import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.verify.UToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
public class LoginTest {

    private U8Server server;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test keeps tokens and balances from carrying over between tests.
        server = Support.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Clicks a button of the dialog shown most recently, which after login() is the login dialog.
     */
    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    }

    private static void assertLoginFailed() {
        // A failed login shows as errorLogin(1) in JS, the failure toast and no stored token.
        // waitFor is needed because the outcome arrives only after the server replies.
        waitFor(() -> js().contains("LoginMgr.errorLogin(1)"));
        assertEquals("登录失败,点击界面重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(AppActivity.tdata);
    }

    @Test
    public void qqLoginHandsTheServersTokenToJsAndASecondLoginSkipsInit() {
        Support.loggedIn();
        UToken token = AppActivity.tdata;
        // The user id, the SDK user id and the token all come from the same UToken, so the call
        // proves they are passed through unchanged and in this order.
        assertEquals(Arrays.asList(String.format("LoginMgr.androidPlatformLoginU8(8,'u8sdk','%s','1001','%s','%s','8')",
                token.getUserID(), token.getSdkUserID(), token.getToken())), js());
        // The username is the user id with the prefix u8_.
        assertEquals("u8_" + token.getUserID(), token.getUsername());

        // Clearing dialogs and logs means the title and the missing init line below belong only to
        // the second login.
        ShadowAlertDialog.reset();
        ShadowLog.clear();
        AppActivity.login();
        assertEquals("YSDK", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // No init line on the second login: initialisation happens once, and later logins go
        // straight to the dialog.
        assertFalse(logged("YSDKStandIn", "init"));
    }

    @Test
    public void weChatSendsAccountType1() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.login();
        // The neutral button picks the other kind of account, which the SDK logs as accountType 1
        // in its request.
        click(DialogInterface.BUTTON_NEUTRAL);
        waitFor(() -> !js().isEmpty());
        assertTrue(logged("U8SDK", "\"accountType\":1"));
        assertTrue(js().get(0).startsWith("LoginMgr.androidPlatformLoginU8(8,'u8sdk','"));
    }

    @Test
    public void loginFailsWhenCancelledOrRefused() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.login();
        // The negative button cancels, and a cancel counts as a failed login.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertLoginFailed();

        server.stop();
        // A server with a different app id and key refuses the app's request, so the positive
        // button also ends in failure.
        server = Support.startServer(U8SDK.getInstance().getAppID() + 1, "other", Support.SERVER_FILES);
        ShadowLog.clear();
        AppActivity.login();
        click(DialogInterface.BUTTON_POSITIVE);
        assertLoginFailed();
    }

    @Test
    public void kickOutLogsOutAndOpensLoginAgain() {
        Support.loggedIn();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // onLogout stands for being kicked out. Both copies of the token are cleared, logout() is
        // the last JS line, and a new login dialog replaces the first.
        U8SDK.getInstance().onLogout();
        idle();
        assertNull(AppActivity.tdata);
        assertNull(U8SDK.getInstance().getUToken());
        assertEquals("LoginMgr.logout()", js().get(js().size() - 1));
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void roleDataReachesYsdkWithItsType() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // The third argument picks the data type: "1" submits type 2 and "0" submits type 3. Each
        // submission is also reported to YSDK with its server and role fields.
        AppActivity.setUserInfo("r1", "Hero", "1", "12", "3", "S3", "100", "2", "");
        assertTrue(logged("U8SDK", "submitExtraData. dataType:2"));
        assertTrue(logged("YSDKStandIn", "reportGameRoleInfo serverId:3 serverName:S3 roleId:r1 roleName:Hero level:12"));
        AppActivity.setUserInfo("r1", "Hero", "0", "13", "3", "S3", "100", "2", "");
        assertTrue(logged("U8SDK", "submitExtraData. dataType:3"));
    }

    @Test
    public void backAsksToQuitAndOkExitsTheSdkAndTheGame() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Role data is set first so the quit path has a role to submit with type 5.
        AppActivity.setUserInfo("r1", "Hero", "0", "12", "3", "S3", "100", "2", "");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        idle();
        assertEquals("退出", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The negative button only closes the quit dialog; nothing exits.
        click(DialogInterface.BUTTON_NEGATIVE);
        idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        activity.dispatchKeyEvent(back);
        idle();
        // The positive button calls System.exit, so it runs inside exitStatus. There the exit
        // becomes a recorded status instead of ending the test JVM.
        Integer status = Support.exitStatus(() -> {
            click(DialogInterface.BUTTON_POSITIVE);
            idle();
        });
        assertEquals(Integer.valueOf(0), status);
        assertTrue(logged("U8SDK", "submitExtraData. dataType:5"));
        assertTrue(logged("YSDKStandIn", "logout"));
    }

    @Test
    public void activityResultsReachYsdk() {
        AppActivity activity = Support.loggedIn();
        // Request code 7 has no meaning of its own; the check is that onActivityResult passes it
        // on unchanged.
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertTrue(logged("YSDKStandIn", "onActivityResult requestCode:7"));
    }

    @Test
    public void resultsAreHandedOnByCode() {
        List<String> calls = new ArrayList<>();
        // Initialises with a null context and a listener that records each call together with its
        // arguments.
        U8SDK.getInstance().init(null, Support.recorder(U8InitListener.class, calls));
        for (int code : new int[]{1, 5, 10, 11, 33}) {
            U8SDK.getInstance().onResult(code, "m");
        }
        // Code 1 reaches onInitResult, 5 reaches onLoginResult with a null message, 10 and 11
        // reach onPayResult, and any other code, such as 33, reaches the generic onResult.
        assertEquals(Arrays.asList("onInitResult[1, m]", "onLoginResult[5, null]", "onPayResult[10, m]",
                "onPayResult[11, m]", "onResult[33, m]"), calls);
    }
}
