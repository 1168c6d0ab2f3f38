package com.norbedex.edu.net.response.bean;

/**
 * An order. payPrice is what is left to pay before discounts; a mixed order (mixFlag 1) also
 * shows its real price, the reduction from outside, the deal price and what was paid already.
 * validTime is when an unpaid order lapses, in milliseconds; status is PAY_NON, PAY_SUCCESS or
 * PAY_CANCLE. protocolId names the purchase agreement to agree to, 0 for none.
 */
public class OrderBean {
    int id;
    String orderNum;
    String commodityName;
    String commdityType;
    String coverUrl;
    double payPrice;
    double originalPrice;
    int mixFlag;
    double realPrice;
    double reduceCost;
    double dealPrice;
    double alreadPay;
    long validTime;
    String status;
    String createTime;
    int protocolId;
    long commodityId;

    public int getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommdityType() {
        return commdityType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getMixFlag() {
        return mixFlag;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public double getReduceCost() {
        return reduceCost;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public double getAlreadPay() {
        return alreadPay;
    }

    public long getValidTime() {
        return validTime;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getProtocolId() {
        return protocolId;
    }

    public long getCommodityId() {
        return commodityId;
    }
}
