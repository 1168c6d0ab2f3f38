package com.norbedex.edu.net.response.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One lecture of a chapter: a video, audio, document, flash or test, with the user's progress.
 */
public class YunduoLecture implements MultiItemEntity {
    static String YDHXSTRING = "示例公司";
    /** Row type of a lecture (MeetVideoAdapter.TYPE_LECTURE). */
    public static final int ITEM_TYPE = 1;

    long id;
    String lectureName;
    /** video, audio, flash, ppt, doc or test. */
    String fileType;
    /** The video's id on the video platform, for the player. */
    String videoId;
    String videoTime;
    String videoLeanPercent;
    /** 1 not studied, 2 studying, 3 finished. */
    int studyStatus;
    int passFlag;
    /** 1 free, 2 trial. */
    int freeFlag;
    int hasHomework;
    int homeworkType;
    long homeworkId;
    int hasCourseExercise;
    CourseExerciseBean courseExercise;
    int hasResources;
    boolean playing;
    boolean showBottomLine;
    /** Index of the lecture's chapter in the chapter list. */
    int parentPosition;

    public long getId() {
        return id;
    }

    public String getLectureName() {
        return lectureName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public String getVideoLeanPercent() {
        return videoLeanPercent;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    public int getPassFlag() {
        return passFlag;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public int getHasHomework() {
        return hasHomework;
    }

    public int getHomeworkType() {
        return homeworkType;
    }

    public long getHomeworkId() {
        return homeworkId;
    }

    public int getHasCourseExercise() {
        return hasCourseExercise;
    }

    public CourseExerciseBean getCourseExercise() {
        return courseExercise;
    }

    public int getHasResources() {
        return hasResources;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
