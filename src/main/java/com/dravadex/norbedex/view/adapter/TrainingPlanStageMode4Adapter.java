package com.dravadex.norbedex.view.adapter;

import android.view.Gravity;
import android.widget.LinearLayout;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanDetailActivity;

/**
 * A training plan's courses as a path on a map: the courses take turns on the left and the right,
 * a connector leads from each to the next (none after the last). A tap opens the course unless it
 * is still locked.
 */
public class TrainingPlanStageMode4Adapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    private final TrainingPlanDetailActivity mActivity;

    public TrainingPlanStageMode4Adapter(TrainingPlanDetailActivity activity) {
        super(R.layout.item_tp_stage_map_course);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        int position = helper.getAdapterPosition() + 1;
        ((LinearLayout) helper.itemView).setGravity(position % 2 == 1 ? Gravity.START : Gravity.END);
        TrainingPlanStageCourseAdapter.bindCourse(helper, item, mActivity.isHasBuy());
        helper.setText(R.id.tp_map_no, String.valueOf(position))
                .setVisible(R.id.tp_map_connector, position != getItemCount());
        helper.getView(R.id.li_course_all).setOnClickListener(v -> TrainingPlanStageCourseAdapter.openCourse(item));
    }
}
