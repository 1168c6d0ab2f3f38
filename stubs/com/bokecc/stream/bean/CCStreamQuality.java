// Stands in for the vendor's live-class SDK: the quality of a stream (com.bokecc.stream.bean).
package com.bokecc.stream.bean;

public class CCStreamQuality {

    private int rtt;
    private int pktLostRate;
    private int txQuality;
    private int rxQuality;
    private double akbps;
    private double vkbps;

    public int getRtt() {
        return rtt;
    }

    public void setRtt(int rtt) {
        this.rtt = rtt;
    }

    public void setPktLostRate(int pktLostRate) {
        this.pktLostRate = pktLostRate;
    }

    public int getTxQuality() {
        return txQuality;
    }

    public void setTxQuality(int txQuality) {
        this.txQuality = txQuality;
    }

    public void setRxQuality(int rxQuality) {
        this.rxQuality = rxQuality;
    }

    public double getAkbps() {
        return akbps;
    }

    public void setAkbps(double akbps) {
        this.akbps = akbps;
    }

    public void setVkbps(double vkbps) {
        this.vkbps = vkbps;
    }
}
