package com.norbedex.edu.net.response.bean;

/**
 * A member level as a tab of the privileges screen.
 */
public class CmlcsBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
