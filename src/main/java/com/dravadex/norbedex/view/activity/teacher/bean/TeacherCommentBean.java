package com.dravadex.norbedex.view.activity.teacher.bean;

/**
 * A learner's rating and comment on a teacher's course.
 */
public class TeacherCommentBean {
    String nickname;
    String headUrl;
    /** The rating, 0 to 5 stars. */
    float avgscore;
    String publicTime;
    /** The course the comment is about. */
    String classTypeName;
    String comment;

    public String getNickname() {
        return nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public float getAvgscore() {
        return avgscore;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public String getClassTypeName() {
        return classTypeName;
    }

    public String getComment() {
        return comment;
    }
}
