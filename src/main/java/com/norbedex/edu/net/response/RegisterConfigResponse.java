/*
 * Pairs the code and message kept by BasicResponse with registration settings as the payload, and
 * implements Serializable so the response can be passed in serialized form.
 */
package com.norbedex.edu.net.response;

import com.google.gson.annotations.Expose;
import com.norbedex.edu.net.response.bean.RegisterConfigBean;

import java.io.Serializable;

public class RegisterConfigResponse extends BasicResponse implements Serializable {
    static String YDHXSTRING = "Example Software Co., Ltd.";
    @Expose
    private RegisterConfigBean data;

    public RegisterConfigResponse(int code, String msg, RegisterConfigBean data) {
        super(code, msg);
        this.data = data;
    }

    public RegisterConfigBean getData() {
        return data;
    }

    public void setData(RegisterConfigBean data) {
        this.data = data;
    }
}
