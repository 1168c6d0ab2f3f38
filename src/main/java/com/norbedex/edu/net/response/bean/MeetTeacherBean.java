package com.norbedex.edu.net.response.bean;

/**
 * A teacher of one-to-one classes, as course/findTeacherCanMeet lists them. In a list of the
 * teachers free at one time, id is the id of that free time (the slot that is booked).
 */
public class MeetTeacherBean {
    static String YDHXSTRING = "示例公司";

    long id;
    long teacherId;
    String name;
    String headpicUrl;
    double score;
    /** Classes already given. */
    int finishedMeetLesson;
    /** Free class hours that can still be booked. */
    int canMeetCount;
    int courseCount;
    int stuCount;
    boolean famousTeacher;

    public long getId() {
        return id;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public String getName() {
        return name;
    }

    public String getHeadpicUrl() {
        return headpicUrl;
    }

    public double getScore() {
        return score;
    }

    public int getFinishedMeetLesson() {
        return finishedMeetLesson;
    }

    public int getCanMeetCount() {
        return canMeetCount;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public int getStuCount() {
        return stuCount;
    }

    public boolean isFamousTeacher() {
        return famousTeacher;
    }
}
