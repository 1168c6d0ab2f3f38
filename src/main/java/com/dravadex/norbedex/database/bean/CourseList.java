package com.dravadex.norbedex.database.bean;

/**
 * A course category (subject) of the school; diciplineId is the discipline it belongs to.
 */
public class CourseList {
    private long id;
    private String name;
    private long diciplineId;

    public CourseList(long id, String name, long diciplineId) {
        this.id = id;
        this.name = name;
        this.diciplineId = diciplineId;
    }

    public CourseList() {
    }
}
