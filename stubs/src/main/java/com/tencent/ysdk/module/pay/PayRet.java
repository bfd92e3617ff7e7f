package com.tencent.ysdk.module.pay;

/** Stand-in for YSDK's recharge result (see YSDKApi). */
public class PayRet {

    public static final int PAYSTATE_PAYSUCC = 0;
    public static final int PAYSTATE_PAYCANCEL = 1;

    public int ret;
    public int flag;
    public String msg;
    public int payState;
}
