package com.norbedex.edu.net.response.bean;

/**
 * A teacher of the home page's teacher section or of a package's teacher list.
 */
public class TeacherBean {
    long id;
    /** The teacher's id in the famous-teacher directory. */
    long ydTeacherId;
    String name;
    String headpicUrl;
    String resume;
    String teacherType;
    int courseNum;
    int stuNum;
    /** 1: the teacher is in the famous-teacher directory and has a detail page. */
    int famousTeacherFlag;

    public String getName() {
        return name;
    }

    public String getHeadpicUrl() {
        return headpicUrl;
    }

    public String getResume() {
        return resume;
    }

    public String getTeacherType() {
        return teacherType;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public int getStuNum() {
        return stuNum;
    }

    public boolean isFamousTeacher() {
        return famousTeacherFlag == 1;
    }

    public long getYDTeacherId() {
        return ydTeacherId;
    }
}
