package com.tencent.ysdk.framework.login;

/** Stand-in for YSDK's login controller (see YSDKApi): the game confirms its own login. */
public interface IYsdkLoginController {

    void onGameLoginSuccess();
}
