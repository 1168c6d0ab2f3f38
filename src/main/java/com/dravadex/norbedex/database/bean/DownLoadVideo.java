package com.dravadex.norbedex.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A downloaded (cached) lecture video; storageType names the video store (CC or Polyv).
 */
@Entity
public class DownLoadVideo {
    @Id(autoincrement = true)
    private Long id;
    private String vid;
    private long courseId;
    private String courseName;
    private String cover;
    private long lessonId;
    private String lessonName;
    private String storageType;

    @Generated(hash = 250985792)
    public DownLoadVideo(Long id, String vid, long courseId, String courseName, String cover, long lessonId, String lessonName, String storageType) {
        this.id = id;
        this.vid = vid;
        this.courseId = courseId;
        this.courseName = courseName;
        this.cover = cover;
        this.lessonId = lessonId;
        this.lessonName = lessonName;
        this.storageType = storageType;
    }

    @Generated(hash = 428602636)
    public DownLoadVideo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVid() {
        return this.vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public long getCourseId() {
        return this.courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return this.lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getStorageType() {
        return this.storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }
}
