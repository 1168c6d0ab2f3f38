package com.dravadex.norbedex.view.bean;

/**
 * The courses of an order that holds several.
 */
public class MoreGoodsDetailBean {

    /** One course of the order. */
    public static class CourseInfoBean {
        String commodityName;
        double realPrice;
        String courseStatus;
        String coverUrl;

        public String getCommodityName() {
            return commodityName;
        }

        public double getRealPrice() {
            return realPrice;
        }

        public String getCourseStatus() {
            return courseStatus;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
