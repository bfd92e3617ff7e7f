package com.tencent.ysdk.framework.login;

/** Stand-in for YSDK's login configuration (see YSDKApi): only the coupon view's activity. */
public class YsdkLoginConfig {

    public final String couponViewActivity;

    private YsdkLoginConfig(String couponViewActivity) {
        this.couponViewActivity = couponViewActivity;
    }

    public static class Builder {

        private String couponViewActivity;

        public Builder configCouponViewShownInActivityClassName(String className) {
            couponViewActivity = className;
            return this;
        }

        public YsdkLoginConfig create() {
            return new YsdkLoginConfig(couponViewActivity);
        }
    }
}
