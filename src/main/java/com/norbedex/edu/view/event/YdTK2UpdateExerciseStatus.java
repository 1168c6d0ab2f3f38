/*
 * Describes an exercise-status update in one of two shapes, picked by the constructor. The
 * four-argument form sets flag to 0 and fills chapter, section, type and record. The two-argument
 * form sets flag to 1 and fills only type and record, leaving chapterId and sectionId at 0.
 * Receivers should check getFlag before using the chapter and section IDs. Every field has a
 * setter, flag included, so any of them can change after construction.
 */
package com.norbedex.edu.view.event;

import com.norbedex.edu.view.typeEnum.YdTk2ExerciseTypeEnum;

public class YdTK2UpdateExerciseStatus {
    static String YDHXSTRING = "示例企业";
    int flag = 0;//0: chapter/section update, 1: update by record only
    long recordId;
    long chapterId;
    long sectionId;
    YdTk2ExerciseTypeEnum typeEnum;

    public YdTK2UpdateExerciseStatus(long chapterId, long sectionId,YdTk2ExerciseTypeEnum typeEnum,long recordId) {
        this.flag = 0;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
        this.recordId = recordId;
        this.typeEnum = typeEnum;
    }

    public YdTK2UpdateExerciseStatus(YdTk2ExerciseTypeEnum typeEnum,long recordId) {
        this.flag = 1;
        this.typeEnum = typeEnum;
        this.recordId = recordId;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Changing flag does not fill or clear the chapter and section IDs. Setting it to 0 on a
     * record-only instance therefore leaves both IDs at 0.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public YdTk2ExerciseTypeEnum getTypeEnum() {
        return typeEnum;
    }

    public void setTypeEnum(YdTk2ExerciseTypeEnum typeEnum) {
        this.typeEnum = typeEnum;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }
}
