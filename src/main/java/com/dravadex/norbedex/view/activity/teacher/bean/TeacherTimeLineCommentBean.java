/*
 * Holds one reply under a teacher's post as four strings; the teacher page passes a list of them
 * to the reply dialog's adapter.
 */
package com.dravadex.norbedex.view.activity.teacher.bean;

/**
 * A reply under a teacher's post.
 */
public class TeacherTimeLineCommentBean {
    String userName;
    String headUrl;
    String commentTime;
    String content;

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getContent() {
        return content;
    }
}
