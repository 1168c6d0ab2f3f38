/*
 * Shows the collected training plans as a paged list with pull-to-refresh and load-more, and lets
 * a row be opened or removed from the collection. The adapter is built on first visibility.
 * refresh resets mNextRequestPage to 1 and loadMore reuses its current value, and both go through
 * getCollectPlan, which keeps only on-sale plans from each page and passes them to setData.
 * setData advances the page counter and decides whether another page may be loaded. Removing a
 * collected plan posts its id, then drops the row locally and switches between the list and the
 * empty hint, making the host activity's option view visible only while rows exist.
 */
package com.dravadex.norbedex.view.fragment.mine

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.hungbot.mingdegk.edu.R
import cn.hungbot.mingdegk.edu.net.NetManager
import cn.hungbot.mingdegk.edu.net.NetTikuManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.norbedex.edu.data.ModeController
import com.norbedex.edu.net.request.BasicBean
import com.norbedex.edu.net.response.YunduoApiResult
import com.norbedex.edu.net.response.bean.PlanCollectResponseBean
import com.norbedex.edu.net.response.bean.TrainingPlanCollectBean
import com.norbedex.edu.net.subsciber.BaseSubscriber
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber
import com.norbedex.edu.util.CommonUtil
import com.norbedex.edu.view.typeEnum.PublishStatusEnum
import com.dravadex.norbedex.basemodule.base.data.Setting
import com.dravadex.norbedex.basemodule.util.CheckUtil
import com.dravadex.norbedex.basemodule.util.JsonUtil
import com.dravadex.norbedex.basemodule.util.StringUtils
import com.dravadex.norbedex.database.dao.DaoSession
import com.dravadex.norbedex.view.activity.mine.FavoriteActivity
import com.dravadex.norbedex.view.adapter.FavoriteTrainingPlanFooterAdapter
import com.dravadex.norbedex.view.widget.EmptyHintDefaultView

import java.util.ArrayList

/**
 * description :收藏的培训计划列表
 */
class FavoriteTrainingPlanFragment: FavoriteBaseFragment() {

    lateinit var mList: RecyclerView
    lateinit var mDaoSession : DaoSession
    lateinit var adapter: FavoriteTrainingPlanFooterAdapter
    lateinit var emptyView: EmptyHintDefaultView
    lateinit var swipeToLoadLayout : SmartRefreshLayout
    /**
     * Read from the training_plan string in initView and placed twice into the empty-list hint.
     */
    private var pkgTitle: String? = null

    var YDHXSTRING = "示例单位"
    /**
     * Holds only the filtered items of the most recent response, because every successful response
     * clears it before adding the new page.
     */
    var mDatas : ArrayList<TrainingPlanCollectBean> = ArrayList()
    var mDataSave : ArrayList<TrainingPlanCollectBean> = ArrayList()

    /**
     * Only finds views and reads the title here; the adapter is attached later in
     * onFirstUserVisible, so listeners that touch the adapter must not fire before then.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.fragment_favorite)
        mList = mContentView.findViewById(R.id.swipe_target)
        emptyView = mContentView.findViewById(R.id.my_favorite_empty)
        swipeToLoadLayout = mContentView.findViewById(R.id.swipeToLoadLayout)
        pkgTitle = StringUtils.getStringByKey(activity, R.string.training_plan)
    }

    override fun setListener() {
        swipeToLoadLayout.setOnRefreshListener { refresh() }
        swipeToLoadLayout.setOnLoadMoreListener { loadMore() }
    }

    /**
     * The adapter is created here, so refresh, setData and cancelFavorite all depend on this
     * running first; the progress dialog shown here is dismissed by the first request's onComplete
     * or onHandleError.
     */
    override fun onFirstUserVisible(isFirstUserVisible: Boolean) {
        val mContext = getActivity()
        adapter = FavoriteTrainingPlanFooterAdapter(mContext, ArrayList())
        mList.adapter = adapter
        mList.layoutManager = LinearLayoutManager(mContext)
        mList.overScrollMode = View.OVER_SCROLL_NEVER
        iProgressDialog.show()
        refresh()
        adapter.setOnItemClickListener { adapter, view, position ->
            val itemData = adapter.getItem(position) as TrainingPlanCollectBean
            ModeController.startTrainingPlanDetailActivity(itemData.classPackageId)
        }

        // The row passes only its position, and cancelFavorite reads the plan from the adapter at
        // that position.
        adapter.setViewClickListener { position ->
            cancelFavorite(position)
        }
    }

