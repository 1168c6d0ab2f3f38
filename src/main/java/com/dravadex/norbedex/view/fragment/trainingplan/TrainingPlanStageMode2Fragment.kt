/*
 * Shows a stage either as a list of stage types or as a flat list of courses, both in the vertical
 * layout set once in initView, and opens a course's detail screen when it is tapped. Each fill
 * method builds a new adapter, toggles the empty view from its item count, and attaches a click
 * handler that first checks isLimitLearn. A limited course only shows the limit_learn_hint toast;
 * any other course passes its classTypeId to ModeController.startCourseDetailActivity.
 */
package com.dravadex.norbedex.view.fragment.trainingplan

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.hungbot.mingdegk.edu.R

import com.norbedex.edu.data.ModeController
import com.norbedex.edu.net.response.bean.CourseBean
import com.norbedex.edu.net.response.bean.TrainingPlanStageTypesBean
import com.dravadex.norbedex.basemodule.BaseModuleApplication
import com.dravadex.norbedex.basemodule.util.StringUtils
import com.dravadex.norbedex.basemodule.util.YDToastUtil
import com.dravadex.norbedex.view.activity.base.BaseActivity
import com.dravadex.norbedex.view.adapter.TrainingPlanStageCourseAdapter
import com.dravadex.norbedex.view.adapter.TrainingPlanStageTypesAdapter

/**
 * 学习计划阶段
 */
class TrainingPlanStageMode2Fragment : TrainingPlanStageModeBaseFragment() {
    var YDHXSTRING = "示例集团"

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The fill methods below set no layout manager, so they depend on this having run first.
        recyclerview.layoutManager = LinearLayoutManager(context)
    }

    override fun fillDataWithStage(list: List<TrainingPlanStageTypesBean>) {
        // activity_2 is cast to BaseActivity, which throws ClassCastException for any other
        // activity type. The list is passed to both the constructor and setNewData.
        adapter = TrainingPlanStageTypesAdapter(list, activity_2 as BaseActivity)
        recyclerview.adapter = adapter
        (adapter as TrainingPlanStageTypesAdapter).setNewData(list)
        if (adapter.itemCount <= 0){
            emptyView.visibility = View.VISIBLE
            recyclerview.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            recyclerview.visibility = View.VISIBLE
        }

        // Only taps on the child view li_course_all are handled. The item at that position is cast
        // to CourseBean, so the cast fails for any other item type.
        adapter.setOnItemChildClickListener{ bqdapter, view, position ->
            when(view.id){
                R.id.li_course_all -> {
                    val bean = bqdapter.getItem(position) as CourseBean
                    if (bean.isLimitLearn){
                        YDToastUtil.show(
                            StringUtils.getStringByKey(
                                BaseModuleApplication.getInstance().application,
                                R.string.limit_learn_hint))
                        return@setOnItemChildClickListener
                    }

                    val courseType = bean.classTypeId
                    ModeController.startCourseDetailActivity(courseType)
                }
            }
        }
    }

    override fun fillData(list: List<CourseBean>) {
        adapter = TrainingPlanStageCourseAdapter()
        recyclerview.adapter = adapter
        (adapter as TrainingPlanStageCourseAdapter).setNewData(list)
        if (adapter.itemCount <= 0){
            emptyView.visibility = View.VISIBLE
            recyclerview.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            recyclerview.visibility = View.VISIBLE
        }

        // Here the whole row is the click target rather than a child view, and the same limit
        // check runs: a row whose bean has isLimitLearn true shows the toast and opens nothing.
        adapter.setOnItemClickListener{ bqdapter, view, position ->
            val bean = bqdapter.getItem(position) as CourseBean
            if (bean.isLimitLearn){
                YDToastUtil.show(
                    StringUtils.getStringByKey(
    BaseModuleApplication.getInstance().application,
    R.string.limit_learn_hint))
                return@setOnItemClickListener
            }

            val courseType = bean.classTypeId
            ModeController.startCourseDetailActivity(courseType)
        }
    }

    override fun onUserVisible() {}

    override fun onUserInvisible() {}

    override fun onFirstUserVisible(isFirstUserVisible: Boolean) {}

    override fun setListener() {}
}
