/*
 * Serializable holder pairing a record id with two integer status codes, one for payment and one
 * for marking. The codes are plain ints with no validation, so a value outside the ranges listed
 * beside each field is stored and returned unchanged.
 */
package com.dravadex.norbedex.view.bean;

import java.io.Serializable;

public class Tk2PayStatusBean implements Serializable {

    static String YDHXSTRING = "Example Co.";

    private long recordId;//记录id
    private int payStatus;//0-待支付，1- 成功，2-失败，3-处理并发费流量
    private int markStatus;//0-待标记，1-成功，2-失败，3-正在处理，4-处理并发费流量

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getMarkStatus() {
        return markStatus;
    }

    public void setMarkStatus(int markStatus) {
        this.markStatus = markStatus;
    }
}
