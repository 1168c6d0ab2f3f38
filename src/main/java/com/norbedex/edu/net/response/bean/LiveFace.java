package com.norbedex.edu.net.response.bean;

/**
 * A live or face-to-face lesson of a course, with its room on a live platform.
 */
public class LiveFace {
    static String YDHXSTRING = "示例公司";
    long lessonId;
    String lessonName;
    String lessonDate;
    String lessonTimeStart;
    String lessonTimeEnd;
    String teacherName;
    /** 1 live now, 2 ended (replay), 3 not begun. */
    Integer status;
    /** zs, gh, ht, bjy, cc or blvs. */
    String liveCompanyType;
    String liveroomNo;
    String liveroomIdGh;
    int isHasReplay;
    int watchPlaybackFlag;
    int delFlag;
    boolean meetIsEmpty;

    public long getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getLessonDate() {
        return lessonDate;
    }

    public String getLessonTimeStart() {
        return lessonTimeStart;
    }

    public String getLessonTimeEnd() {
        return lessonTimeEnd;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public Integer getStatus() {
        return status;
    }

    public String getLiveCompanyType() {
        return liveCompanyType == null ? "" : liveCompanyType;
    }

    public String getLiveroomNo() {
        return liveroomNo;
    }

    public String getLiveroomIdGh() {
        return liveroomIdGh;
    }

    /** 1 when a replay exists. */
    public int isHasReplay() {
        return isHasReplay;
    }

    public int getWatchPlaybackFlag() {
        return watchPlaybackFlag;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public boolean isMeetIsEmpty() {
        return meetIsEmpty;
    }
}
