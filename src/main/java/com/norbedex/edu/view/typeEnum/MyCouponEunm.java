package com.norbedex.edu.view.typeEnum;

/**
 * The tabs of "my coupons": the status type the list asks for, and the tab title with its count.
 * A coupon that ran out of time is listed as expired under the title "已失效".
 */
public enum MyCouponEunm {
    COUPON_NOT_USED(1, "未使用(%d)"),
    COUPON_USED(2, "已使用(%d)"),
    COUPON_EXPIRED(3, "已过期(%d)"),
    COUPON_FAILURE(3, "已失效(%d)");

    private final int type;
    private final String des;

    MyCouponEunm(int type, String des) {
        this.type = type;
        this.des = des;
    }

    public int getType() {
        return type;
    }

    public String getDes() {
        return des;
    }
}
