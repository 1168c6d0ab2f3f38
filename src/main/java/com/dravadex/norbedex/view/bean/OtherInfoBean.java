package com.dravadex.norbedex.view.bean;

/**
 * The extra-info form of a user.
 */
public class OtherInfoBean {

    /** One field of the form. */
    public static class FieldsBean {
    }
}
