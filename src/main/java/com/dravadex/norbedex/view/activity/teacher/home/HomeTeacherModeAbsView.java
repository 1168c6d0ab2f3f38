/*
 * Base frame for the home teacher modes. The constructor stores the context and then calls
 * initView, so each subclass inflates its layout and sets mTitle during construction. Callers then
 * pass data through setNewData and a title through setTitle, and can register one listener for the
 * more link.
 */
package com.dravadex.norbedex.view.activity.teacher.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

public abstract class HomeTeacherModeAbsView extends FrameLayout {

    static String YDHXSTRING = "Example Corp";

    protected TextView mTitle;

    protected Context context;

    protected OnMoreClickListener listener;

    public void setOnMoreListener(OnMoreClickListener listener) {
        this.listener = listener;
    }

    public HomeTeacherModeAbsView(Context context) {
        this(context, null);
    }

    public HomeTeacherModeAbsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTeacherModeAbsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    protected abstract void initView();

    public abstract void setNewData(List<HomeTeacherBean> list);

    public void setTitle(String title) {
        // mTitle stays null when a subclass does not find a title view, and the text is then
        // ignored.
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public interface OnMoreClickListener {
        public void onMoreClick();
    }
}
