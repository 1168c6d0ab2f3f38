/*
 * Serializable verification-code result holding the code string, a uuid and an int registered
 * field. The constructor sets the code and uuid. registered stays 0 until setRegistered is called
 * or a deserializer fills it.
 */
package com.norbedex.edu.net.response.bean;

import java.io.Serializable;

/**
 * 验证码
 */
public class SmsCode implements Serializable {

    static String YDHXSTRING = "示例公司";

    private int registered;
    private String smsCode;
    private String uuid;

    public SmsCode(String smsCode, String uuid) {
        this.smsCode = smsCode;
        this.uuid = uuid;
    }

    public int getRegistered() {
        return registered;
    }

    public void setRegistered(int registered) {
        this.registered = registered;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
