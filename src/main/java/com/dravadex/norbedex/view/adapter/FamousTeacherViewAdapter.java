/*
 * Binds teacher cards on a course detail screen in one of two modes, set by isMeet. Booking mode
 * shows finished lessons, remaining bookable count and a booking button. Otherwise the card shows
 * course and student counts and the button is gone. When isFixation is on, getItemCount caps the
 * visible rows at MAX_CAN_SEE_NUMBER. The hosting MeetCourseDetailBaseActivity is read when a card
 * is tapped, to decide from its current course detail whether the teacher detail screen opens.
 */
package com.dravadex.norbedex.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.MeetTeacherBean;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.activity.course.MeetCourseDetailBaseActivity;

import java.util.List;

public class FamousTeacherViewAdapter extends BaseQuickAdapter<MeetTeacherBean, BaseViewHolder> {
    MeetCourseDetailBaseActivity baseActivity;
    /**
     * Row cap that applies only while isFixation is true; it can be changed with
     * setMAX_CAN_SEE_NUMBER.
     */
    private int MAX_CAN_SEE_NUMBER = 8;

    static String YDHXSTRING="示例机构";

    private boolean isFixation; // 是否固定条数显示
    private boolean isMeet;//是否是约课

    private int mType;//课程模式

    /**
     * Starts with no data list; isFixation stays false until setFixation is called.
     */
    public FamousTeacherViewAdapter(MeetCourseDetailBaseActivity baseActivity,
                                    int mType, boolean isMeet) {
        super(R.layout.yunduo_detail_teacher_item, null);
        this.isMeet = isMeet;
        this.baseActivity = baseActivity;
        this.mType = mType;
    }

    /**
     * isMeet stays false and mType stays 0 unless the setters are called, so cards bind in the
     * non-booking mode.
     */
    public FamousTeacherViewAdapter(MeetCourseDetailBaseActivity baseActivity, List<MeetTeacherBean> data) {
        super(R.layout.yunduo_detail_teacher_item, data);
        this.baseActivity = baseActivity;
    }

    public FamousTeacherViewAdapter(MeetCourseDetailBaseActivity baseActivity, List<MeetTeacherBean> data,
                                    boolean isMeet) {
        super(R.layout.yunduo_detail_teacher_item, data);
        this.isMeet = isMeet;
        this.baseActivity = baseActivity;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public void setFixation(boolean fixation) {
        isFixation = fixation;
    }

    public void setMeet(boolean meet) {
        isMeet = meet;
    }

    public int getMAX_CAN_SEE_NUMBER() {
        return MAX_CAN_SEE_NUMBER;
    }

    public void setMAX_CAN_SEE_NUMBER(int MAX_CAN_SEE_NUMBER) {
        this.MAX_CAN_SEE_NUMBER = MAX_CAN_SEE_NUMBER;
    }

    /**
     * With isFixation on and 12 teachers, this reports 8 rows; with 5 teachers, it reports the
     * base count. Teachers beyond the cap are never bound.
     */
    @Override
    public int getItemCount() {
        if (isFixation) {
            if (getData().size() > MAX_CAN_SEE_NUMBER) {
                return MAX_CAN_SEE_NUMBER;
            } else {
                return super.getItemCount();
            }
        } else {
            return super.getItemCount();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetTeacherBean item) {
        // The booking button's text and enabled state change only when mType is 1000 or 1001. For
        // other values in booking mode, it keeps the text and state from the layout or an earlier
        // bind.
        TextView yd_detail_teacher_item_txClick = helper.getView(R.id.yd_detail_teacher_item_txClick);
        // 预约课模块
        if (isMeet) {
            yd_detail_teacher_item_txClick.setVisibility(View.VISIBLE);
            helper.setText(R.id.yd_detail_teacher_item_courseNext, "上课次数" + item.getFinishedMeetLesson());
            helper.setText(R.id.yd_detail_teacher_item_courseHour, "可约课时" + item.getCanMeetCount());

            // 根据课程模块约课
            if (mType == 1000 || mType == 1001) {
                // 约课数大于0
                if (item.getCanMeetCount() > 0) {
                    yd_detail_teacher_item_txClick.setText("去约课");
                    yd_detail_teacher_item_txClick.setEnabled(true);
                    CommonUtil.setGradientDrawable(yd_detail_teacher_item_txClick, R.color.blue);

                } else {
                    yd_detail_teacher_item_txClick.setText("已约满");
                    yd_detail_teacher_item_txClick.setEnabled(false);
                    CommonUtil.setGradientDrawable(yd_detail_teacher_item_txClick, R.color.gray_four);
                }
            }
            // Registers the button as a child view, so the adapter's item-child click listener
            // gets booking taps, separately from the whole-card click below.
            helper.addOnClickListener(R.id.yd_detail_teacher_item_txClick);
        } else {
            yd_detail_teacher_item_txClick.setVisibility(View.GONE);
            helper.setText(R.id.yd_detail_teacher_item_courseNext, "开课" + item.getCourseCount());
            helper.setText(R.id.yd_detail_teacher_item_courseHour, "招生" + item.getStuCount());
        }

        ImageView rImage = helper.getView(R.id.yd_detail_teacher_item_rImage);
        // Only an error fallback is set, so nothing shows in the avatar while the image loads.
        GlideApp.with(mContext).load(item.getHeadpicUrl()).error(R.mipmap.head_big2).into(rImage);
        helper.setText(R.id.yd_detail_teacher_item_teacherName, item.getName());

        // 跳转老师详情页
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The course detail is fetched at tap time, so it reflects the activity's latest
                // data. A tap opens the teacher page only for famous teachers on a course that is
                // present and not an agent course; otherwise it does nothing.
                CourseBean bean = baseActivity.getmCourseDetail();

                if (item.isFamousTeacher() && CheckUtil.isNotEmpty(bean) && !bean.isAgentCourseFlag()) {
                    ModeController.startFamousTeacherDetailActivity(mContext, item.getId());
                }
            }
        });
    }

}
