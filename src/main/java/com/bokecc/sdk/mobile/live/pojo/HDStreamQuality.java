/*
 * Holds one stream-quality sample as seven plain fields that are set and read through matching
 * setters and getters; toString prints them all on one line.
 */
package com.bokecc.sdk.mobile.live.pojo;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;

/**
 * 流质量反馈类
 */
public class HDStreamQuality {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All fields start at zero, and setters store values as given with no range checks, so an
     * unset field cannot be told apart from a reported zero.
     */
    private int rtt;
    private int pktLostRate;
    private int downLostRate;
    private int txQuality;
    private int rxQuality;
    private double akbps;
    /**
     * akbps and vkbps are doubles and can carry fractional values; the other five fields are ints.
     */
    private double vkbps;

    public double getAkbps() {
        return akbps;
    }

    public int getDownLostRate() {
        return downLostRate;
    }

    public int getPktLostRate() {
        return pktLostRate;
    }

    public int getRtt() {
        return rtt;
    }

    public int getRxQuality() {
        return rxQuality;
    }

    public int getTxQuality() {
        return txQuality;
    }

    public double getVkbps() {
        return vkbps;
    }

    public void setAkbps(double akbps) {
        this.akbps = akbps;
    }

    public void setDownLostRate(int downLostRate) {
        this.downLostRate = downLostRate;
    }

    public void setPktLostRate(int pktLostRate) {
        this.pktLostRate = pktLostRate;
    }

    public void setRtt(int rtt) {
        this.rtt = rtt;
    }

    public void setRxQuality(int rxQuality) {
        this.rxQuality = rxQuality;
    }

    public void setTxQuality(int txQuality) {
        this.txQuality = txQuality;
    }

    public void setVkbps(double vkbps) {
        this.vkbps = vkbps;
    }

    @Override
    public String toString() {
    	// When the PatchProxy dispatch reports isSupported, its result is returned in place of the
    	// text built below.
    	PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1158, new Class[0], String.class);
    	if (proxy.isSupported) {
    		return (String) proxy.result;
    	}
        return "HDStreamQuelity{" +
                "rtt=" + rtt +
                ", pktLostRate=" + pktLostRate +
                ", downLostRate=" + downLostRate +
                ", txQuality=" + txQuality +
                ", rxQuality=" + rxQuality +
                ", akbps=" + akbps +
                ", vkbps=" + vkbps +
                '}';
    }

}
