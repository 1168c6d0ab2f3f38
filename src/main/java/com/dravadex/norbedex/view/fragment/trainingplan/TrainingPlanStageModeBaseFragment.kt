package com.dravadex.norbedex.view.fragment.trainingplan

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.hungbot.mingdegk.edu.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norbedex.edu.net.response.bean.CourseBean
import com.norbedex.edu.net.response.bean.TrainingPlanStageTypesBean
import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanDetailActivity
import com.dravadex.norbedex.view.fragment.base.BaseFragment

/**
 * A tab of a training plan's detail: either the plan's stages or a list of its courses, drawn in
 * one of the plan's styles (the subclasses). The detail hands the tab its data before it is shown;
 * once the view is made the data is filled in.
 */
abstract class TrainingPlanStageModeBaseFragment : BaseFragment() {
    lateinit var recyclerview: RecyclerView
    lateinit var emptyView: View
    /** The tab's whole area, whose background the map styles colour. */
    lateinit var view_all: View
    lateinit var adapter: BaseQuickAdapter<*, *>
    /** The detail screen holding the tab. */
    lateinit var activity_2: TrainingPlanDetailActivity

    private var stages: List<TrainingPlanStageTypesBean>? = null
    private var courses: List<CourseBean>? = null

    /** The tab shows these stages. */
    fun withStages(list: List<TrainingPlanStageTypesBean>): TrainingPlanStageModeBaseFragment {
        stages = list
        return this
    }

    /** The tab shows these courses. */
    fun withCourses(list: List<CourseBean>): TrainingPlanStageModeBaseFragment {
        courses = list
        return this
    }

    abstract fun fillDataWithStage(list: List<TrainingPlanStageTypesBean>)

    abstract fun fillData(list: List<CourseBean>)

    open fun getLayoutId(): Int = R.layout.fragment_training_plan_stage

    override fun onAttach(ctx: Context) {
        super.onAttach(ctx)
        activity_2 = ctx as TrainingPlanDetailActivity
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(getLayoutId())
        view_all = mContentView.findViewById(R.id.tp_stage_all)
        recyclerview = mContentView.findViewById(R.id.tp_stage_list)
        emptyView = mContentView.findViewById(R.id.tp_stage_empty)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stageList = stages
        if (stageList != null) {
            fillDataWithStage(stageList)
        } else {
            fillData(courses ?: emptyList())
        }
    }
}
