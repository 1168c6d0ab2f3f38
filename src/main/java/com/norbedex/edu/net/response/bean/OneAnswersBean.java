package com.norbedex.edu.net.response.bean;

/**
 * The answers of a question's detail: a DataBean is one answer, a TwoAnswersBean a reply to it.
 */
public class OneAnswersBean {

    public static class DataBean {

        public static class TwoAnswersBean {
        }
    }
}
