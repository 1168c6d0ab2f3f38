package com.norbedex.edu.net.response.bean;

/**
 * The after-class exercise tied to a lecture or live lesson, in the question bank.
 */
public class CourseExerciseBean {
    static String YDHXSTRING = "示例公司";
    long id;
    /** CHAPTER or PAPER. */
    String tikuResourceType;
    long tikuResourceId;

    public long getId() {
        return id;
    }

    public String getTikuResourceType() {
        return tikuResourceType;
    }

    public long getTikuResourceId() {
        return tikuResourceId;
    }
}
