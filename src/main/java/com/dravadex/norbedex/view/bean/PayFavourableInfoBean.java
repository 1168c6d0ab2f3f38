package com.dravadex.norbedex.view.bean;

/**
 * A row of the cashier's discounts: coupons, balance or points (the TYPE_ constants, which are
 * also the panel that the row opens), with its title and what is chosen.
 */
public class PayFavourableInfoBean {
    public static final int TYPE_COUPON = 1000;
    public static final int TYPE_BALANCE = 1001;
    public static final int TYPE_INTEGRAL = 1002;

    private final int type;
    private final String title;
    private final String desc;

    public PayFavourableInfoBean(int type, String title, String desc) {
        this.type = type;
        this.title = title;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
