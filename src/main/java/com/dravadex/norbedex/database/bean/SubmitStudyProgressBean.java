package com.dravadex.norbedex.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Study progress of a lesson waiting to be sent to the server.
 */
@Entity
public class SubmitStudyProgressBean {
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private long courseId;
    private long lessonId;
    private long playTime;

    @Generated(hash = -1725439618)
    public SubmitStudyProgressBean(Long id, String userId, long courseId, long lessonId, long playTime) {
        this.id = id;
        this.userId = userId;
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.playTime = playTime;
    }

    @Generated(hash = 195650838)
    public SubmitStudyProgressBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getCourseId() {
        return this.courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public long getPlayTime() {
        return this.playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }
}
