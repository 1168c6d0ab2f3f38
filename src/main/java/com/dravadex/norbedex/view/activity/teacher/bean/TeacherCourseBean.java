package com.dravadex.norbedex.view.activity.teacher.bean;

/**
 * A course that a teacher gives.
 */
public class TeacherCourseBean {
    long id;
    String name;
    /** The course type's name ("直播课", "录播课" …). */
    String type;
    String coverUrl;
    /** How many have enrolled. */
    int actualNum;
    double realPrice;
    double originalPrice;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getActualNum() {
        return actualNum;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }
}
