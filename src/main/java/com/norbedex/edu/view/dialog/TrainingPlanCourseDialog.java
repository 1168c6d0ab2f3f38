package com.norbedex.edu.view.dialog;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.TrainingPlanStageTypesBean;
import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanDetailActivity;
import com.dravadex.norbedex.view.adapter.TrainingPlanDetailStageAdapter;

import java.util.ArrayList;

/**
 * All the courses of a training plan's stage, two a row, over the plan's detail.
 */
public class TrainingPlanCourseDialog extends BasicDialog {
    protected final TrainingPlanDetailActivity mActivity;
    protected final TextView mTitle;
    protected final RecyclerView mList;

    public TrainingPlanCourseDialog(TrainingPlanDetailActivity activity) {
        super(activity);
        mActivity = activity;
        setContentView(R.layout.dialog_tp_course);
        mTitle = findViewById(R.id.tp_dialog_title);
        mList = findViewById(R.id.tp_dialog_list);
        mList.setLayoutManager(new GridLayoutManager(activity, 2));
        findViewById(R.id.tp_dialog_close).setOnClickListener(v -> dismiss());
    }

    public void fillData(TrainingPlanStageTypesBean stage) {
        mTitle.setText(stage.getTitle());
        TrainingPlanDetailStageAdapter adapter = new TrainingPlanDetailStageAdapter(mActivity.isHasBuy(), mActivity);
        adapter.setNewData(new ArrayList<CourseBean>(stage.getSubItems()));
        mList.setAdapter(adapter);
    }
}
