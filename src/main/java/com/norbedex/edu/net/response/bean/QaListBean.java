package com.norbedex.edu.net.response.bean;

/**
 * A page of the Q&A circle.
 */
public class QaListBean {

    /** One question of the circle. */
    public static class DataBean {
    }
}
