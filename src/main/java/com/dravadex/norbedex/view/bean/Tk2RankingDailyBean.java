/*
 * Daily ranking row shown through Tk2RankingInterface: setters store raw values and the interface
 * getters read them back, with getName picking a display name by priority and getTime formatting
 * the stored cost time. stuName, username and mobile have no setter here, so among the name
 * sources this class itself can only fill nickName.
 */
package com.dravadex.norbedex.view.bean;

import com.dravadex.norbedex.basemodule.util.DateUtil;

public class Tk2RankingDailyBean implements Tk2RankingInterface {

    static String YDHXSTRING = "Example Co.";
    //是否黑名单用户
    private boolean isBlack;
    //平均分
    private double score;
    //用户id
    private long userId;
    //手机号
    private String mobile;
    //花名
    private String nickName;

    //学生姓名
    private String stuName;
    //用户名
    private String username;
    //用时
    private long costTime;
    //排名
    private int rankNum;
    //头像
    private String userHeadImg;


    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    @Override
    public String getName() {
        // Takes the first non-null of stuName, username, mobile, nickName in that order; an empty
        // string counts as present, so stuName "" wins over a set username. With all four null the
        // result is null, not "", because the last branch assigns nickName unconditionally.
        String name = "";
        if (this.stuName != null) {
            name = this.stuName;
        } else if (this.username != null) {
            name = this.username;
        } else if (this.mobile != null) {
            name = this.mobile;
        } else {
            name = this.nickName;
        }

        return name;
    }

    @Override
    public String getUserPhoto() {
        return userHeadImg;
    }

    @Override
    public int getUserRanking() {
        return rankNum;
    }

    @Override
    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    @Override
    public String getTime() {
        // Formats costTime through DateUtil.getCostTime on every call; no getter returns the raw
        // long.
        return DateUtil.getCostTime(costTime);
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

    @Override
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public boolean isBlack() {
        return isBlack;
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }
}
