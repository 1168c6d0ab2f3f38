package com.norbedex.edu.net.response.bean;

/**
 * Where an order's payment stands: PAY_NON (not paid), PAY_SUCCESS or PAY_CANCLE.
 */
public class PayorderCheckBean {
    String orderNum;
    String payStatus;

    public String getPayStatus() {
        return payStatus;
    }

    public boolean isPaid() {
        return "PAY_SUCCESS".equals(payStatus);
    }
}
