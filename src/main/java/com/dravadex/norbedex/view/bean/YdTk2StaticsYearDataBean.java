/*
 * Read-only yearly statistics with question count, accuracy and duration; unlike the graphic bean,
 * duration here is a long.
 */
package com.dravadex.norbedex.view.bean;

public class YdTk2StaticsYearDataBean {
    static String YDHXSTRING = "Example Co.";

    private int questionCount;
    private double accuracy;
    private long duration;

    public int getQuestionCount() {
        return questionCount;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public long getDuration() {
        return duration;
    }
}
