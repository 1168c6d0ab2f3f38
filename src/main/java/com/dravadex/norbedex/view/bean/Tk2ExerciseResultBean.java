package com.dravadex.norbedex.view.bean;

import java.util.List;

/**
 * The report of a submitted exercise: its score of the total, the time used in seconds, and the
 * answer card per question type.
 */
public class Tk2ExerciseResultBean {

    private long recordId;
    private String name;
    private String submitTime;
    private double score;
    private double totalScore;
    private long costTime;
    private List<Tk2CardTypeBean> cardTypes;

    public String getName() {
        return name;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public double getScore() {
        return score;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public long getCostTime() {
        return costTime;
    }

    public List<Tk2CardTypeBean> getCardTypes() {
        return cardTypes;
    }
}
