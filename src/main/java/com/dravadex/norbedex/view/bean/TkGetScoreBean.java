package com.dravadex.norbedex.view.bean;

/**
 * The user's result on a question-bank paper: score of the paper's total, and the record.
 */
public class TkGetScoreBean {

    private long recordId;
    private double score;
    private double totalScore;
}
