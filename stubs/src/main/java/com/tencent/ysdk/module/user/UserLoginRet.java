package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's login result (see YSDKApi). */
public class UserLoginRet {

    public static final int PLATFORM_QQ = 1;
    public static final int PLATFORM_WX = 2;

    public int errorCode;
    public String msg;
    public int platform;
    public String open_id;
    public String pf;
    public String pf_key;
    private String accessToken;
    private String payToken;

    public UserLoginRet() {
    }

    public UserLoginRet(int platform, String openId, String accessToken, String payToken) {
        this.platform = platform;
        this.open_id = openId;
        this.accessToken = accessToken;
        this.payToken = payToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getPayToken() {
        return payToken;
    }
}
