package com.dravadex.norbedex.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A user's exercise record as the server sends it.
 */
@Entity
public class TikuUserExerciseNet {
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private long subjectId;
    private String exerciseType;
    private int exerciseStatus;

    @Generated(hash = -83315644)
    public TikuUserExerciseNet(Long id, String userId, long subjectId, String exerciseType, int exerciseStatus) {
        this.id = id;
        this.userId = userId;
        this.subjectId = subjectId;
        this.exerciseType = exerciseType;
        this.exerciseStatus = exerciseStatus;
    }

    @Generated(hash = -768624388)
    public TikuUserExerciseNet() {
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

    public long getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getExerciseType() {
        return this.exerciseType;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }

    public int getExerciseStatus() {
        return this.exerciseStatus;
    }

    public void setExerciseStatus(int exerciseStatus) {
        this.exerciseStatus = exerciseStatus;
    }
}
