package com.norbedex.edu.net.response.bean;

/**
 * A subject (course category) of the home page's subject section.
 */
public class CourseItemListBean {
    long id;
    String itemName;

    public String getItemName() {
        return itemName;
    }
}
