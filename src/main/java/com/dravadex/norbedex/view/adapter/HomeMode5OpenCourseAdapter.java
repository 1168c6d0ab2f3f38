/*
 * Fills one open-course row per entry: it loads the cover into the icon, writes the lesson title
 * and teacher, picks a status label, background and tag icon from the play status, then writes the
 * start date and time. It also shows or hides the top and bottom connector lines, so the rows join
 * into one vertical run. The row root is registered as a child-click target, so taps reach the
 * host's item-child-click listener. The date formatting and the line handling share one try block.
 * If any step there throws, the trace is printed and the remaining steps of that block are
 * skipped.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dravadex.norbedex.view.widget.MusicJumpView;

import java.util.ArrayList;

public class HomeMode5OpenCourseAdapter extends BaseQuickAdapter<OpenCourseBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Org";
    Context context;

    public HomeMode5OpenCourseAdapter(Context context, ArrayList<OpenCourseBean> data) {
        super(R.layout.item_home_mode5_footer_open, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenCourseBean item) {
        helper.addOnClickListener(R.id.item_course_root);
        TextView tv_icon = helper.getView(R.id.tv_icon);
        ImageView img_icon = helper.getView(R.id.img_icon);

        GlideApp.with(context)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .error(R.mipmap.yd_head)
                .centerCrop()
                .placeholder(R.mipmap.yd_head)
                .into(img_icon);

        helper.setText(R.id.item_open_title, item.getLessonName())
                .setText(R.id.item_open_name, item.getTeacherName());

        RelativeLayout rl_status = helper.getView(R.id.rl_status);
        MusicJumpView musicJumpView = helper.getView(R.id.item_open_course_status);
        // Play statuses 0 to 3 each set the label, the background and the tag icon. Any other
        // value leaves whatever a recycled row showed before.
        switch (item.getPlayStatus()) {
            case 0:
                musicJumpView.setTextAndStyle("看回放", Color.WHITE, 10);
                rl_status.setBackgroundResource(R.drawable.shape_home5_openclass_status_02_bg);
                tv_icon.setBackground(CommonUtil.getDrawable(R.drawable.home5_open_course_icon));
                break;
            case 1:
                musicJumpView.setTextAndStyle("未开始", Color.WHITE, 10);
                CommonUtil.setGradientDrawable(rl_status, R.color.item_open_course_status_bg1);
                tv_icon.setBackground(CommonUtil.getDrawable(R.drawable.home5_open_course_icon));

                break;
            case 2:
                musicJumpView.setTextAndStyle("即将开始", Color.WHITE, 10);
                CommonUtil.setGradientDrawable(rl_status, R.color.item_open_course_status_bg1);
                rl_status.setBackgroundResource(R.drawable.shape_home5_openclass_status_02_bg);
                tv_icon.setBackground(CommonUtil.getDrawable(R.drawable.home5_open_course_icon));

                break;
            case 3: //直播
                // The live state draws the status view in its image form instead of text, and
                // swaps in the live tag icon.
                musicJumpView.setImageAndStyle(20, 10, Color.WHITE);
                CommonUtil.setGradientDrawable(rl_status, R.color.blue);
                tv_icon.setBackground(CommonUtil.getDrawable(R.drawable.home5_open_course_icon_live));
                break;
        }

        try {
            // The date goes through DateUtil.getMonthDateString, while the start time is shown as
            // the bean holds it.
            helper.setText(R.id.item_open_course_day, DateUtil.getMonthDateString(item.getStartOpenData()))
                    .setText(R.id.item_open_course_time, item.getStartTime());
            // With a single entry, the top line is hidden and the bottom line gets a 25dp bottom
            // margin. The cast requires the line's parent to be a LinearLayout; a
            // ClassCastException would land in the catch below.
            if (getData().size() == 1) {
                helper.setVisible(R.id.line_top, false);
                helper.setVisible(R.id.line_bottom, true);
                View view = helper.getView(R.id.line_bottom);
                LinearLayout.LayoutParams par = (LinearLayout.LayoutParams) view.getLayoutParams();
                par.setMargins(0, 0, 0, YDAutoSizeUtils.dp2px(25));
                view.setLayoutParams(par);
            } else {
                // Both lines are made visible first because rows are recycled, so a row that was
                // once first or last must not keep a hidden line.
                helper.setVisible(R.id.line_top, true);
                helper.setVisible(R.id.line_bottom, true);
                // The layout position counts header views, so subtracting the header count gives
                // the index into the data. For example, with one header, the first data row sits
                // at layout position 1, which gives 0, so its top line is hidden. With 4 entries,
                // index 3 hides the bottom line.
                int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                if (position == 0) {
                    helper.setVisible(R.id.line_top, false);
                } else if (position == (getData().size() - 1)) {
                    helper.setVisible(R.id.line_bottom, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
