package com.norbedex.edu.net.response;

import com.google.gson.annotations.Expose;

/**
 * The {flag, msg} part of a reply; flag 0 is success.
 */
public class BasicResponse {
    @Expose
    private int flag;
    @Expose
    private String msg;

    public BasicResponse(int flag, String msg) {
        this.flag = flag;
        this.msg = msg;
    }

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
