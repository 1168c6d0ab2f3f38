package com.dravadex.norbedex.view.activity.course;

import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.LiveFace;
import com.norbedex.edu.net.response.bean.VideoCourseBean;
import com.norbedex.edu.net.response.bean.YunduoLecture;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.presenter.MeetDetail2Presenter;

/**
 * A course detail screen as its foot bar, lesson lists and teacher cards see it: the course
 * shown, its presenter, and the ways into its live lessons and recorded lectures.
 */
public abstract class MeetCourseDetailBaseActivity extends BaseActivity {
    static String YDHXSTRING = "示例公司";
    /** The course, and the package it was opened from (0 when none). */
    long classTypeId;
    int coursePkgId;
    CourseBean mCourseDetail;

    public CourseBean getmCourseDetail() {
        return mCourseDetail;
    }

    public long getClassTypeId() {
        return classTypeId;
    }

    public abstract MeetDetail2Presenter getPresenter();

    public abstract MeetDetail2Presenter getPresenter2();

    /** Enters the live lesson the foot bar points at. */
    public abstract void toLivePage();

    /** Enters a live lesson or its replay. */
    public abstract void toLiveLesson(LiveFace liveFace);

    /**
     * Plays a lecture of a chapter.
     *
     * @param fromBottom the foot bar's study button asked for it
     */
    public abstract void onVideoClick(VideoCourseBean videoCourseBean, YunduoLecture lecture, boolean fromBottom);
}
