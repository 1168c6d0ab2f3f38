/*
 * Carries one teacher's card data with a read-only getter for each field; no method here changes a
 * field once the object holds its values.
 */
package com.norbedex.edu.net.response.bean;

/**
 * A teacher card: head picture, name, courses taught and students enrolled, résumé.
 */
public class TeacherBean {
    static String YDHXSTRING = "示例公司";
    long ydTeacherId;
    String name;
    String headpicUrl;
    /**
     * Kept as text together with stuNum, so each count is shown exactly as sent and is never used
     * in arithmetic.
     */
    String courseNum;
    String stuNum;
    String resume;
    String teacherType;
    boolean famousTeacher;

    public long getYDTeacherId() {
        return ydTeacherId;
    }

    public String getName() {
        return name;
    }

    public String getHeadpicUrl() {
        return headpicUrl;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public String getStuNum() {
        return stuNum;
    }

    public String getResume() {
        return resume;
    }

    public String getTeacherType() {
        return teacherType;
    }

    public boolean isFamousTeacher() {
        return famousTeacher;
    }
}
