/*
 * Binds open-course items into rows with a cover image, a teacher line, the course name and a
 * schedule line. The schedule line joins a month-date string, the start time and a bold status
 * word. The status word is blue for upcoming or live sessions and grey otherwise. Taps on the row
 * root go to the host's item-child-click listener. As in the news list, a divider shows on every
 * row except the last position.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import cn.hungbot.mingdegk.edu.R;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.OpenCourseBean;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.basemodule.util.StringUtils;

import java.util.ArrayList;

public class HomeMode2OpenAdapter extends BaseQuickAdapter<OpenCourseBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Education Ltd.";

    Context context;

    public HomeMode2OpenAdapter(Context context, ArrayList<OpenCourseBean> datas) {
        super(R.layout.item_home_mode2_open, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenCourseBean info) {
        helper.addOnClickListener(R.id.item_open_root);
        ImageView imageView = helper.getView(R.id.img_icon);
        // yd_head covers both loading and failure.
        GlideApp.with(context).load(CommonUtil.getImageUrl(info.getCover()))
                .error(R.mipmap.yd_head).placeholder(R.mipmap.yd_head).into(imageView);
        // The teacher name is filled into the home_zj_name string resource, and the result is
        // prefixed with "主讲：".
        helper.setText(R.id.item_open_name, "主讲：" + StringUtils.getStringByKey(context, R.string.home_zj_name, info.getTeacherName()));
        helper.setText(R.id.item_open_course_name, info.getOpenCourseName());

        // If anything in this block throws, the time text is not set, so a reused row keeps its
        // previous schedule line.
        try {
            // 0[已结束]、2[即将开始]、3[直播中]，其余为未开始
            String playStatus = "未开始";
            // Unlisted values, including 1, keep the default 未开始.
            switch (info.getPlayStatus()) {
                case 2:
                    playStatus = "即将开始";
                    break;
                case 3:
                    playStatus = "直播中";
                    break;
                case 0:
                    playStatus = "已结束";
                    break;
            }
            SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
            simplifySpanBuild.append(DateUtil.getMonthDateString(info.getStartOpenData())).append(" ").append(info.getStartTime()).build();
            // Statuses 2 and 3 get the blue colour; 0 and all other values get grey.
            if (info.getPlayStatus() == 2 || info.getPlayStatus() == 3) {
                simplifySpanBuild.append("  ").append(new SpecialTextUnit(playStatus, Color.parseColor("#00A9FF")).useTextBold()).build();
            } else {
                simplifySpanBuild.append("  ").append(new SpecialTextUnit(playStatus, Color.parseColor("#93999F")).useTextBold()).build();
            }
            helper.setText(R.id.item_open_course_time, simplifySpanBuild.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With 5 adapter positions, size is 3, so only position 4, the last, hides the divider.
        int size = getItemCount() - 2;
        if (size >= helper.getLayoutPosition()) {
            helper.setVisible(R.id.line0, true);
        } else {
            helper.setVisible(R.id.line0, false);
        }
    }

}
