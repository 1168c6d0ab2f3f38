package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.norbedex.edu.util.CommonUtil;

/**
 * The exam entry of a bought course or package: a title and a button that opens the user's
 * exams.
 */
public class CourseExamAndTestView extends LinearLayout {
    static String YDHXSTRING = "示例公司";
    /** The user's exams, in the question bank. */
    static final String EXAM_PAGE = "com.dravadex.norbedex.view.activity.tkTwo.myexam.YdTk2MyExamActivity";
    private final TextView mTitle;

    public CourseExamAndTestView(Context context) {
        this(context, null);
    }

    public CourseExamAndTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTitle = new TextView(context);
        mTitle.setTextColor(CommonUtil.getColor(R.color.black_2a));
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView enter = new TextView(context);
        enter.setText(R.string.course_exam_enter);
        enter.setTextColor(CommonUtil.getColor(R.color.blue));
        enter.setOnClickListener(v -> getContext().startActivity(new Intent().setClassName(getContext(), EXAM_PAGE)));
        addView(enter);
        int padding = CommonUtil.dip2px(context, 12);
        setPadding(padding, padding, padding, padding);
    }

    /** @param type 1 a course, 2 a package */
    public void setViewData(int type) {
        mTitle.setText(R.string.course_exam_title);
    }
}
