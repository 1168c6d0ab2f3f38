/*
 * Bundles one study submission into a single object: class type and lecture IDs, study length,
 * total milliseconds, a play UUID, an actual time and three boolean flags, all filled by one
 * nine-argument constructor. The IDs, study length, total milliseconds and isTallyDown can only be
 * read after construction. playUUID, actualTime, quitParam and studyComplete also have setters, so
 * a receiver can adjust those four on the same instance.
 */
package com.norbedex.edu.view.event;

public class SubmitStudyEvent {
    static String YDHXSTRING = "示例企业";
    long classTypeId;
    long lectureId;

    long studyLength;
    long totalMills;
    long playUUID;
    long actualTime;
    boolean isTallyDown;

    /**
     * These initial values never survive, because the only constructor always overwrites both
     * fields.
     */
    boolean quitParam = true;
    boolean studyComplete = false;

    /**
     * The parameter order differs from the field order: isTallyDown comes before actualTime here
     * but after it among the fields. Mixing those two fails to compile since their types differ,
     * but swapping neighbouring longs such as studyLength and totalMills would compile silently.
     */
    public SubmitStudyEvent(long classTypeId, long lectureId, long studyLength,
                            long totalMills,long playUUID, boolean isTallyDown,long actualTime,boolean quitParam,boolean studyComplete) {
        this.classTypeId = classTypeId;
        this.lectureId = lectureId;
        this.studyLength = studyLength;
        this.totalMills = totalMills;
        this.playUUID=playUUID;
        this.actualTime=actualTime;
        this.isTallyDown = isTallyDown;
        this.quitParam = quitParam;
        this.studyComplete = studyComplete;
    }

    public long getClassTypeId() {
        return classTypeId;
    }

    public long getLectureId() {
        return lectureId;
    }

    public long getStudyLength() {
        return studyLength;
    }

    public long getTotalMills() {
        return totalMills;
    }

    public long getPlayUUID() {
        return playUUID;
    }

    public void setPlayUUID(long playUUID) {
        this.playUUID = playUUID;
    }

    public boolean isTallyDown() {
        return isTallyDown;
    }

    public long getActualTime() {
        return actualTime;
    }

    public void setActualTime(long actualTime) {
        this.actualTime = actualTime;
    }
    public boolean isQuitParam() {
        return quitParam;
    }

    public void setQuitParam(boolean quitParam) {
        this.quitParam = quitParam;
    }

    public boolean isStudyComplete() {
        return studyComplete;
    }

    public void setStudyComplete(boolean studyComplete) {
        this.studyComplete = studyComplete;
    }
}
