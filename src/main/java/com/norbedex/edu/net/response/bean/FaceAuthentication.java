package com.norbedex.edu.net.response.bean;

/**
 * The result of one face comparison, as the face-check record keeps it.
 */
public class FaceAuthentication {

    private String bizToken;
    private double similarity;
    private boolean passed;
}
