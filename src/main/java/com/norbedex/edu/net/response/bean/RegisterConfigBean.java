/*
 * Holds the registration options: three Integer switches, set through the constructor or setters,
 * plus an app id and an agreement URL. The is…Register methods turn each switch into a boolean by
 * comparing it with 1, so 0, 2 or any other value reads as false.
 */
package com.norbedex.edu.net.response.bean;

import java.io.Serializable;

/**
 * 注册配置
 */
public class RegisterConfigBean implements Serializable {
    static String YDHXSTRING = "示例公司";

    private Integer mobileFlag;//手机注册配置 1开启
    private Integer usernameFlag;//用户名注册配置 1开启
    private Integer closeFlag;//关闭注册 1是

    private String appid;

    /**
     * ->  协议url
     */
    private String protocolUrl;

    /**
     * appid and protocolUrl are not set here and stay null until their setters are called.
     */
    public RegisterConfigBean(Integer mobileFlag, Integer usernameFlag, Integer closeFlag) {
        this.mobileFlag = mobileFlag;
        this.usernameFlag = usernameFlag;
        this.closeFlag = closeFlag;
    }

    public Integer getMobileFlag() {
        return mobileFlag;
    }

    public void setMobileFlag(Integer mobileFlag) {
        this.mobileFlag = mobileFlag;
    }

    public Integer getUsernameFlag() {
        return usernameFlag;
    }

    public void setUsernameFlag(Integer usernameFlag) {
        this.usernameFlag = usernameFlag;
    }

    public Integer getCloseFlag() {
        return closeFlag;
    }

    public void setCloseFlag(Integer closeFlag) {
        this.closeFlag = closeFlag;
    }

    /**
     * The Integer is unboxed for the comparison, so a null flag throws NullPointerException
     * instead of returning false. The same holds for the two checks below.
     */
    public boolean isMobileRegister(){
        return mobileFlag == 1;
    }
    public boolean isUsernameRegister(){
        return usernameFlag == 1;
    }
    public boolean isCloseRegister(){
        return closeFlag == 1;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