    /**
     * 获取收藏的培训计划
     */
    private fun getCollectPlan(isRefresh: Boolean) {
        // The server page size is fixed at 20, and the page index comes from mNextRequestPage,
        // which setData increments after each successful page.
        val params = BasicBean.getBaseMap()
        params["pageSize"] = "20"
        params["pageIndex"] = mNextRequestPage.toString()
        NetTikuManager.getApiDataNoCache("course/api/plan/collect/plan", params)
                .subscribe(object : BaseSubscriber<Response<String>>() {
                    override fun onComplete() {
                        super.onComplete()
                        iProgressDialog.dismiss()

                    }

                    // On a network error the page counter is left unchanged, so the next loadMore
                    // asks for the same page again.
                    override fun onHandleError(e: Throwable?) {
                        iProgressDialog.dismiss()
                        swipeToLoadLayout.finishRefresh()
                        swipeToLoadLayout.finishLoadMore()
                    }

                    override fun onHandleSuccess(stringResponse: Response<String>) {
                        val result: YunduoApiResult<PlanCollectResponseBean> = JsonUtil.json2Bean(stringResponse.body()
                                ,object : TypeToken<YunduoApiResult<PlanCollectResponseBean>>(){})
                        // On a failed result the refresh and load-more indicators are stopped, but
                        // setData is not called, so the page counter does not move.
                        if(result.isSuccess){
                            mDatas.clear()
                            // Both the payload and its records are checked, so an empty or missing
                            // page leaves mDatas empty, and a refresh then shows the empty hint.
                            if(CheckUtil.isNotEmpty(result.data) && CheckUtil.isNotEmpty(result.data?.records)){
                                mDatas.addAll(removeUnValidData(result.data?.records!!))
                            }

                            // Only a refresh changes the empty hint and the activity option view;
                            // a load-more page with no items leaves both as they were.
                            if (isRefresh) {
                                if (mDatas.size == 0) {
                                    showEmptyHintView()
                                    activity.initOptionViewible(View.INVISIBLE)
                                } else {
                                    emptyView.visibility = View.GONE
                                    activity.initOptionViewible(View.VISIBLE)
                                }
                                setData(true, mDatas)
                            } else {
                                setData(false, mDatas)
                            }
                        }else{
                            noticeError(result.msg)
                            swipeToLoadLayout.finishRefresh()
                            swipeToLoadLayout.finishLoadMore()
                        }
                    }

                })
    }

    /**
     * Restarts from page 1 and turns off the adapter's own load-more before the request; the swipe
     * layout's load-more is set separately in setData.
     */
    private fun refresh() {
        mNextRequestPage = 1
        adapter.setEnableLoadMore(false)
        getCollectPlan(true)
    }

    private fun loadMore() {
        getCollectPlan(false)
    }

