/*
 * Shows a stage's content in a list that either holds rows or gives way to an empty view.
 * fillDataWithStage lays stage types out in a vertical list, and fillData lays courses out in a
 * two-column grid. Both swap visibility between emptyView and recyclerview from the adapter's item
 * count, and the lifecycle and listener hooks do nothing.
 */
package com.dravadex.norbedex.view.fragment.trainingplan

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.norbedex.edu.net.response.bean.CourseBean
import com.norbedex.edu.net.response.bean.TrainingPlanStageTypesBean
import com.dravadex.norbedex.view.adapter.TrainingPlanDefaultStageCourseAdapter
import com.dravadex.norbedex.view.adapter.TrainingPlanStageMode3CourseDialogAdapter

/**
 * 学习计划阶段
 */
class TrainingPlanStageMode1Fragment : TrainingPlanStageModeBaseFragment() {
    var YDHXSTRING = "示例集团"

    override fun fillDataWithStage(list: List<TrainingPlanStageTypesBean>) {
        // The layout manager is set on every call here rather than in initView, so this path
        // replaces the grid that fillData may have installed.
        recyclerview.layoutManager = LinearLayoutManager(context)
        adapter = TrainingPlanDefaultStageCourseAdapter(false, activity_2)
        recyclerview.adapter = adapter
        (adapter as TrainingPlanDefaultStageCourseAdapter).setNewData(list)
        if (adapter.itemCount <= 0){
            emptyView.visibility = View.VISIBLE
            recyclerview.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            recyclerview.visibility = View.VISIBLE
        }
    }

    override fun fillData(list: List<CourseBean>) {
        recyclerview.isNestedScrollingEnabled = false
        // Two columns: five courses fill three rows, and the last row holds one course.
        recyclerview.layoutManager = GridLayoutManager(activity_2, 2)
        // This local val shadows the inherited adapter property, so the fragment's adapter keeps
        // its earlier value while the grid uses this one.
        val adapter = TrainingPlanStageMode3CourseDialogAdapter(activity_2)
        adapter.setNewData(list)
        recyclerview.adapter = adapter

        if (adapter.itemCount <= 0){
            emptyView.visibility = View.VISIBLE
            recyclerview.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            recyclerview.visibility = View.VISIBLE
        }
    }

    override fun onUserVisible() {}

    override fun onUserInvisible() {}

    override fun onFirstUserVisible(isFirstUserVisible: Boolean) {}

    override fun setListener() {}
}
