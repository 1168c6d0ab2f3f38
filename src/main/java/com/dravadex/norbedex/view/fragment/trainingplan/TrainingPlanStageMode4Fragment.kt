/*
 * Shows a stage's courses in a vertical list, with a background that turns white when nothing is
 * shown. fillDataWithStage discards the stage list and fills with an empty list, so that path ends
 * on the empty view every time. fillData builds the adapter and sets visibility and background
 * from its item count.
 */
package com.dravadex.norbedex.view.fragment.trainingplan

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import bokecc.livesdk.R

import com.norbedex.edu.net.response.bean.CourseBean
import com.norbedex.edu.net.response.bean.TrainingPlanStageTypesBean
import com.norbedex.edu.util.CommonUtil
import com.dravadex.norbedex.view.adapter.TrainingPlanStageMode4Adapter

/**
 * 学习计划阶段
 */
class TrainingPlanStageMode4Fragment : TrainingPlanStageModeBaseFragment() {
    var YDHXSTRING = "示例集团"

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        recyclerview.layoutManager = LinearLayoutManager(context)
    }

    override fun fillDataWithStage(list: List<TrainingPlanStageTypesBean>) {
        // An empty ArrayList gives itemCount 0, which takes the empty branch in fillData.
        fillData(ArrayList())
    }

    override fun fillData(list: List<CourseBean>) {
        // A new adapter is made on each call, replacing the one from any earlier fill.
        adapter = TrainingPlanStageMode4Adapter(activity_2)
        recyclerview.adapter = adapter
        (adapter as TrainingPlanStageMode4Adapter).setNewData(list)
        if (adapter.itemCount <= 0){
            view_all.setBackgroundColor(CommonUtil.getSysColor(R.color.white))
            emptyView.visibility = View.VISIBLE
            recyclerview.visibility = View.GONE
        } else {
            view_all.setBackgroundColor(CommonUtil.getSysColor(cn.hungbot.mingdegk.edu.R.color.tp_map_bg_color))
            emptyView.visibility = View.GONE
            recyclerview.visibility = View.VISIBLE
        }
    }

    /**
     * Shares its layout resource with TrainingPlanStageMode3Fragment.
     */
    override fun getLayoutId(): Int = cn.hungbot.mingdegk.edu.R.layout.fragment_training_plan_stage4

    override fun onUserVisible() {}

    override fun onUserInvisible() {}

    override fun onFirstUserVisible(isFirstUserVisible: Boolean) {}

    override fun setListener() {}
}
