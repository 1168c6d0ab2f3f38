package com.dravadex.norbedex.view.adapter;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.CourseBean2Base;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.StringUtils;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanDetailActivity;

import java.util.Locale;

/**
 * The courses of a training plan as rows: name, course type, and the course's state for the
 * user (locked, learning progress once the plan is bought, else how many learn it).
 */
public class TrainingPlanStageCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public TrainingPlanStageCourseAdapter() {
        super(R.layout.item_tp_stage_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        bindCourse(helper, item, mContext instanceof TrainingPlanDetailActivity
                && ((TrainingPlanDetailActivity) mContext).isHasBuy());
    }

    /** Fills a course row (item_tp_stage_course). */
    static void bindCourse(BaseViewHolder helper, CourseBean2Base item, boolean bought) {
        helper.setText(R.id.tp_course_name, item.getName())
                .setText(R.id.tp_course_type, item.getTypeName())
                .setText(R.id.tp_course_state, stateOf(item, bought))
                .setGone(R.id.tp_course_lock, item.isLimitLearn());
    }

    /**
     * "未解锁" for a course locked until the ones before it are learnt; for a bought plan the
     * learning progress ("未学习", "已学40%", "已学完"); else how many learn the course.
     */
    static String stateOf(CourseBean2Base item, boolean bought) {
        if (item.isLimitLearn()) {
            return "未解锁";
        }
        if (bought) {
            double learnt;
            try {
                learnt = Double.parseDouble(String.valueOf(item.getCtLearnCount()));
            } catch (NumberFormatException e) {
                learnt = 0;
            }
            return learnt >= 100 ? "已学完" : learnt > 0 ? "已学" + item.getCtLearnCount() + "%" : "未学习";
        }
        int people = (CheckUtil.isNotEmpty(item.getBaseNums()) ? item.getBaseNums() : 0)
                + (CheckUtil.isNotEmpty(item.getBuyNums()) ? item.getBuyNums() : 0);
        return String.format(Locale.CHINA, "%d人学习", people);
    }

    /** Opens the course, unless the plan keeps it locked until the courses before it are learnt. */
    static void openCourse(CourseBean2Base item) {
        if (item.isLimitLearn()) {
            YDToastUtil.show(StringUtils.getStringByKey(YunApplation.context, R.string.limit_learn_hint));
            return;
        }
        ModeController.startCourseDetailActivity(item.getClassTypeId());
    }
}
