/*
 * Mutable request payload for a lesson slot: a long date, start and end times as strings, an int
 * named teachers and a list of integer ids. Each field has a plain getter and setter with no
 * validation or defaults.
 */
package com.norbedex.edu.net.response.bean;

import java.util.List;

public class RequestMeetHouBean {

    static String YDHXSTRING = "示例公司";

    long lessonDate;
    String lessonTimeStart;
    String lessonTimeEnd;

    int teachers;

    List<Integer> meetIdArr;

    public int getTeachers() {
        return teachers;
    }

    public void setTeachers(int teachers) {
        this.teachers = teachers;
    }

    public long getLessonDate() {
        return lessonDate;
    }

    public void setLessonDate(long lessonDate) {
        this.lessonDate = lessonDate;
    }

    public String getLessonTimeStart() {
        return lessonTimeStart;
    }

    public void setLessonTimeStart(String lessonTimeStart) {
        this.lessonTimeStart = lessonTimeStart;
    }

    public String getLessonTimeEnd() {
        return lessonTimeEnd;
    }

    public void setLessonTimeEnd(String lessonTimeEnd) {
        this.lessonTimeEnd = lessonTimeEnd;
    }

    public List<Integer> getMeetIdArr() {
        return meetIdArr;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getMeetIdArr.
     */
    public void setMeetIdArr(List<Integer> meetIdArr) {
        this.meetIdArr = meetIdArr;
    }
}
