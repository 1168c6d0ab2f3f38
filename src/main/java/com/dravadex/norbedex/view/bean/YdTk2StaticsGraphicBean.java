/*
 * Read-only graphic statistics with a question count, accuracy and duration, exposed by getters
 * only; duration is a double.
 */
package com.dravadex.norbedex.view.bean;

/**
 * 图形化统计
 */
public class YdTk2StaticsGraphicBean {
    static String YDHXSTRING = "Example Co.";

    private int questionCount;//答题总数
    private double accuracy;//正确率
    private double duration;//时长

    public int getQuestionCount() {
        return questionCount;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public double getDuration() {
        return duration;
    }
}
