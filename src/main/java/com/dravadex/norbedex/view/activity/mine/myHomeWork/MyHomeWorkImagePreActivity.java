/*
 * Shows a swipeable, full-screen preview of a list of homework images passed in through the
 * Intent, with a one-based "current/total" counter in the title. initView reads the list and start
 * index, then picks one of two adapters depending on the edit flag. Only in edit mode is a delete
 * button shown, and it removes the current image from the same list the adapter displays. On back,
 * the possibly shortened list is returned to the caller as the activity result.
 */
package com.dravadex.norbedex.view.activity.mine.myHomeWork;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.hungbot.mingdegk.edu.R;

import com.xzh.imagepicker.view.HackyViewPager;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.mine.myHomeWork.adapter.MyHomeWorkImagePreAdapter;
import com.dravadex.norbedex.view.activity.mine.myHomeWork.adapter.MyHomeWorkNetImagePreAdapter;
import com.dravadex.norbedex.view.activity.mine.myHomeWork.adapter.UploadBean;

import java.io.Serializable;
import java.util.List;

/**
 * 图片预览界面
 */
public class MyHomeWorkImagePreActivity extends BaseActivity {

    HackyViewPager hackyViewPager;
    TextView title;
    Button toolbarLeft;
    Button imageDelete;
    /**
     * Intent extra keys shared with callers: MEDIA_DATA carries the serializable List of
     * UploadBean, and IMAGE_POSITION carries the index to open at.
     */
    public static String MEDIA_DATA = "media_data";
    public static String IMAGE_POSITION = "image_position";
    public static String IMAGE_TYPE = "image_type";
    List<UploadBean> mediaFileData;
    MyHomeWorkImagePreAdapter mImagePreViewAdapter;
    MyHomeWorkNetImagePreAdapter myHomeWorkNetImagePreAdapter;
    /**
     * Index of the page now shown. initView and onPageSelected keep it current, and the delete
     * handler reads it.
     */
    int currentPosition;
  static  String YDHXSTRING = "示例公司";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_home_work_image_pre);
        initView();
        initListener();
    }

    private void initView() {
        hackyViewPager = findViewById(R.id.my_home_work_image_pre_vp);
        title = findViewById(R.id.title);
        toolbarLeft = findViewById(R.id.toolbar_left);
        imageDelete = findViewById(R.id.toolbar_right_ib);
        //左侧返回箭头
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its natural size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(drawable, null, null, null);
        // The cast is unchecked, so the caller must put a serializable List of UploadBean under
        // MEDIA_DATA. This same list object is shown, edited by delete and handed back in
        // onBackPressed.
        mediaFileData = (List<UploadBean>) getIntent().getSerializableExtra(MEDIA_DATA);
        // With no extra, the preview opens on the first image.
        int position = getIntent().getIntExtra(IMAGE_POSITION, 0);
        // The edit flag picks both the adapter and the delete button. Only this branch creates
        // mImagePreViewAdapter, which the delete handler notifies.
        if (getIntent().getBooleanExtra(MyHomeWorkImageDataEditActivity.SHOW_EDIT, false)) {
            //显示删除按钮
            imageDelete.setVisibility(View.VISIBLE);
            Drawable drawable1 = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.yd_search_delete),
                    ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            imageDelete.setCompoundDrawables(drawable1, null, null, null);

            mImagePreViewAdapter = new MyHomeWorkImagePreAdapter(this, mediaFileData);
            hackyViewPager.setAdapter(mImagePreViewAdapter);
        }else {
            myHomeWorkNetImagePreAdapter = new MyHomeWorkNetImagePreAdapter(this, mediaFileData);
            hackyViewPager.setAdapter(myHomeWorkNetImagePreAdapter);

        }

        hackyViewPager.setCurrentItem(position);
        currentPosition = position;
        // The counter is one-based: opening at position 2 of five images shows "3/5".
        title.setText(String.format("%d/%d", position + 1, mediaFileData.size()));
    }

    private void gotoPlay(){

    }
    private void initListener() {
        hackyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The selected page is cached here so the delete button removes the image the user
                // is looking at.
                currentPosition = i;
                title.setText(String.format("%d/%d", i + 1, mediaFileData.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        toolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list makes the tap do nothing.
                if (mediaFileData.size() > 0) {
                    int position = currentPosition;
                    // Removes the shown item from the list the adapter shares.
                    // notifyDataSetChanged then makes the pager rebuild its pages from it.
                    mediaFileData.remove(position);
                    mImagePreViewAdapter.notifyDataSetChanged();
                    // After the last image is deleted the counter reads "0/0". Otherwise it reuses
                    // currentPosition: deleting the image shown as "3/5" leaves "3/4".
                    if (mediaFileData.size() == 0) {
                        title.setText(String.format("%d/%d", 0, mediaFileData.size()));
                    } else {
                        title.setText(String.format("%d/%d", currentPosition + 1, mediaFileData.size()));
                    }
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Returns the list under IMAGE_DATA with RESULT_OK before finishing, so the opening screen
        // sees any deletions. The toolbar back arrow also goes through here.
        setResult(RESULT_OK, new Intent().putExtra(MyHomeWorkImageDataEditActivity.IMAGE_DATA, (Serializable) mediaFileData));
        super.onBackPressed();
    }
}
