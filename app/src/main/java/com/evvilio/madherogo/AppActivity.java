package com.evvilio.madherogo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.test.game.util.Constants;
import com.test.game.util.XFUtil;
import com.u8.sdk.IShare;
import com.u8.sdk.PayParams;
import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.ShareParams;
import com.u8.sdk.U8Order;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.board.IRewardedBoardListener;
import com.u8.sdk.board.RewardedVideoBoard;
import com.u8.sdk.platform.U8ExitListener;
import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.platform.U8Platform;
import com.u8.sdk.plugin.U8Board;
import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8Share;
import com.u8.sdk.plugin.U8User;
import com.u8.sdk.verify.URealNameInfo;
import com.u8.sdk.verify.UToken;

import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {


    /**
     * Assigned only in onCreate, and only for the task-root instance. Every static entry point
     * dereferences it, so script calls must come after onCreate.
     */
    public static AppActivity app;
    /**
     * Becomes true when init reports code 1. From then on, login() skips u8Init and asks the
     * platform to log in directly.
     */
    private boolean isLogin = false;
    /**
     * Token from the latest login or account switch. It is set to null on login code 5 and on
     * logout. platformPay treats a null token, or an empty SDK user id, as not logged in.
     */
    public static UToken tdata;
    /**
     * Read from the SDK on the UI thread inside login(). It is inserted into every login string
     * sent to script, and onLogout compares it with "1319" to decide whether to log in again.
     */
    public static String channelId = "";

    /**
     * When all permissions are already granted, it tells script to open customer service.
     * Otherwise it sends a request with code 5, and onRequestPermissionsResult makes the same
     * script call later if the request succeeds. It returns true in both cases.
     */
    public static boolean isOpenCustomerService() {
        if (Permission.checkPermission(app,5)) {
            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    String jsStr = String.format("LoginMgr.openCustomerService(true)");
                    Cocos2dxJavascriptJavaBridge.evalString(jsStr);
                }
            });
        }
        return true;
    }

    public static String jsGetPackageName() {
        return getContext().getPackageName();
    }

    /**
     * Returns true for any name without checking anything.
     */
    public static boolean isReady(String name) {
        return true;
    }

    /**
     * Passes the activity, the given name and Constants.btnColor to the customer helper, then
     * returns true.
     */
    public static boolean openCustomerApp(String name) {


        XFUtil.customer(app,name,Constants.btnColor);
        return true;
    }


    /**
     * Builds a report from the static role fields. A field is set only when its string is
     * non-empty, so any field setUserInfo never filled stays at the SDK default. Creation time and
     * level-up time both get the current time in epoch seconds. GameBalance and ServerID go
     * through Integer.parseInt, so a non-numeric value throws; for example, "120" becomes money
     * 120 and "abc" fails.
     */
    private static void submitExtraData(int dataType)
    {
        UserExtraData extraData = new UserExtraData();
        extraData.setDataType(dataType);
        if(!GameBalance.equals("")){
            extraData.setMoneyNum(Integer.parseInt(GameBalance));
        }
        extraData.setRoleCreateTime(System.currentTimeMillis() / 1000);
        if(!GameRoleID.equals("")) {
            extraData.setRoleID(GameRoleID);
        }
        if(!GameRoleName.equals("")) {
            extraData.setRoleName(GameRoleName);
        }
        if(!GameUserLevel.equals("")) {
            extraData.setRoleLevel(GameUserLevel);
        }
        extraData.setRoleLevelUpTime(System.currentTimeMillis() / 1000);
        if(!ServerID.equals("")) {
            extraData.setServerID(Integer.parseInt(ServerID));
        }
        if(!ServerName.equals("")) {
            extraData.setServerName(ServerName);
        }
        U8Platform.getInstance().submitExtraData(extraData);
    }


    /**
     * Does nothing at all while app is null. Otherwise it overwrites every role field and reports
     * type 2 when isCreate is exactly "1", or type 3 for any other value such as "0" or "true".
     * vipLevel is concatenated onto "", so a null argument is stored as the string "null".
     */
    public static void setUserInfo(String roleId, String roleName, String isCreate, String level, String serverId, String serverName, String coins, String vipLevel, String partyName) {
        if(AppActivity.app!= null){
            ServerID = serverId;//区服ID
            ServerName=serverName;//区服名称
            GameRoleName=roleName;//角色名称
            GameRoleID = roleId;//角色ID
            GameUserLevel = level;//角色等级
            VipLevel=""+vipLevel;//vip等级
            GameBalance=coins;//金币数量
            PartyName="";//公会名称
            if(isCreate.equals("1"))
            {
                submitExtraData(2);
            }
            else {

                submitExtraData(3);
            }
        }
    }

    /**
     * The share is started on the UI thread. imagePath is a local image path.
     */
    public static void share(String imagePath, String mShareType) {
        Log.d("U8SDK","share ----->分享接口");
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mShareType.equals("qq")){
                    app.QQshareFunc(imagePath);
                }else{
                    app.QQshareFunc(imagePath);
                }
            }
        });
    }
    /**
     * Starts loading a rewarded ad and returns true at once, so the return value does not mean an
     * ad was shown. A loaded ad is shown on the UI thread. Only onReward reaches script, calling
     * LoginMgr.getAdReward on the GL thread. Failure, skip and close produce no script call.
     */
    public static boolean showAd(String placement) {
        U8Board.getInstance().loadR("金币", 1, new IRewardedBoardListener() {
            @Override
            public void onFailed(int code, String s) {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onReward(String name, int count) {
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("U8SDK", "LoginMgr.getAdReward");
                        String jsStr = String.format("LoginMgr.getAdReward()");
                        Cocos2dxJavascriptJavaBridge.evalString(jsStr);
                    }
                });
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onSkip() {
            }

            @Override
            public void onLoaded(RewardedVideoBoard ad) {
                Log.d("U8SDK", "onLoaded reward video custom show");

                // If the callback delivers a null ad, nothing is shown and script is not told.
                if (ad != null) {
                    app.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ad.show(app);
                        }
                    });
                }
            }
        });
        return true;
    }

    /**
     * Shows a toast for each share event. Only a successful result tells script through
     * LoginMgr.shareEnd, so after a cancel or an error script gets no callback.
     */
    private static class ShareUiListener implements IShare.Listener {

        public ShareUiListener(){

        }


        @Override
        public void onStart(String share_media) {
            Toast.makeText(app, "分享启动", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(String share_media) {
            Toast.makeText(app, "取消分享", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(String share_media, Throwable ex) {
            Toast.makeText(app, "分享失败", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onResult(String share_media) {
            Toast.makeText(app, "分享成功", Toast.LENGTH_SHORT).show();
            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    String jsStr = String.format("LoginMgr.shareEnd()");
                    Cocos2dxJavascriptJavaBridge.evalString(jsStr);
                }
            });
        }

    }


    /**
     * setBoolForKey and getBoolForKey both use this private preferences file, so they read and
     * write the same keys.
     */
    private static final String PREFS_NAME = "CocosPrefsFile";

    private void setBoolForKey(String key,Boolean value){
        SharedPreferences.Editor data = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
        data.putBoolean(key, value);
        data.apply();
    }

    /**
     * A missing key returns _default without an exception. If the stored value is not a boolean,
     * getBoolean throws and the raw map is read instead. A String is parsed with
     * Boolean.parseBoolean, so "TRUE" gives true and "yes" gives false. An Integer or Float gives
     * true when non-zero, for example 0 gives false. Any other type returns _default.
     */
    public boolean getBoolForKey(String key,boolean _default) {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        boolean ret = false;
        try{
            ret = prefs.getBoolean(key, _default);
        }catch(Exception e){
            e.printStackTrace();
            Map<String, ?> prefsMap = prefs.getAll();
            Object v = prefsMap.get(key);
            if (v instanceof String) {
                ret = Boolean.parseBoolean(v.toString());
            } else if (v instanceof Integer) {
                ret = (Integer) v != 0;
            } else if (v instanceof Float) {
                ret = (Float) v != 0;
            }else
                return _default;
        }
        return ret;
    }


    /**
     * These start empty until setUserInfo runs. platformPay parses GameBalance and GameUserLevel
     * with Integer.valueOf, so a purchase started before setUserInfo throws NumberFormatException
     * on "".
     */
    public static String GameRoleName="";
    public static String GameUserLevel="";
    public static String GameBalance="";
    public static String ServerID="";
    public static String ServerName="";
    public static String PartyName="";
    public static String VipLevel="";
    public static String GameRoleID="";

/////////////////////////QQ分享//////////
    public void QQshareFunc(String path){
        ShareParams param = new ShareParams();
        param.setTitle("暴走英雄坛");
        param.setContent("仗贱天涯，笑尿江湖");
        param.setUrl("https://game.example/");
        param.setImgUrl("file://"+path);
        U8Share.getInstance().share(param);
        U8Share.getInstance().setListener(new ShareUiListener());
    }

    /**
     * Returns the SDK app id as a decimal string, for example 1234 gives "1234". When the id is 0
     * it returns the fixed string instead. The result is the last argument of every
     * androidPlatformLoginU8 call.
     */
    public static String getMacAddr(){
        int appid = U8SDK.getInstance().getAppID();
        if (appid == 0){
         return "02:00:00:00:00:00";

        }
        return appid + "";

    }

    /**
     * Registers one listener that receives every SDK callback. Init code 1 marks isLogin and
     * starts login at once. Any other init code does nothing, so isLogin stays false and the next
     * login() call runs init again.
     */
    public void u8Init(){
        U8Platform.getInstance().init(app, new U8InitListener() {

            @Override
            public void onInitResult(int code, String msg) {

                Log.d("U8SDK", "init result." + "code:" + code + ";msg:" + msg);
                switch (code) {

                    case 1:
                        //初始化成功
                        app.isLogin = true;
                        U8Platform.getInstance().login(app);
                        break;
                    default:
                        break;
                }

            }


            // tdata is assigned before the switch, so a code other than 4 or 5 still keeps the
            // delivered token. Code 5 then clears it and tells script through errorLogin(1). Code
            // 4 sends the login string on the GL thread.
            @Override
            public void onLoginResult(int code, UToken data) {
                tdata = data;
                switch (code) {
                    case 5:
                        tdata = null;
                        Toast.makeText(app, "登录失败,点击界面重新登录", Toast.LENGTH_LONG).show();
                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String jsStr = String.format("LoginMgr.errorLogin(1)");
                                Cocos2dxJavascriptJavaBridge.evalString(jsStr);
                            }
                        });
                        break;
                    case 4:

                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("LoginMgr.platformLogin", "LoginMgr.androidPlatformLoginU8: userID: " + data.getSdkUserID() + " channelId: "+channelId+" username: " + data.getUsername() + " sdkUserName: " + data.getSdkUsername());

                                // The five %s slots are filled in this order: user id, channelId,
                                // SDK user id, token, getMacAddr().
                                String jsStr = String.format("LoginMgr.androidPlatformLoginU8(8,'u8sdk','%s','%s','%s','%s','%s')", "" + data.getUserID(), channelId, data.getSdkUserID(), data.getToken(),getMacAddr());
                                Cocos2dxJavascriptJavaBridge.evalString(jsStr);
                            }
                        });
                        //登录成功
                        break;
                }
            }

            @Override
            public void onRealnameResult(URealNameInfo info) {

            }

            @Override
            public void onResult(int code, String msg) {

            }


            // Clears the token and tells script to log out on the GL thread. It then starts a new
            // platform login, unless channelId equals "1319".
            @Override
            public void onLogout() {
                tdata = null;
                /**
                 * 注销回调通知
                 */

                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("LoginMgr.logout", "LoginMgr.logout: ");
                        String jsStr = String.format("LoginMgr.logout()");
                        Cocos2dxJavascriptJavaBridge.evalString(jsStr);
                    }
                });
                if (!channelId.equals("1319")){
                     U8Platform.getInstance().login(app);
                }

            }

            // Code 10 reads the SDK's current pay parameters and passes their order id to
            // LoginMgr.reqProduct on the GL thread. Codes 11, 33 and 34 only show a toast. Any
            // other code is ignored.
            @Override
            public void onPayResult(int code, String msg) {

                Log.d("U8SDK", "pay result. " + "code:" + code + ";msg:" + msg);
                switch (code) {

                    case 10:
                        // 支付成功
                        Toast.makeText(app, "支付成功",
                                Toast.LENGTH_LONG).show();
                        final PayParams payParams = U8Pay.getInstance().getCurrPayParaems();

                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String jsStr = String.format("LoginMgr.reqProduct('%s')", payParams.getOrderID());
                                Cocos2dxJavascriptJavaBridge.evalString(jsStr);
                            }
                        });
                        break;
                    case 11:
                        // 支付失败
                        Toast.makeText(app, "支付失败",
                                Toast.LENGTH_LONG).show();
                        break;
                    case 33:
                        // 用户取消
                        Toast.makeText(app, "支付取消",
                                Toast.LENGTH_LONG).show();
                        break;
                    case 34:
                        // 未知状态

                        Toast.makeText(app, "未知错误",
                                Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onDestroy() {
                //游戏销毁回调通知
            }

            @Override
            public void onSinglePayResult(int code, U8Order u8Order) {

            }

            @Override
            public void onProductQueryResult(List<ProductQueryResult> list) {

            }

            // Replaces the token. Inside one GL-thread task, the logout string runs before the new
            // login string, so script sees the logout first and then the new account's login.
            @Override
            public void onSwitchAccount(UToken data) {
                tdata = data;
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("LoginMgr.logout", "LoginMgr.logout: ");
                        String jsStr = String.format("LoginMgr.logout()");
                        Cocos2dxJavascriptJavaBridge.evalString(jsStr);

                        Log.d("LoginMgr.PlatformLogin", "LoginMgr.androidPlatformLoginU8: channelId"+channelId);

                        String jsStr2 = String.format("LoginMgr.androidPlatformLoginU8(8,'u8sdk','%s','%s','%s','%s','%s')", "" + data.getUserID(),channelId, data.getSdkUserID(), data.getToken(), getMacAddr());

                        Cocos2dxJavascriptJavaBridge.evalString(jsStr2);

                    }
                });
            }
        });
    }
    /**
     * When permissions are granted, it calls the SDK method "showMapleForum" now. Otherwise it
     * requests them with code 0, and onRequestPermissionsResult makes the call if the first
     * permission is granted.
     */
    public static void openTapTap(){

        if (Permission.checkPermission(app,0)) {
            U8Platform.getInstance().doMethod("showMapleForum",null);
        }

    }



    /**
     * Does nothing while app is null. On the first call it runs init, then reads channelId on the
     * UI thread; login then starts from the init callback. On later calls it refreshes channelId
     * and asks the platform to log in directly.
     */
    public static void login(){

        if(app != null){
            if (!app.isLogin){
                app.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        app.u8Init();
                        channelId = U8SDK.getInstance().getCurrChannel()+"";
                    }
                });
            }else {
                app.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        channelId = U8SDK.getInstance().getCurrChannel()+"";
                        U8Platform.getInstance().login(app);
                    }
                });

            }

        }

    }
    
    /**
     * The product id "gold30" is changed to "gold_30", and every other id passes through
     * unchanged. For example, products "gold30" with coins "30" gives product "gold_30" at price
     * 30. The parameters are built on the calling thread. On the UI thread, a missing token or
     * empty SDK user id shows a toast and starts login instead of paying, so the game must call
     * this again after login.
     */
    public static void platformPay(final String userID,final String coins,final String name,final String products,final String partName,final String serverID,final String callbackInfo){
        if(app != null){
            String id = products;
            if (products.equals("gold30")){
                id = "gold_30";
            }
            final PayParams payParams = new PayParams();
            payParams.setBuyNum(1);
            payParams.setCoinNum(Integer.valueOf(GameBalance));
            payParams.setExtension(callbackInfo);
            payParams.setPrice(Integer.valueOf(coins));
            payParams.setProductId(id);
            payParams.setProductName(name);
            payParams.setRoleId(partName);
            payParams.setRoleLevel(Integer.valueOf(GameUserLevel));
            payParams.setRoleName(GameRoleName);
            payParams.setServerId(serverID);
            payParams.setServerName(ServerName);
            payParams.setVip(VipLevel);
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (tdata == null || TextUtils.isEmpty(tdata.getSdkUserID())) {
                        Toast.makeText(app, "未登录，请先登录", Toast.LENGTH_SHORT).show();
                        U8Platform.getInstance().login(app);
                    } else {
                        U8Platform.getInstance().pay(app, payParams);
                    }
                }
            });
        }
    }
    /**
     * Back key presses are consumed here and turned into LoginMgr.quitGame on the GL thread. Other
     * keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {

            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {

                    String jsStr = String.format("LoginMgr.quitGame()");
                    Cocos2dxJavascriptJavaBridge.evalString(jsStr);
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView(){
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

        // create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key-down events go to onBackPressed and return false without calling the superclass
        // dispatch. Every other event goes through the normal dispatch.
        if (event.getKeyCode()==KeyEvent.KEYCODE_BACK &&event.getAction()==KeyEvent.ACTION_DOWN)
        {
            onBackPressed();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Asks the SDK to handle exit first. A confirm dialog appears only if the SDK passes the exit
     * back to the game. Confirming reports type 5, exits the SDK user and ends the process.
     * Cancelling closes the dialog.
     */
    @Override
    public void onBackPressed(){
        U8Platform.getInstance().exitSDK(new U8ExitListener() {
            @Override
            public void onGameExit() {

                new AlertDialog.Builder(AppActivity.this)
                        .setTitle("退出")
                        .setMessage("是否退出游戏?")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        submitExtraData(5);
                                        U8User.getInstance().exit();
                                        System.exit(0);
                                        AppActivity.this.finish();
                                        //结束游戏进程
                                    }
                                }).setNegativeButton("取消", null).show();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK receives the result before the superclass does. The other lifecycle overrides
        // below also call the SDK around their superclass call.
        U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onRestart() {
        U8SDK.getInstance().onRestart();
        super.onRestart();
    }
    @Override
    protected void onDestroy() {
        U8SDK.getInstance().onDestroy();
        super.onDestroy();
        // Only the task-root instance kills the process here, which matches onCreate setting app
        // only for the root. Any other instance finishes normally.
        if (!isTaskRoot()) {
            return;
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
    @Override
    protected void onStart() {
        U8SDK.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onResume() {
        U8SDK.getInstance().onResume();
        super.onResume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        U8SDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        U8SDK.getInstance().onPause();
        super.onPause();
        // After the SDK and the superclass have paused, script is told through LoginMgr.onPause on
        // the GL thread.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String jsStr = String.format("LoginMgr.onPause()");
                Cocos2dxJavascriptJavaBridge.evalString(jsStr);
            }
        });
    }

    @Override
    protected void onStop() {
        U8SDK.getInstance().onStop();
        super.onStop();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-root instance returns before app is assigned, so app is only ever set from the
        // task-root activity.
        if (!isTaskRoot()) {
            return;
        }
        app = this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The SDK always sees the result first. After that, only a granted first entry in
        // grantResults continues. Code 5 rechecks all three permissions before opening customer
        // service. Code 0 calls the forum method with no recheck. For example, if camera is
        // granted but storage is denied, code 0 still proceeds while code 5 does nothing. Other
        // codes are ignored.
        U8SDK.getInstance().onRequestPermissionResult(requestCode,permissions,grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 5) {
                if (Permission.isPermissionGranted(this)) {
                    app.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            String jsStr = String.format("LoginMgr.openCustomerService(true)");
                            Cocos2dxJavascriptJavaBridge.evalString(jsStr);
                        }
                    });
                }
            }else if (requestCode == 0){
                U8Platform.getInstance().doMethod("showMapleForum",null);
            }
        }
    }

}
