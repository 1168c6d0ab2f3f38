/*
 * Binds open-course entries into item_home_mode4_footer_open cards. Each card shows a cover image,
 * title, lecturer, start date and time, and a status badge whose color and text come from the play
 * status. When the list holds exactly one course, the card root gets full width, a fixed 112dp
 * height and 60dp side margins.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.OpenCourseBean;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;

import java.util.ArrayList;

public class HomeMode4OpenCourseAdapter extends BaseQuickAdapter<OpenCourseBean, BaseViewHolder> {

    static String YDHXSTRING = "Example Corp";
    Context context;


    public HomeMode4OpenCourseAdapter(Context activity, ArrayList<OpenCourseBean> list) {
        super(R.layout.item_home_mode4_footer_open, list);
        this.context = activity;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final OpenCourseBean item) {
        RelativeLayout root=helper.getView(R.id.item_course_root);
        // The single-item params are applied only when the data size is 1. A holder bound while
        // the list had more entries keeps whatever params its layout gave it.
        if(getData().size()==1){
            // Fresh RelativeLayout params replace the root's own, so any XML rules or margins on
            // the root are dropped. They become MATCH_PARENT width, 112dp height and 60dp left and
            // right margins, converted to pixels.
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,YDAutoSizeUtils.dp2px(112));
            params.setMargins(YDAutoSizeUtils.dp2px(60),0,YDAutoSizeUtils.dp2px(60),0);
            root.setLayoutParams(params);
        }

        helper.addOnClickListener(R.id.item_course_root);

        ImageView imageView = helper.getView(R.id.img_icon);
        {
            String image = item.getCover();
            GlideApp.with(context).load(CommonUtil.getImageUrl(image))
                    .error(R.mipmap.yd_head)
                    .centerCrop()
                    .placeholder(R.mipmap.yd_head)
                    .into(imageView);
        }
        helper.setText(R.id.item_open_title, item.getOpenCourseName());
        // 主讲: means "lecturer:" and prefixes the teacher name.
        helper.setText(R.id.item_open_name, "主讲:" + item.getTeacherName());
        // The start date is formatted by DateUtil with FORMATOR_MONTH_PUBLIC_DATE, then joined by
        // two spaces to the start time string as given.
        helper.setText(R.id.item_open_course_time, DateUtil.getMonthDateString(item.getStartOpenData(), DateUtil.FORMATOR_MONTH_PUBLIC_DATE) + "  " + item.getStartTime());

        TextView playStatus = helper.getView(R.id.item_open_course_status);
        // The text defaults to 未开始 (not started), which status 1 and any unlisted status keep. An
        // unlisted status also leaves the badge background as the recycled holder had it.
        String stateText = "未开始";
        // Status 1 is gray with the default text. Status 2 is blue with 即将开始 (starting soon), 3 is
        // blue with 直播中 (live), and 0 is gray with 已结束 (ended).
        switch (item.getPlayStatus()) {
            case 1:
                CommonUtil.setGradientDrawable(playStatus, R.color.gray_five);
                break;
            case 2:
                CommonUtil.setGradientDrawable(playStatus, R.color.blue);
                stateText = "即将开始";
                break;
            case 3:
                CommonUtil.setGradientDrawable(playStatus, R.color.blue);
                stateText = "直播中";
                break;
            case 0:
                CommonUtil.setGradientDrawable(playStatus, R.color.gray_five);
                stateText = "已结束";
            default:
                break;
        }
        playStatus.setText(stateText);

    }


}
