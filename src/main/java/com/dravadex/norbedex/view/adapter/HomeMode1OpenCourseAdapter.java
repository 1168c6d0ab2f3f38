/*
 * Binds open-course cards: a cover image, the teacher name placed into a string resource, the
 * course name, and a time line that joins the start date, the start time and a live-status label.
 * When the list holds a single card, that card is resized to full width and 165dp high, with 60dp
 * side margins.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import cn.hungbot.mingdegk.edu.R;
import cn.iwgang.simplifyspan.SimplifySpanBuild;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.OpenCourseBean;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.basemodule.util.StringUtils;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;

import java.util.ArrayList;

/**
 * 公开课
 */

public class HomeMode1OpenCourseAdapter extends BaseQuickAdapter<OpenCourseBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Corp";

    Context context;

    public HomeMode1OpenCourseAdapter(Context context, @Nullable ArrayList<OpenCourseBean> data) {
        super(R.layout.item_home_mode1_footer_open, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, OpenCourseBean item) {
        RelativeLayout rlRoot = (RelativeLayout) helper.getView(com.gensee.demo.R.id.item_course_root );

        // The check reads getData, so it depends on the size of the whole list and not on this
        // row. The new params replace whatever layout params the root had before.
        if(getData().size()==1){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, YDAutoSizeUtils.dp2px(165));
            params.setMargins(YDAutoSizeUtils.dp2px(60) , 0 , YDAutoSizeUtils.dp2px(60) , 0);
            rlRoot.setLayoutParams(params);
        }

        helper.addOnClickListener(com.gensee.demo.R.id.item_course_root);

        ImageView imgIcon = helper.getView(com.yunduo.video.R.id.img_icon);
        GlideApp.with(context)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .error(R.mipmap.yd_head)
                .centerCrop()
                .placeholder(R.mipmap.yd_head)
                .into(imgIcon);
        // The teacher name is inserted into the home_zj_name string resource through
        // StringUtils.getStringByKey.
        helper.setText(R.id.item_open_name, StringUtils.getStringByKey(context, R.string.home_zj_name, item.getTeacherName()));
        helper.setText(R.id.item_open_course_name, item.getOpenCourseName());
        String labelTxt = "未开始";
        int playStatus = item.getPlayStatus();
        // Status 0 means ended, 1 not started, 2 starting soon and 3 live. Any other value keeps
        // the 未开始 default.
        switch (playStatus) {
            case 0:
                labelTxt = "已结束";
                break;
            case 1:
                labelTxt = "未开始";
                break;
            case 2:
                labelTxt = "即将开始";
                break;
            case 3:
                labelTxt = "直播中";
                break;
        }

        // A start date that cannot be formatted prints the stack trace, and the time text shows
        // only the status.
        try {
            SimplifySpanBuild spanBuild = new SimplifySpanBuild();
            // The text reads the month-day string of the start date, a space, the start time, two
            // spaces, then the status label.
            spanBuild.append(DateUtil.getMonthDateString(item.getStartOpenData()))
                    .append(" ").append(item.getStartTime()).append("  ")
                    .append(labelTxt).build();
            helper.setText(R.id.item_open_course_time, spanBuild.build());
        }catch (Exception e){
            e.printStackTrace();
            helper.setText(R.id.item_open_course_time, labelTxt);
        }



    }
}
