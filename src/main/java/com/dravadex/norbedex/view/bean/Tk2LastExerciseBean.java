package com.dravadex.norbedex.view.bean;

/**
 * One exercise record: where it was made (section 0: the chapter itself), its type and status.
 */
public class Tk2LastExerciseBean {

    private long id;
    private long chapterId;
    private long sectionId;
    private int exerciseStatus;
    private String exerciseType;

    public long getId() {
        return id;
    }

    public long getChapterId() {
        return chapterId;
    }

    public long getSectionId() {
        return sectionId;
    }

    public int getExerciseStatus() {
        return exerciseStatus;
    }

    public String getExerciseType() {
        return exerciseType;
    }
}
