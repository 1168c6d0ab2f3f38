package com.norbedex.edu.net.response.bean;

/**
 * The {flag, msg} envelope of the school API; flag 0 is success.
 */
public class BaseYunduoApi {
    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return flag == 0;
    }
}
