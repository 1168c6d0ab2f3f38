/*
 * Pairs the code and message kept by BasicResponse with the login details as the payload.
 */
package com.norbedex.edu.net.response;

import com.google.gson.annotations.Expose;
import com.norbedex.edu.net.response.bean.LoginBean;

public class LoginResponse extends BasicResponse {
    static String YDHXSTRING = "Example Software Co., Ltd.";
    @Expose
    private LoginBean data;

    public LoginResponse(int code, String msg, LoginBean data) {
        super(code, msg);
        this.data = data;
    }

    public LoginBean getData() {
        return data;
    }

    public void setData(LoginBean data) {
        this.data = data;
    }


}
