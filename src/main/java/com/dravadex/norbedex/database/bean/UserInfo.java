package com.dravadex.norbedex.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The logged-in user (the first row is the current user).
 */
@Entity
public class UserInfo {
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String nickName;
    private String mobile;
    private String headPicMax;
    private String userSign;
    private String identityId;
    private String identityTypeCode;
    private int integralRemaining;
    private double recharge;

    @Generated(hash = 102775807)
    public UserInfo(Long id, String name, String nickName, String mobile, String headPicMax, String userSign, String identityId, String identityTypeCode, int integralRemaining, double recharge) {
        this.id = id;
        this.name = name;
        this.nickName = nickName;
        this.mobile = mobile;
        this.headPicMax = headPicMax;
        this.userSign = userSign;
        this.identityId = identityId;
        this.identityTypeCode = identityTypeCode;
        this.integralRemaining = integralRemaining;
        this.recharge = recharge;
    }

    @Generated(hash = 751199108)
    public UserInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadPicMax() {
        return this.headPicMax;
    }

    public void setHeadPicMax(String headPicMax) {
        this.headPicMax = headPicMax;
    }

    public String getUserSign() {
        return this.userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public String getIdentityId() {
        return this.identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getIdentityTypeCode() {
        return this.identityTypeCode;
    }

    public void setIdentityTypeCode(String identityTypeCode) {
        this.identityTypeCode = identityTypeCode;
    }

    public int getIntegralRemaining() {
        return this.integralRemaining;
    }

    public void setIntegralRemaining(int integralRemaining) {
        this.integralRemaining = integralRemaining;
    }

    public double getRecharge() {
        return this.recharge;
    }

    public void setRecharge(double recharge) {
        this.recharge = recharge;
    }
}
