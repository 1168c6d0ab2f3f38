/*
 * Serializable holder for one question category of a paper: its id, score per question, total
 * score, question count and a custom category name, each reached through a plain getter and
 * setter. Nothing here derives totalQsScore from scorePerQs and qsNum, so a caller that changes
 * one has to keep the others consistent itself.
 */
package com.dravadex.norbedex.view.bean;

import java.io.Serializable;

public class Tk2PaperTypeBean implements Serializable {

    static String YDHXSTRING = "Example Co.";

    private long id;//试卷题目分类id
    private double scorePerQs;//该类型每道题的得分
    private double totalQsScore;//该类型总的得分
    private int qsNum;//试卷该类型的题目数量
    private String customTypeName;//自定义题目类型名称

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getScorePerQs() {
        return scorePerQs;
    }

    public void setScorePerQs(double scorePerQs) {
        this.scorePerQs = scorePerQs;
    }

    public double getTotalQsScore() {
        return totalQsScore;
    }

    public void setTotalQsScore(double totalQsScore) {
        this.totalQsScore = totalQsScore;
    }

    public int getQsNum() {
        return qsNum;
    }

    public void setQsNum(int qsNum) {
        this.qsNum = qsNum;
    }

    public String getCustomTypeName() {
        return customTypeName;
    }

    public void setCustomTypeName(String customTypeName) {
        this.customTypeName = customTypeName;
    }
}
