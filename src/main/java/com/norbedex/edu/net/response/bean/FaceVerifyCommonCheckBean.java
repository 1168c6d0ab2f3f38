package com.norbedex.edu.net.response.bean;

/**
 * Whether a face check is needed before an exam, and whether the user has passed it.
 */
public class FaceVerifyCommonCheckBean {

    private boolean needVerify;
    private boolean verified;
}
