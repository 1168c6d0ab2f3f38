package com.dravadex.norbedex.view.activity.mine.myHomeWork.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;

/**
 * Pages through the pictures picked on the device for a homework answer, one picture a page.
 * The list may shrink while shown (a picture deleted): every page is then made again.
 */
public class MyHomeWorkImagePreAdapter extends PagerAdapter {
    protected final Activity activity;
    protected final List<UploadBean> data;

    public MyHomeWorkImagePreAdapter(Activity activity, List<UploadBean> data) {
        this.activity = activity;
        this.data = data;
    }

    /** What the page of this file shows: the picture on the device. */
    protected Object source(UploadBean bean) {
        return new File(bean.getPath());
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(activity).load(source(data.get(position))).error(R.mipmap.img_default).into(image);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
