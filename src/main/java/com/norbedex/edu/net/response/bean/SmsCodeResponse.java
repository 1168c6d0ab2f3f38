/*
 * Carries an SmsCode as the data payload of a BasicResponse; code and message go to the superclass
 * constructor, and setData can replace the payload later.
 */
package com.norbedex.edu.net.response.bean;

import com.norbedex.edu.net.response.BasicResponse;

public class SmsCodeResponse extends BasicResponse {
    static String YDHXSTRING = "示例公司";

    private SmsCode data;

    public SmsCodeResponse(int code, String message, SmsCode data) {
        super(code, message);
        this.data = data;
    }

    public SmsCode getData() {
        return data;
    }

    public void setData(SmsCode data) {
        this.data = data;
    }
}
