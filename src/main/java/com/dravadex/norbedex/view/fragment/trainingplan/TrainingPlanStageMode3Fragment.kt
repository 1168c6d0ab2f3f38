/*
 * Shows a stage's types over a map-style background and opens a reusable dialog for the tapped
 * stage. fillDataWithStage fills the adapter and toggles the empty view, using a white background
 * when the list is empty and tp_map_bg_color otherwise. Taps on the left or right content view
 * fill and show the dialog held in tDialog, which onDestroyView dismisses. fillData ignores its
 * course list and shows the empty state unconditionally.
 */
package com.dravadex.norbedex.view.fragment.trainingplan

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import bokecc.livesdk.R

import com.norbedex.edu.net.response.bean.CourseBean
import com.norbedex.edu.net.response.bean.TrainingPlanStageTypesBean
import com.norbedex.edu.util.CommonUtil
import com.norbedex.edu.view.dialog.TrainingPlanStageMode3CourseDialog
import com.dravadex.norbedex.basemodule.util.CheckUtil
import com.dravadex.norbedex.view.adapter.TrainingPlanStageMode3Adapter

/**
 * 学习计划阶段
 */
class TrainingPlanStageMode3Fragment : TrainingPlanStageModeBaseFragment() {
    var YDHXSTRING = "示例集团"
    /**
     * Built on the first handled tap and reused for later taps until onDestroyView clears it.
     */
    var tDialog: TrainingPlanStageMode3CourseDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        recyclerview.layoutManager = LinearLayoutManager(context)
    }

    override fun fillDataWithStage(list: List<TrainingPlanStageTypesBean>) {
        adapter = TrainingPlanStageMode3Adapter(activity_2)
        recyclerview.adapter = adapter
        (adapter as TrainingPlanStageMode3Adapter).setNewData(list)
        if (adapter.itemCount <= 0){
            // The unqualified R is the imported live-SDK class, so white comes from it, while app
            // resources are named through cn.hungbot.mingdegk.edu.R.
            view_all.setBackgroundColor(CommonUtil.getSysColor(R.color.white))
            emptyView.visibility = View.VISIBLE
            recyclerview.visibility = View.GONE
        } else {
            view_all.setBackgroundColor(CommonUtil.getSysColor(cn.hungbot.mingdegk.edu.R.color.tp_map_bg_color))
            emptyView.visibility = View.GONE
            recyclerview.visibility = View.VISIBLE
        }

        adapter.setOnItemChildClickListener { bqdapter, view, position ->
            val bean = bqdapter.getItem(position) as TrainingPlanStageTypesBean
            when(view.id){
                cn.hungbot.mingdegk.edu.R.id.ac_left_content, cn.hungbot.mingdegk.edu.R.id.ac_right_content -> {
                    // Limited stages are ignored silently, with no toast.
                    if (bean.isLimitLearn) return@setOnItemChildClickListener

                    if (CheckUtil.isEmpty(tDialog)){
                        tDialog = TrainingPlanStageMode3CourseDialog(activity_2)
                    }
                    // The zero-based adapter position is passed to the dialog one-based, so the
                    // first row gives 1.
                    tDialog!!.fillData(bean, position + 1)
                    tDialog!!.show()
                }
            }
        }
    }

    override fun fillData(list: List<CourseBean>) {
        view_all.setBackgroundColor(CommonUtil.getSysColor(R.color.white))
        emptyView.visibility = View.VISIBLE
        recyclerview.visibility = View.GONE
    }

    override fun onUserVisible() {}

    override fun onUserInvisible() {}

    override fun onDestroyView() {
        if (CheckUtil.isNotEmpty(tDialog)){
            // The field is nulled only when the dialog was showing; a hidden dialog stays
            // referenced.
            if (tDialog!!.isShowing){
                tDialog!!.dismiss()
                tDialog = null
            }
        }
        super.onDestroyView()
    }

    override fun onFirstUserVisible(isFirstUserVisible: Boolean) {}

    override fun setListener() {}
    override fun getLayoutId(): Int = cn.hungbot.mingdegk.edu.R.layout.fragment_training_plan_stage4
}
