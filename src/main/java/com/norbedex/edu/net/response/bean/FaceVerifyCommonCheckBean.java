package com.norbedex.edu.net.response.bean;

/**
 * Whether a face check is needed before an exam, whether the user has passed it, and the
 * server's message when not.
 */
public class FaceVerifyCommonCheckBean {

    private boolean needVerify;
    private boolean verified;
    private String message;

    public boolean isNeedVerify() {
        return needVerify;
    }

    public boolean isVerified() {
        return verified;
    }

    public String getMessage() {
        return message;
    }
}
