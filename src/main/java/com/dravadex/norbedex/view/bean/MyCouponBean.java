package com.dravadex.norbedex.view.bean;

import java.util.List;

/**
 * A page of the user's coupons of one status, with the counts of each status.
 */
public class MyCouponBean {
    int notUsed;
    int alreadyUsed;
    int expired;
    List<DataBean> data;

    public int getNotUsed() {
        return notUsed;
    }

    public int getAlreadyUsed() {
        return alreadyUsed;
    }

    public int getExpired() {
        return expired;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One coupon. useWay names its kind (CouponTypeEnum); overNum is the price it needs, overCutNum
     * what a cut takes off, discountNum a discount in tenths (8 is 20% off), insCashNum what cash
     * off or a fixed-price buy takes off.
     */
    public static class DataBean {
        String code;
        String name;
        String useWay;
        double overNum;
        double overCutNum;
        double discountNum;
        double insCashNum;
        String timeLimitTo;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getUseWay() {
            return useWay;
        }

        public double getOverNum() {
            return overNum;
        }

        public double getOverCutNum() {
            return overCutNum;
        }

        public double getDiscountNum() {
            return discountNum;
        }

        public double getInsCashNum() {
            return insCashNum;
        }

        public String getTimeLimitTo() {
            return timeLimitTo;
        }
    }
}
