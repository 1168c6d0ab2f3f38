/*
 * Holder for WeChat binding state: app id, bound flag, switch flag, nickname, platform type and QR
 * code information, all through plain getters and setters. binding and openSwitch are independent
 * booleans, so bound with the switch off, and the reverse, can both be represented.
 */
package com.dravadex.norbedex.view.bean;

public class WXBindBean {

    static String YDHXSTRING = "Example Co.";
    private String appId;//微信公众号平台id
    private boolean binding;//微信绑定状态: true=已绑定，false=未绑定
    private boolean openSwitch;//是否打开微信：true=打开，false=关闭
    private String userNickname;//微信昵称
    /**
     * Plain text; the two values listed beside the field are not enforced here.
     */
    private String platformType;//平台: officialaccount = 微信公众号, mobileapp = APP微信登录 ;
    private String wxCode;//微信二维码信息;

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public boolean isOpenSwitch() {
        return openSwitch;
    }

    public void setOpenSwitch(boolean openSwitch) {
        this.openSwitch = openSwitch;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean isBinding() {
        return binding;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }
}
