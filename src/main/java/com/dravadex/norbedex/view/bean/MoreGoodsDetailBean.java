package com.dravadex.norbedex.view.bean;

import java.util.List;

/**
 * The detail of an order, which may hold several goods: its number, status and times, what it
 * cost (total, reduction, payable, paid, still owed), its goods and its pay records.
 */
public class MoreGoodsDetailBean {
    int id;
    String orderNum;
    String commodityName;
    String status;
    String createTime;
    long validTime;
    double totalPrice;
    double reduceCost;
    double payPrice;
    double alreadPay;
    double arrears;
    List<CourseInfoBean> courseInfo;
    List<PayRecordBean> payRecords;

    public int getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getValidTime() {
        return validTime;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getReduceCost() {
        return reduceCost;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public double getAlreadPay() {
        return alreadPay;
    }

    public double getArrears() {
        return arrears;
    }

    public List<CourseInfoBean> getCourseInfo() {
        return courseInfo;
    }

    public List<PayRecordBean> getPayRecords() {
        return payRecords;
    }

    /** One of the order's goods: its name, price, cover and whether it is open to the buyer. */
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

    /** A payment made on the order: how, how much and when. */
    public static class PayRecordBean {
        String payType;
        double payAmount;
        String payTime;

        public String getPayType() {
            return payType;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public String getPayTime() {
            return payTime;
        }
    }
}
