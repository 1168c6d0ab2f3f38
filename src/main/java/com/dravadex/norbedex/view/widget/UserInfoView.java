package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

/**
 * One row of the profile and settings lists: a title on the left, a value on the right and a
 * forward arrow, all taken from the layout (app:userInfoTitle, app:userInfoContent,
 * app:userInfoArrow).
 */
public class UserInfoView extends LinearLayout {

    public UserInfoView(Context context) {
        this(context, null);
    }

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.widget_row_height));
        inflate(context, R.layout.view_user_info, this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserInfoView);
        ((TextView) findViewById(R.id.user_info_title)).setText(a.getString(R.styleable.UserInfoView_userInfoTitle));
        ((TextView) findViewById(R.id.user_info_content)).setText(a.getString(R.styleable.UserInfoView_userInfoContent));
        findViewById(R.id.user_info_arrow).setVisibility(
                a.getBoolean(R.styleable.UserInfoView_userInfoArrow, true) ? VISIBLE : GONE);
        a.recycle();
    }

    /** The value shown on the right. */
    public void setContent(CharSequence content) {
        ((TextView) findViewById(R.id.user_info_content)).setText(content);
    }
}
