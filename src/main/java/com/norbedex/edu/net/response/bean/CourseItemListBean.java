package com.norbedex.edu.net.response.bean;

/**
 * A subject (course category) of the home page's subject section.
 */
public class CourseItemListBean {
    long id;
    String itemName;
    /** The category's code, as the course lists filter by it. */
    String categoryCode;

    public String getItemName() {
        return itemName;
    }

    public String getCategoryCode() {
        return categoryCode;
    }
}