    /**
     * For example, after refresh loads page 1 the counter becomes 2, so the next loadMore requests
     * pageIndex 2.
     */
    private fun setData(isRefresh: Boolean, data: List<TrainingPlanCollectBean>?) {
        mNextRequestPage++
        val size = data?.size ?: 0
        if (isRefresh) {
            // the adapter keeps its own copy, so clearing mDatas on the next page won't empty it
            adapter.setNewData(data?.let { ArrayList(it) })
        } else {
            if (size > 0) {
                adapter.addData(data!!)
            }
        }
        // The threshold is applied to the filtered count, not the 20 requested: a page of 20
        // records with 10 on sale gives size 10, which turns load-more off.
        if (size < 12) {
            swipeToLoadLayout.setEnableLoadMore( false)
        } else {
            swipeToLoadLayout.setEnableLoadMore( true)
        }
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.finishRefresh()
            swipeToLoadLayout.finishLoadMore()
        }
    }

    /**
     * 移除不合法的已收藏培训计划的类型的数据
     */
    private fun removeUnValidData(data : List<TrainingPlanCollectBean>) : ArrayList<TrainingPlanCollectBean>{
        var filterData = ArrayList<TrainingPlanCollectBean>()
        if(CheckUtil.isNotEmpty(data)){
            // Keeps only items whose publishStatus maps to CLASS_ON_SALE and keeps them in their
            // original order; an empty input gives an empty list.
            data.forEach { items ->
                if(PublishStatusEnum.getTypeEnumByName(items.publishStatus) == PublishStatusEnum.CLASS_ON_SALE){
                    filterData.add(items)
                }
            }
        }
        return filterData
    }

    /**
     * Builds the hint "您还没有收藏…，不如去…看看吧." with the second title shown in blue, and tapping the hint
     * opens the training plan list.
     */
    internal fun showEmptyHintView() {
        val hintCompose = SimplifySpanBuild()
        hintCompose.append(SpecialTextUnit("您还没有收藏" + pkgTitle + "，不如去"))
                .append(SpecialTextUnit(pkgTitle).setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.blue)))
                .append("看看吧.")
        emptyView.setHintContent(hintCompose.build())
        emptyView.visibility = View.VISIBLE
        emptyView.addClickListener { v ->
            ModeController.startTrainingPlanListActivity()
        }
    }

    /**
     * 取消收藏
     */
    private fun cancelFavorite(position : Int){
        // position is the value when the row was clicked and is used again after the response to
        // remove the row, so the list must not change while the request is pending.
        val data = adapter.data
        val itemData = data[position]
        val trainingPlanId = itemData.classPackageId

        // The server expects cpId as a JSON array, so the single plan id is wrapped in one.
        val jsonArray = JsonArray()
        jsonArray.add(trainingPlanId)

        val params = BasicBean.newInstance(activity)
        params.addProperty("token", Setting.getInstance().token)
        params.addProperty("userId", Setting.getInstance().userId)
        params.add("cpId",jsonArray)

        NetManager.getApiData("coursePackage/delCollClassPackage", params, CacheMode.NO_CACHE)
            .subscribe(object : YunduoProgressSubscriber<Response<String>>(this@FavoriteTrainingPlanFragment) {
                override fun onHandleSuccess(response: Response<String>) {
                    val obj: JsonObject = JsonUtil.json2Bean(response.body(), object : TypeToken<JsonObject>(){}) as JsonObject
                    // A flag of 0 means the removal succeeded; otherwise the server's msg is shown
                    // and the row stays.
                    if(obj.get("flag").asInt == 0){
                        noticeError("取消收藏成功")
                        // Only the local row is removed, and the list is not reloaded, so
                        // mNextRequestPage keeps its value.
                        adapter.remove(position)
                        val data = adapter.data
                        if (data.size == 0) {
                            showEmptyHintView()
                            activity.initOptionViewible(View.INVISIBLE)
                        } else {
                            emptyView.visibility = View.GONE
                            activity.initOptionViewible(View.VISIBLE)
                        }
                    }else{
                        noticeError(obj.get("msg").asString)
                    }
                }

            })
    }

    companion object {

        /**
         * Sets activity, mode, mDaoSession and callBack on the new fragment before it is shown,
         * because the lifecycle methods read activity.
         */
        @JvmStatic
        fun newInstance(activity: FavoriteActivity,
                        mode: Mode,
                        mNetManager: NetManager,
                        mDaoSession: DaoSession,
                        callBack: CallBack): FavoriteTrainingPlanFragment {
            val fragment = FavoriteTrainingPlanFragment()
            fragment.activity = activity
            fragment.mode = mode
            fragment.mDaoSession = mDaoSession
            fragment.callBack = callBack
            return fragment
        }
    }

    override fun option() {

    }

    override fun choseAll() {
    }

    override fun deleteAll() {
    }

    override fun onUserVisible() {
    }

    override fun onUserInvisible() {
    }
}
