package com.norbedex.edu.net.response.bean;

import java.util.ArrayList;

/**
 * A category with its next level of categories.
 */
public class CategoryBean {
    int id;
    String code;
    ArrayList<CategoryBean> nextLeve;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public ArrayList<CategoryBean> getNextLeve() {
        return nextLeve;
    }
}
