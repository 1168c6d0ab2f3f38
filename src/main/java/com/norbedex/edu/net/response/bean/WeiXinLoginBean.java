package com.norbedex.edu.net.response.bean;

/**
 * What a WeChat login answers: the login when the WeChat account is bound to a user, else only the
 * remark that names the WeChat account, to be sent along when a phone is bound to it.
 */
public class WeiXinLoginBean extends LoginBean {
    private String remark;

    public String getRemark() {
        return remark;
    }
}
