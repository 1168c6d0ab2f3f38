/*
 * Draws training-plan stages as an alternating map, with odd-numbered stages filling the left card
 * and hiding the right, and even-numbered ones doing the reverse. Each row shows a 第N阶段 tag, the
 * stage title and a course count, with the learning percent appended when the owning
 * TrainingPlanDetailActivity reports isHasBuy. Locked stages (isLimitLearn) swap in lock
 * backgrounds, gray names and lock icons. Taps on either content area go out through the base
 * adapter's child-click mechanism, so the activity decides what a tap does.
 */
package com.dravadex.norbedex.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.hungbot.mingdegk.edu.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norbedex.edu.net.response.bean.TrainingPlanStageTypesBean
import com.norbedex.edu.util.CommonUtil
import com.dravadex.norbedex.basemodule.util.CheckUtil
import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanDetailActivity

/**
 * desc:培训计划详情，第三种样式的adapter
 */
class TrainingPlanStageMode3Adapter(var activity: TrainingPlanDetailActivity) :
    BaseQuickAdapter<TrainingPlanStageTypesBean, BaseViewHolder>(R.layout.item_tp_stage_map_stage) {
    override fun convert(helper: BaseViewHolder, item: TrainingPlanStageTypesBean) {
        var clLeft = helper.getView<ConstraintLayout>(R.id.cl_left)
        var clRight = helper.getView<ConstraintLayout>(R.id.cl_right)
        var tvLeftName = helper.getView<TextView>(R.id.tv_left_tag_name)
        var tvRightName = helper.getView<TextView>(R.id.tv_right_tag_name)
        var tvTvLeftName = helper.getView<TextView>(R.id.tv_left_name)
        var tvTvLeftPercent = helper.getView<TextView>(R.id.tv_left_stagelearnpercent)
        var tvTvRightName = helper.getView<TextView>(R.id.tv_rihgt_name)
        var tvTvRightPercent = helper.getView<TextView>(R.id.tv_rihgt_stagelearnpercent)

        var ivRightImg = helper.getView<ImageView>(R.id.yd_img_cl_right_left)
        var ivLeftImg = helper.getView<ImageView>(R.id.yd_img_cl_left_right)
        var liRightContent = helper.getView<LinearLayout>(R.id.li_right_content)
        var liLeftContent = helper.getView<LinearLayout>(R.id.li_left_content)
        var ivLeftLock = helper.getView<ImageView>(R.id.img_left_lock)
        var ivRightLock = helper.getView<ImageView>(R.id.img_right_lock)
        // Both sides are registered for child clicks, but only the visible card can be tapped
        // because the other side is GONE.
        helper.addOnClickListener(R.id.ac_left_content)
        helper.addOnClickListener(R.id.ac_right_content)

        //position是从0开始的
        var position = helper.adapterPosition + 1
        var stageName = "第" + CommonUtil.numberToChinese(position) + "阶段"

        // Lock styling is applied to both sides, visible or not, so a recycled row never keeps the
        // other state's look.
        if (item.isLimitLearn) {
            liRightContent.setBackgroundResource(R.drawable.tp_stage_tag_bg_lock)
            liLeftContent.setBackgroundResource(R.drawable.tp_stage_tag_bg_lock)
            tvRightName.setBackgroundResource(R.drawable.tp_stage_tag_tag_bg_lock)
            tvLeftName.setBackgroundResource(R.drawable.tp_stage_tag_tag_bg_lock)
            tvTvRightName.setTextColor(CommonUtil.getColor(R.color.gray))
            tvTvLeftName.setTextColor(CommonUtil.getColor(R.color.gray))
            ivLeftLock.visibility = View.VISIBLE
            ivRightLock.visibility = View.VISIBLE
        } else {
            liRightContent.setBackgroundResource(R.drawable.tp_stage_tag_bg)
            liLeftContent.setBackgroundResource(R.drawable.tp_stage_tag_bg)
            tvRightName.setBackgroundResource(R.drawable.tp_stage_tag_tag_bg)
            tvLeftName.setBackgroundResource(R.drawable.tp_stage_tag_tag_bg)
            tvTvRightName.setTextColor(CommonUtil.getColor(R.color.black_2a))
            tvTvLeftName.setTextColor(CommonUtil.getColor(R.color.black_2a))
            ivLeftLock.visibility = View.GONE
            ivRightLock.visibility = View.GONE
        }
        // When CheckUtil reports subItems empty, the course count stays 0.
        var divider = 0
        if (CheckUtil.isNotEmpty(item.subItems)) {
            divider = item.subItems.size
        }
        var coureCount = "共" + divider + "门课程"
        // For example, 4 courses with stageLearnPercent 50 read 共4门课程•已学50%.
        if (activity.isHasBuy) { //已购买时显示阶段学习进度
            coureCount = coureCount + "•已学" + item.stageLearnPercent + "%"
        }
        // Odd stage numbers (1, 3, …) use the left card and even ones the right, producing the
        // zigzag.
        if (position % 2 == 1) {
            clLeft.visibility = View.VISIBLE
            clRight.visibility = View.GONE
            tvLeftName.text = stageName
            tvTvLeftName.text = item.title
            tvTvLeftPercent.text = coureCount

        } else {
            clLeft.visibility = View.GONE
            clRight.visibility = View.VISIBLE
            tvRightName.text = stageName
            tvTvRightName.text = item.title
            tvTvRightPercent.text = coureCount
        }
        // Comparing the one-based position with itemCount picks the final row (row 5 of 5), whose
        // two yd_img images are made INVISIBLE, keeping their space.
        if (position == itemCount) {
            ivRightImg.visibility = View.INVISIBLE
            ivLeftImg.visibility = View.INVISIBLE
        } else {
            ivRightImg.visibility = View.VISIBLE
            ivLeftImg.visibility = View.VISIBLE
        }
    }
}
