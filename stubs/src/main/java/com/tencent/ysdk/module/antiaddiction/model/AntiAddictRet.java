package com.tencent.ysdk.module.antiaddiction.model;

/** Stand-in for YSDK's anti-addiction result (see YSDKApi). */
public class AntiAddictRet {

    public int errorCode;
    public String msg;
}
