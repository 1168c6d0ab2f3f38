package com.dravadex.norbedex.view.bean;

import java.io.Serializable;

/**
 * A mock paper with the user's last attempt: its status (YdTk2ExerciseSatusEnum code), record,
 * score and time used in seconds.
 */
public class Tk2PaperBean implements Serializable {

    private long id;
    private String paperName;
    private int qsNum;
    private double totalScore;
    private int exerciseStatusEnum;
    private long lastRecordId;
    private double score;
    private long costTime;

    public long getId() {
        return id;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getQsNum() {
        return qsNum;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public int getExerciseStatusEnum() {
        return exerciseStatusEnum;
    }

    public long getLastRecordId() {
        return lastRecordId;
    }

    public double getScore() {
        return score;
    }

    public long getCostTime() {
        return costTime;
    }
}
