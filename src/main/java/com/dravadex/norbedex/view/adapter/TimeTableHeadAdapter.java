/*
 * Renders a day-by-day course schedule as two kinds of rows: date headers and course entries.
 * convert branches on the row's view type. Header rows show the date, the weekday and, when
 * positive, the day's class count. Course rows show either an empty hint or the course details.
 * The live status label on a course row comes from inBetween, which compares the device clock with
 * the course's start and end times. Taps on the cancel button reach the adapter's child-click
 * listener, because each bound row registers that child view.
 */
package com.dravadex.norbedex.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.CourseScheduleBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.TextViewUtils;
import com.norbedex.edu.view.imagetransform.GlideCircleTransform;
import com.norbedex.edu.view.typeEnum.CourseTypeEnum;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.view.bean.TimeTablePinnedHeaderEntity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeTableHeadAdapter extends BaseHeaderAdapter<TimeTablePinnedHeaderEntity<CourseScheduleBean>> {

    static String YDHXSTRING = "Example Co.";
    public TimeTableHeadAdapter(List<TimeTablePinnedHeaderEntity<CourseScheduleBean>> data) {
        super(data);
    }
    /**
     * View type 1 is the pinned date header and view type 2 is a course row. The entities must
     * report one of these two values, because convert only binds those two cases.
     */
    @Override
    protected void addItemTypes() {
        addItemType(1, R.layout.item_itmetable_pinned_header);
        addItemType(2, R.layout.item_timetable_data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TimeTablePinnedHeaderEntity<CourseScheduleBean> item) {
        // Each row type uses its own layout, so only the views looked up inside the matching case
        // exist in this holder.
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 1: {
                TextView timeTableDate = helper.getView(com.yunduo.video.R.id.tv_date);
                TextView timeTableNum = helper.getView(R.id.tv_class_num);
                Date headDate = item.getHeadDate();
                // The header text is the formatted date, then a single space, then the weekday,
                // both taken from the same headDate.
                TextViewUtils.setText(timeTableDate, new StringBuffer().append(DateUtil.getStringYMDfromDate(headDate)).append(" ").append(DateUtil.getWeekOfYMD(headDate)).toString());
                // A class count of zero or less hides the count view instead of showing "0节" (0
                // lessons).
                if (item.getClassNum() > 0) {
                    timeTableNum.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(timeTableNum, "今日课次:" + item.getClassNum() + "节");
                } else {
                    timeTableNum.setVisibility(View.GONE);
                }
            }
            break;
            case 2: {
                View empty = helper.getView(R.id.tv_empty_hint);
                View content = helper.getView(R.id.li_content);
                TextView tvName = helper.getView(com.yunduo.video.R.id.tv_name);
                TextView tvTime = helper.getView(com.yunduo.video.R.id.tv_time);
                TextView tvAddress = helper.getView(R.id.tv_address);
                TextView imgZbIcon = helper.getView(R.id.img_zb_icon);
                ImageView teacherIcon = helper.getView(R.id.img_teacher_icon);
                TextView tvTeacherName = helper.getView(R.id.tv_teacher_name);
                SuperButton sbState = helper.getView(R.id.sb_state);
                TextView ydStatus = helper.getView(R.id.tv_yd_status);
                CourseScheduleBean timeTableBean = item.getData();

                // Only a cancel flag of exactly 1 shows the button and registers it as a child
                // click target, so the adapter's OnItemChildClickListener receives taps on
                // sb_state. Any other value hides it. This check runs before the empty check, so
                // an empty bean can still show the button.
                if (timeTableBean.getCancelCourseFlag() == 1) {
                    sbState.setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.sb_state);
                }else{
                    sbState.setVisibility(View.GONE);
                }
                // An empty bean shows only the hint and skips all the detail binding below, so
                // detail views keep whatever was last bound to them but stay hidden.
                if (timeTableBean.isEmpty()) {
                    empty.setVisibility(View.VISIBLE);
                    content.setVisibility(View.GONE);
                } else {
                    empty.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                    TextViewUtils.setText(tvName, timeTableBean.getName());
                    // Shows the time range as "start-end", with each end formatted separately from
                    // the bean's time string.
                    TextViewUtils.setText(tvTime,  DateUtil.getGlobalHMFromDateStr(timeTableBean.getStartTime())+"-"+DateUtil.getGlobalHMFromDateStr(timeTableBean.getEndTime()));
                    String address = timeTableBean.getClassroom();
                    // A null or empty classroom hides the address line rather than showing a blank
                    // one.
                    if (CheckUtil.isNotEmpty(address)) {
                        tvAddress.setVisibility(View.VISIBLE);
                        TextViewUtils.setText(tvAddress, address);
                    } else {
                        tvAddress.setVisibility(View.GONE);
                    }

                    CourseTypeEnum typeEnum = CourseTypeEnum.getTypeEnumByName(timeTableBean.getType());
                    // Live courses get tb_zhibo and meet courses get yiduiyi. Every other type,
                    // including face-to-face or any name the enum does not recognise, falls back
                    // to tb_mianshou.
                    imgZbIcon.setBackgroundResource(typeEnum == CourseTypeEnum.TEACH_METHOD_LIVE? R.mipmap.tb_zhibo : typeEnum == CourseTypeEnum.TEACH_METHOD_MEET ? R.mipmap.yiduiyi: R.mipmap.tb_mianshou );

                    // The teacher photo is loaded as a circle, and head_big is shown until the
                    // image arrives or if it never does.
                    GlideApp.with(mContext)
                            .load(CommonUtil.getImageUrl(timeTableBean.getTeacherPic()))
                            .placeholder(R.mipmap.head_big)
                            .fitCenter()
                            .transform(new GlideCircleTransform())
                            .into(teacherIcon);

                    TextViewUtils.setText(tvTeacherName, "主讲教师："+timeTableBean.getTeacherName());

                    //根据课程开始结束时间判断“上课中”“直播中”等
                    String ydStatusStr = "";
                    Date startTime = DateUtil.getGlobalDateByByTime(timeTableBean.getStartTime());
                    Date endTime = DateUtil.getGlobalDateByByTime(timeTableBean.getEndTime());
                    // The status is -1 before the start, 1 after the end and 0 while the course is
                    // running. These become the labels not started, ended and ongoing below.
                    int status = inBetween(startTime, endTime);
                    switch(status) {
                        case -1:{
                            mContext.getResources().getColor(R.color.timetable_item_text_color);
                            ydStatusStr = "未开始";
                        }
                        break;
                        case 1:
                            ydStatusStr = "已结束";
                            mContext.getResources().getColor(R.color.timetable_item_text_color);
                            break;
                        case 0:
                            mContext.getResources().getColor(com.yunduo.video.R.color.blue);
                        {
                            // During a course, live and meet types both read "直播中" (live now) and
                            // face-to-face reads "上课中" (in class). Any other type leaves the
                            // string empty, so the label is hidden at the check below.
                            if (typeEnum == CourseTypeEnum.TEACH_METHOD_LIVE || typeEnum == CourseTypeEnum.TEACH_METHOD_MEET) {
                                ydStatusStr = "直播中";
                            } else if (typeEnum == CourseTypeEnum.TEACH_METHOD_FACE) {
                                ydStatusStr = "上课中";
                            }
                        }
                            break;
                    }

                    // Hiding the label on an empty string means a recycled row never keeps a stale
                    // status from an earlier course.
                    if(CheckUtil.isNotEmpty(ydStatusStr)){
                        ydStatus.setVisibility(View.VISIBLE);
                        TextViewUtils.setText(ydStatus,ydStatusStr);
                    }else{
                        ydStatus.setVisibility(View.GONE);
                    }


                }

            }
            break;
        }
    }

    /**
     * Compares the current time in milliseconds against both ends, and both boundaries count as in
     * progress. Example with start 9:00 and end 10:00: at 8:59 the result is -1, at exactly 9:00
     * or 10:00 it is 0, and at 10:00:01 it is 1. The begin and end dates must be non-null for
     * setTime to work.
     */
    private int inBetween(Date begin, Date end) {
        Calendar currentTime = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(begin);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(end);

        if ((currentTime.getTimeInMillis()) < startDate.getTimeInMillis()) {
            return -1;
        }

        if (currentTime.getTimeInMillis() > endDate.getTimeInMillis()) {
            return 1;
        }

        return 0;
    }
}
