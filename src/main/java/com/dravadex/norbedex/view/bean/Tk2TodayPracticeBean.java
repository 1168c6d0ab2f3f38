/*
 * Serializable snapshot of today's practice for one user: practice and paper ids, whether
 * answering is open, the user's rank among participants with score and time, progress counts and
 * accumulated study days. Every value is a plain field behind a getter and setter with no derived
 * logic, so any accuracy figure has to be computed from doneQsNum and correctQsNum outside this
 * class.
 */
package com.dravadex.norbedex.view.bean;

import java.io.Serializable;

public class Tk2TodayPracticeBean implements Serializable {

    static String YDHXSTRING = "Example Co.";

    private long id;//id
    private long paperId;//试卷记录ID
    /**
     * Starts at 1 rather than 0, so a new or partly filled bean reads as started until set to 2; 0
     * is not one of the listed codes.
     */
    private int exerciseStatus = 1;//1-开始答题，2-停止测评
    private int peopleNum;//排名人数
    private int rankNum;//排名
    private double score;//分数
    private long costTime;//用时
    /**
     * Stays 0, the long default, when no unfinished record was set.
     */
    private long lastRecordId;//未完成测试卷的记录ID
    private int doneQsNum;//完成题目数
    private int correctQsNum;//正确题目数
    private int accumulatedDays;//累计学习天数

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public int getExerciseStatus() {
        return exerciseStatus;
    }

    public void setExerciseStatus(int exerciseStatus) {
        this.exerciseStatus = exerciseStatus;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public int getRankNum() {
        return rankNum;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public long getLastRecordId() {
        return lastRecordId;
    }

    public void setLastRecordId(long lastRecordId) {
        this.lastRecordId = lastRecordId;
    }

    public int getDoneQsNum() {
        return doneQsNum;
    }

    public void setDoneQsNum(int doneQsNum) {
        this.doneQsNum = doneQsNum;
    }

    public int getCorrectQsNum() {
        return correctQsNum;
    }

    public void setCorrectQsNum(int correctQsNum) {
        this.correctQsNum = correctQsNum;
    }

    public int getAccumulatedDays() {
        return accumulatedDays;
    }

    public void setAccumulatedDays(int accumulatedDays) {
        this.accumulatedDays = accumulatedDays;
    }
}
