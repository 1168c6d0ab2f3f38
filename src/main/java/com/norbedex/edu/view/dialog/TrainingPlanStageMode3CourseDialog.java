package com.norbedex.edu.view.dialog;

import com.norbedex.edu.net.response.bean.CourseBean2Base;
import com.norbedex.edu.net.response.bean.TrainingPlanStageTypesBean;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanDetailActivity;
import com.dravadex.norbedex.view.adapter.TrainingPlanStageMode3CourseDialogAdapter;

import java.util.ArrayList;

/**
 * The courses of a stage picked on the stage map, under the stage's number and title.
 */
public class TrainingPlanStageMode3CourseDialog extends TrainingPlanCourseDialog {

    public TrainingPlanStageMode3CourseDialog(TrainingPlanDetailActivity activity) {
        super(activity);
    }

    /** stageNo counts from 1. */
    public void fillData(TrainingPlanStageTypesBean stage, int stageNo) {
        mTitle.setText("第" + CommonUtil.numberToChinese(stageNo) + "阶段 " + stage.getTitle());
        TrainingPlanStageMode3CourseDialogAdapter adapter = new TrainingPlanStageMode3CourseDialogAdapter(mActivity);
        adapter.setNewData(new ArrayList<CourseBean2Base>(stage.getSubItems()));
        mList.setAdapter(adapter);
    }
}
