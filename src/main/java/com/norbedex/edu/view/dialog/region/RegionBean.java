package com.norbedex.edu.view.dialog.region;

/**
 * One choice of a region list: an id its supplier can find it by, and its name.
 */
public class RegionBean {
    private final int id;
    private final String name;

    public RegionBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
