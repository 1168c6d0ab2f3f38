package com.norbedex.edu.net.response.bean;

/**
 * One reward the user earned by inviting: inviteType 1 registration, 2 first purchase, 3 course
 * distribution; rewardType 0 points, 1 voucher.
 */
public class InviteMyRecordBean {
    int inviteType;
    String inviteName;
    String inviteesName;
    String createTime;
    int rewardType;
    String rewardValue;

    public int getInviteType() {
        return inviteType;
    }

    public String getInviteName() {
        return inviteName;
    }

    public String getInviteesName() {
        return inviteesName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getRewardType() {
        return rewardType;
    }

    public String getRewardValue() {
        return rewardValue;
    }
}
