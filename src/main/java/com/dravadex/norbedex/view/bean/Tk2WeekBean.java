package com.dravadex.norbedex.view.bean;

/**
 * The user's question-bank totals and place in the school's ranking; the counts come as text.
 */
public class Tk2WeekBean {

    private String rank;
    private String questionCount;
    private double accuracy;
    private String kbCount;

    public String getRank() {
        return rank;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public String getKbCount() {
        return kbCount;
    }
}
