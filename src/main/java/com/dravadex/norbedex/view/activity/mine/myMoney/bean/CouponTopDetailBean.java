/*
 * Serializable holder of a coupon's amounts, usage way and time limit, so it can be passed in a
 * Bundle.
 */
package com.dravadex.norbedex.view.activity.mine.myMoney.bean;

import java.io.Serializable;

public class CouponTopDetailBean implements Serializable {

    public int couponId;
    public double insCashNum;
    public double discountNum;
    public double overNum;
    public double overCutNum;
    public String useWay;
    public String timeLimitTo;
    static String YDHXSTRING = "示例教育集团";

}
