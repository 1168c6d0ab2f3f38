/*
 * Renders each training-plan stage as a header holding its title and course count, above a nested
 * two-column grid of its courses. When isShowAll is false, the grid gets only the first one or two
 * courses, and a 更多 link opens TrainingPlanCourseDialog filled with the whole stage. When it is
 * true, every course is listed and the link is hidden. Each bind builds a fresh
 * TrainingPlanStageMode3CourseDialogAdapter for the inner RecyclerView.
 */
package com.dravadex.norbedex.view.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.hungbot.mingdegk.edu.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norbedex.edu.net.response.bean.CourseBean2Base
import com.norbedex.edu.net.response.bean.TrainingPlanStageTypesBean
import com.norbedex.edu.view.dialog.TrainingPlanCourseDialog
import com.dravadex.norbedex.basemodule.util.CheckUtil
import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanDetailActivity

/**
 * DESC: 培训计划默认阶段样式的外层adapter，
 * 每个阶段内的课程以一行2个的网格展示，未展开时最多显示2门并可点击"更多"弹窗查看全部
 */
class TrainingPlanDefaultStageCourseAdapter(var isShowAll: Boolean, var activity: TrainingPlanDetailActivity) :
    BaseQuickAdapter<TrainingPlanStageTypesBean, BaseViewHolder>(R.layout.item_tp_default_stage_course) {
    override fun convert(helper: BaseViewHolder, item: TrainingPlanStageTypesBean) {
        val recyclerView = helper.getView<RecyclerView>(R.id.   recyclerView)
        val txtMore = helper.getView<TextView>(R.id.more)
        val tv_name = helper.getView<TextView>(R.id.tv_name)
        val tv_course_num = helper.getView<TextView>(R.id.tv_course_num)
        tv_name.text = item.title
        // The count reflects every course in the stage, even when only two are shown in the grid.
        tv_course_num.text = "共" + item.subItems.size + "门课程"
        if (CheckUtil.isNotEmpty(item.subItems)) {
            recyclerView.visibility = View.VISIBLE
            var allList = item.subItems
            var mDatas = ArrayList<CourseBean2Base>()

            if (isShowAll) {
                mDatas.addAll(allList)
                txtMore.visibility = View.GONE
            } else {
                // Collapsed mode keeps at most two courses: a stage of five shows indices 0 and 1,
                // and a stage of one shows only index 0, which the outer emptiness check
                // guarantees exists.
                if (allList.size >= 2) {
                    mDatas.add(allList[0])
                    mDatas.add(allList[1])
                } else {
                    mDatas.add(allList[0])
                }
                // 更多 appears only when courses are cut off; with exactly two, both fit and the
                // link stays gone.
                txtMore.visibility = if (allList.size > 2) View.VISIBLE else View.GONE

                txtMore.setOnClickListener { view ->
                    (TrainingPlanCourseDialog(activity)).also {
                  it.fillData(item)
                        it.show()
                    }
                }
            }
            // With nested scrolling off, the inner grid does not scroll on its own inside the
            // outer list.
            recyclerView.isNestedScrollingEnabled=false
            recyclerView.layoutManager = GridLayoutManager(mContext, 2)
            var adapter = TrainingPlanStageMode3CourseDialogAdapter(activity)
            adapter.setNewData(mDatas)
            recyclerView.adapter = adapter
        } else {
            recyclerView.visibility = View.GONE
            txtMore.visibility = View.GONE
        }
    }
}
