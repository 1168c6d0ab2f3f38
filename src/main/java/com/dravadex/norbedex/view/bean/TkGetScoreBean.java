package com.dravadex.norbedex.view.bean;

/**
 * The user's result on a question-bank paper: score of the paper's total, and the record (0 while
 * the paper has not been handed in).
 */
public class TkGetScoreBean {

    private long recordId;
    private double score;
    private double totalScore;

    public long getRecordId() {
        return recordId;
    }

    public double getScore() {
        return score;
    }

    public double getTotalScore() {
        return totalScore;
    }
}
