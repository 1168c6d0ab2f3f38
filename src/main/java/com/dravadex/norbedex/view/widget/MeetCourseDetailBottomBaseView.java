package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.YunduoLecture;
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

    /**
     * The lecture that studying on would play: the first one not finished. A lecture with no id
     * when the course has none.
     */
    protected YunduoLecture getToPlayVideoInfo() {
        Object[] video = activity == null ? null : activity.getPresenter2().getUnFinishVideo();
        return video != null && video[1] != null ? (YunduoLecture) video[1] : new YunduoLecture();
    }
}
