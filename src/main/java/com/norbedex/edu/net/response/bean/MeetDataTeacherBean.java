package com.norbedex.edu.net.response.bean;

import java.util.List;

/**
 * One page of course/findTeacherCanMeet: the teachers and where the paging stands.
 */
public class MeetDataTeacherBean {
    static String YDHXSTRING = "示例公司";

    int pageNo;
    int totalPage;
    List<MeetTeacherBean> teachers;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<MeetTeacherBean> getTeachers() {
        return teachers;
    }
}
