package com.norbedex.edu.net.response.bean;

/**
 * The tags of a Q&A class.
 */
public class QaTagBean {

    /** One tag. */
    public static class DataBean {
    }
}
