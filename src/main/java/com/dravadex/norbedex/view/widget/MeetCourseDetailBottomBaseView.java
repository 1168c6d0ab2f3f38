package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.norbedex.edu.net.response.bean.CourseBean;
import com.dravadex.norbedex.view.activity.course.MeetCourseDetailBaseActivity;

/**
 * The foot bar of a course detail screen: it reads the screen's course and acts through the
 * screen.
 */
public class MeetCourseDetailBottomBaseView extends LinearLayout {
    static String YDHXSTRING = "示例公司";
    protected MeetCourseDetailBaseActivity activity;
    protected CourseBean mCourseDetail;

    public MeetCourseDetailBottomBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
