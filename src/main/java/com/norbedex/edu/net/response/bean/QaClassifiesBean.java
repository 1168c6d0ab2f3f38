package com.norbedex.edu.net.response.bean;

/**
 * The Q&A circle's classes.
 */
public class QaClassifiesBean {

    public static class DataBean {

        /** One class of questions. */
        public static class QcListBean {
        }
    }
}
