/*
 * Report ranking row shown through Tk2RankingInterface; it has no setters, and its getters only
 * map stored fields onto the interface.
 */
package com.dravadex.norbedex.view.bean;

/**
 * 报告排行相关bean
 */
public class Tk2RankingReportBean implements Tk2RankingInterface {

    static String YDHXSTRING = "Example Co.";
    //平均分
    private double userExamScore;
    //用时
    private String userExamTakeTime2;
    //花名
    private String userNickName;
    //手机号
    private String userPhone;
    //真实姓名
    private String userName;
    //用户名
    private String userFrontName;
    //排名
    private int userRanking;
    //头像
    private String userPhotos;


    @Override
    public String getName() {
        // Same fallback as the daily bean, over userName, userFrontName, userPhone, then
        // userNickName; an empty string counts as present, and all four null gives null.
        String name = "";
        if (this.userName != null) {
            name = this.userName;
        } else if (this.userFrontName != null) {
            name = this.userFrontName;
        } else if (this.userPhone != null) {
            name = this.userPhone;
        } else {
            name = this.userNickName;
        }

        return name;
    }

    @Override
    public String getUserPhoto() {
        return userPhotos;
    }

    @Override
    public int getUserRanking() {
        return userRanking;
    }

    @Override
    public double getScore() {
        return userExamScore;
    }

    @Override
    public String getTime() {
        // Returns the stored string as is, with no formatting, unlike the daily bean, which
        // formats a long.
        return userExamTakeTime2;
    }

    @Override
    public long getUserId() {
        // This bean holds no user id or blacklist flag, so it always reports 0 and false, and
        // getUserId cannot tell report rows apart.
        return 0;
    }

    @Override
    public boolean isBlack() {
        return false;
    }
}
