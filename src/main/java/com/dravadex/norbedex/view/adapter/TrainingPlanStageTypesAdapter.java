/*
 * Mixes stage rows and course rows in one list: each item type gets its own layout, and the rows
 * are the adapter's own copy. A stage row shows its title, course count, learning percent once the
 * plan is bought, an expand or collapse label and a lock. Tapping a stage row calls
 * BaseQuickAdapter's expand or collapse, which inserts or removes that stage's courses after it.
 * Course rows are filled by TrainingPlanStageCourseAdapter.bindCourse.
 */
package com.dravadex.norbedex.view.adapter;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.TrainingPlanStageTypesBean;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A training plan's stages as a list whose stage rows open onto their courses (a tap on a stage
 * opens or closes it). Taps on a course row's li_course_all reach the item child click listener.
 */
public class TrainingPlanStageTypesAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private final BaseActivity mActivity;

    public TrainingPlanStageTypesAdapter(List<TrainingPlanStageTypesBean> data, BaseActivity activity) {
        // data must not be null; its stages are copied so inserting courses never writes into the
        // caller's list.
        super(new ArrayList<>(data));
        mActivity = activity;
        addItemType(TrainingPlanStageTypesBean.ITEM_TYPE, R.layout.item_tp_stage_types);
        addItemType(CourseBean.ITEM_TYPE, R.layout.item_tp_stage_course);
    }

    /** The rows are the adapter's own copy: opening a stage adds its courses to them. */
    @Override
    public void setNewData(List<MultiItemEntity> data) {
        // null is passed through, which BaseQuickAdapter turns into an empty list.
        super.setNewData(data == null ? null : new ArrayList<>(data));
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Read at every bind, so after a purchase rows show progress only once they are rebound.
        boolean bought = mActivity instanceof TrainingPlanDetailActivity && ((TrainingPlanDetailActivity) mActivity).isHasBuy();
        if (item instanceof TrainingPlanStageTypesBean) {
            TrainingPlanStageTypesBean stage = (TrainingPlanStageTypesBean) item;
            // A stage of 4 courses on a bought plan at 50 reads "共4门课程•已学50%".
            String count = "共" + stage.getSubItems().size() + "门课程";
            if (bought) {
                count += "•已学" + stage.getStageLearnPercent() + "%";
            }
            helper.setText(R.id.tp_stage_name, stage.getTitle())
                    .setText(R.id.tp_stage_count, count)
                    .setText(R.id.tp_stage_arrow, stage.isExpanded() ? "收起" : "展开")
                    .setGone(R.id.tp_stage_lock, stage.isLimitLearn());
            helper.itemView.setOnClickListener(v -> {
                // The position is read at tap time, because expanding an earlier stage shifts the
                // positions of the rows after it.
                int position = helper.getAdapterPosition();
                if (stage.isExpanded()) {
                    collapse(position);
                } else {
                    expand(position);
                }
            });
        } else {
            TrainingPlanStageCourseAdapter.bindCourse(helper, (CourseBean) item, bought);
            // The adapter itself does not open the course; the owner's item child click listener
            // receives the tap.
            helper.addOnClickListener(R.id.li_course_all);
        }
    }
}
