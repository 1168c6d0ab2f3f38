package com.dravadex.norbedex.view.adapter;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.net.response.bean.CourseBean2Base;
import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanDetailActivity;

/**
 * The courses of a training plan (or of one of its stages) as cards two a row; a tap opens the
 * course unless it is still locked.
 */
public class TrainingPlanStageMode3CourseDialogAdapter extends BaseQuickAdapter<CourseBean2Base, BaseViewHolder> {
    private final TrainingPlanDetailActivity mActivity;

    public TrainingPlanStageMode3CourseDialogAdapter(TrainingPlanDetailActivity activity) {
        super(R.layout.item_tp_course_card);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean2Base item) {
        TrainingPlanStageCourseAdapter.bindCourse(helper, item, mActivity.isHasBuy());
        helper.itemView.setOnClickListener(v -> TrainingPlanStageCourseAdapter.openCourse(item));
    }
}
