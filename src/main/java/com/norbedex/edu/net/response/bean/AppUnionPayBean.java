package com.norbedex.edu.net.response.bean;

/**
 * The server's answer to a pay submission: the order's status after it, and the page that takes
 * the payment when something is left to pay.
 */
public class AppUnionPayBean {
    String orderNum;
    String payStatus;
    double payAmount;
    String payUrl;

    public String getPayStatus() {
        return payStatus;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getPayUrl() {
        return payUrl;
    }
}
