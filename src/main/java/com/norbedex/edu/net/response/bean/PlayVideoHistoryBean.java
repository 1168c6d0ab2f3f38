/*
 * Mutable holder for one play-history record: two int identifiers, each read and written only
 * through its getter and setter, with no checks.
 */
package com.norbedex.edu.net.response.bean;

/**
 * 播放记录
 */
public class PlayVideoHistoryBean {
    static String YDHXSTRING = "示例公司";
         int historyId;
         int historyAllId;

    public int getHistoryId() {
        return historyId;
    }

    public void setHistoryId(int historyId) {
        this.historyId = historyId;
    }

    public int getHistoryAllId() {
        return historyAllId;
    }

    public void setHistoryAllId(int historyAllId) {
        this.historyAllId = historyAllId;
    }
}
