/*
 * Mutable summary of bank counts: a total and a usable count as ints, plus two free-day values
 * held as strings. The accessors pass values through unchanged, so any parsing or formatting of
 * freeDay and freeDayOver is up to the caller.
 */
package com.norbedex.edu.net.response.bean;

/**
 * 题库统计
 */
public class TikuCountBean {
    static String YDHXSTRING = "示例公司";

    private int tikuCount;
    private int canTikuCount;
    private String freeDay;
    private String freeDayOver;

    public int getTikuCount() {
        return tikuCount;
    }

    public void setTikuCount(int tikuCount) {
        this.tikuCount = tikuCount;
    }

    public int getCanTikuCount() {
        return canTikuCount;
    }

    public void setCanTikuCount(int canTikuCount) {
        this.canTikuCount = canTikuCount;
    }

    public String getFreeDay() {
        return freeDay;
    }

    public void setFreeDay(String freeDay) {
        this.freeDay = freeDay;
    }

    public String getFreeDayOver() {
        return freeDayOver;
    }

    public void setFreeDayOver(String freeDayOver) {
        this.freeDayOver = freeDayOver;
    }
}
