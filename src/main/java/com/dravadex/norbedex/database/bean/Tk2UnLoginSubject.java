package com.dravadex.norbedex.database.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * An exercise record of the question bank made without login (modeType: exercise type code).
 */
@Entity
public class Tk2UnLoginSubject implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id(autoincrement = true)
    private Long id;
    private String modeType;
    private long subjectId;
    private long chapterId;
    private long sectionId;
    private int exerciseSatus;

    @Generated(hash = -1339139804)
    public Tk2UnLoginSubject(Long id, String modeType, long subjectId, long chapterId, long sectionId, int exerciseSatus) {
        this.id = id;
        this.modeType = modeType;
        this.subjectId = subjectId;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
        this.exerciseSatus = exerciseSatus;
    }

    @Generated(hash = -1822751484)
    public Tk2UnLoginSubject() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getModeType() {
        return this.modeType;
    }

    public void setModeType(String modeType) {
        this.modeType = modeType;
    }

    public long getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public long getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public long getSectionId() {
        return this.sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public int getExerciseSatus() {
        return this.exerciseSatus;
    }

    public void setExerciseSatus(int exerciseSatus) {
        this.exerciseSatus = exerciseSatus;
    }
}
