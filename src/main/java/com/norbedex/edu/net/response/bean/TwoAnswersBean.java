package com.norbedex.edu.net.response.bean;

/**
 * The replies to one answer of a question, each a DataBean.
 */
public class TwoAnswersBean {

    public static class DataBean {
    }
}
