package com.norbedex.edu.net.response.bean;

/**
 * The logged-in user as user/getCurrentUser answers it: the profile, the balance and points,
 * the membership (level id, status, whether it is overdue, the level's icon) and the study plan
 * in progress.
 */
public class UserInfoBean {
    private long id;
    private String name;
    private String nickName;
    private String mobile;
    private String headPicMax;
    private String userSign;
    private String email;
    private String identityId;
    private String identityTypeCode;
    private String identityTypeName;
    private int integralRemaining;
    private double recharge;
    /** The member level held, 0 for none. */
    private int memberId;
    /** 0 while the membership is switched off. */
    private int memberStatus;
    /** "0" once the membership has run out. */
    private String vipIsOverdue;
    private String userVipConfigIco;
    /** The study plan in progress; empty or 0 when there is none. */
    private String planName;
    private int planProgress;
    private int studyCourseNum;
    private int studyHours;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadPicMax() {
        return headPicMax;
    }

    public String getUserSign() {
        return userSign;
    }

    public String getEmail() {
        return email;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getIdentityTypeCode() {
        return identityTypeCode;
    }

    public String getIdentityTypeName() {
        return identityTypeName;
    }

    public int getIntegralRemaining() {
        return integralRemaining;
    }

    public double getRecharge() {
        return recharge;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public String getVipIsOverdue() {
        return vipIsOverdue;
    }

    public String getUserVipConfigIco() {
        return userVipConfigIco;
    }

    public String getPlanName() {
        return planName;
    }

    public int getPlanProgress() {
        return planProgress;
    }

    public int getStudyCourseNum() {
        return studyCourseNum;
    }

    public int getStudyHours() {
        return studyHours;
    }
}
