/*
 * Shows the course package header image under a back button, inflated straight into this frame so
 * the cached views are its children. A back click is passed to an optional OnClickBack listener.
 * loadImage fetches the image through Glide and falls back to a default picture on error.
 */
package com.dravadex.norbedex.view.activity.coursePackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.hungbot.mingdegk.edu.R;

import com.norbedex.edu.config.GlideApp;

public class CoursePackageTopView extends FrameLayout {

    static String YDHXSTRING = "示例公司";


    private ImageView imageView;
    /**
     * Holds a single listener: addOnClickBack replaces any earlier one, and back clicks do nothing
     * while it is null.
     */
    private OnClickBack onClickBack = null;

    public CoursePackageTopView(Context context) {
        this(context, null);
    }

    public CoursePackageTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoursePackageTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_coursepackage_top, this);
        view.findViewById(com.yunduo.video.R.id.btn_back).setOnClickListener(view1 -> {
            if (onClickBack != null) {
                onClickBack.onBack();
            }
        });

        imageView = view.findViewById(com.yunduo.video.R.id.imageView);
    }


    public void loadImage(String url) {
        GlideApp.with(getContext())
                .load(url)
                .error(R.mipmap.img_default)
                .into(imageView);
    }


    public void addOnClickBack(OnClickBack onClickBack) {
        this.onClickBack = onClickBack;
    }

    public interface OnClickBack {
        void onBack();
    }


}
