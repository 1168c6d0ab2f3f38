package com.norbedex.edu.net.response.bean;

/**
 * A teacher of a course: the course detail's teacher list, and the one-to-one booking's teacher
 * list with the teacher's bookable hours.
 */
public class MeetTeacherBean {
    long id;
    /** The teacher's id in the booking records. */
    long teacherId;
    String name;
    String headpicUrl;
    float score;
    /** How many courses the teacher gives, and how many learners they have. */
    int courseCount;
    int stuCount;
    /** One-to-one lessons done, and hours still bookable. */
    int finishedMeetLesson;
    int canMeetCount;
    /** 1: the teacher is in the famous-teacher directory and has a page. */
    int famousTeacherFlag;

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

    public float getScore() {
        return score;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public int getStuCount() {
        return stuCount;
    }

    public int getFinishedMeetLesson() {
        return finishedMeetLesson;
    }

    public int getCanMeetCount() {
        return canMeetCount;
    }

    public boolean isFamousTeacher() {
        return famousTeacherFlag == 1;
    }
}
