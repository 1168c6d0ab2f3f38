/*
 * Shows course search results for the keywords held by the host CourseDetailSearchActivity, in one
 * of two modes fixed by isLive. In live mode it pages through live and face-to-face lessons:
 * indexOfLiveData is sent as the start offset and grows by each page's size, and
 * SmartRefreshLayout's load-more stays on while the server's total exceeds the rows shown. In
 * video mode a single request returns courses, whose lectures are flattened into one list; the
 * courses are kept so a tapped lecture can be matched back to its course. A tap posts an event on
 * the default EventBus and closes the host activity. Every request path casts activity to
 * CourseDetailSearchActivity, so the fragment only works inside that activity.
 */
package com.dravadex.norbedex.view.fragment.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.hungbot.mingdegk.edu.R
import cn.hungbot.mingdegk.edu.net.NetManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding2.view.RxView
import com.lzy.okgo.cache.CacheMode
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.norbedex.edu.net.request.BasicBean
import com.norbedex.edu.net.response.VideoListResult
import com.norbedex.edu.net.response.YunduoApiListResult
import com.norbedex.edu.net.response.bean.LiveFace
import com.norbedex.edu.net.response.bean.VideoCourseBean
import com.norbedex.edu.net.response.bean.YunduoLecture
import com.norbedex.edu.util.CommonUtil
import com.norbedex.edu.view.dialog.ChoseMoreDialog
import com.norbedex.edu.view.dialog.MaterialDialog
import com.norbedex.edu.view.event.VideoItemCourseClickEvent
import com.norbedex.edu.view.typeEnum.VideoFileTypeEnum
import com.dravadex.norbedex.basemodule.base.data.Setting
import com.dravadex.norbedex.basemodule.ktx.getDp
import com.dravadex.norbedex.basemodule.util.DateUtil
import com.dravadex.norbedex.basemodule.util.JsonUtil
import com.dravadex.norbedex.basemodule.util.YDToastUtil
import com.dravadex.norbedex.view.activity.course.CourseDetailSearchActivity
import com.dravadex.norbedex.view.fragment.base.BaseFragment
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class CourseSearchListFragment(
    var isLive: Boolean,
    var buyFlag: Int = 0,
    var classTypeId: Long = 0,
    var manager: FragmentManager? =null
) : BaseFragment() {
    var mRecycleView: RecyclerView? = null
    /**
     * Offset of the next live page. getLiveData resets it to 0, and 0 makes the next response
     * replace the list instead of appending to it.
     */
    private var indexOfLiveData = 0
    var smartRefresh: SmartRefreshLayout? = null
    var YDHXSTRING = "示例单位"
    private lateinit var mVideoAdapter: SearchVideoAdapter
    /**
     * Built at once, while mVideoAdapter waits for initView because it needs buyFlag and
     * classTypeId.
     */
    private val mAdapter: SearchCourseListAdapter = SearchCourseListAdapter()
    private var currentPage = 1
    /**
     * Sent as pageSize with every live request.
     */
    private val PAGE_SIZE = 10
    /**
     * Replaced by each successful video response and searched on every lecture tap.
     */
    private var videoCourseBeanList = ArrayList<VideoCourseBean>()


    /**
     * Only the adapter matching isLive is attached, and setListener wires the same branch. Both
     * adapters get the same empty-view layout, so a cleared list shows that view.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.fragment_course_search_list)
        mRecycleView = mContentView.findViewById(R.id.recycleView)
        smartRefresh = mContentView.findViewById(R.id.smartRefresh)
        mVideoAdapter = SearchVideoAdapter(buyFlag, classTypeId)
        mRecycleView?.layoutManager = LinearLayoutManager(activity)
        mRecycleView?.setHasFixedSize(true)
        if (isLive) {
            mRecycleView?.adapter = mAdapter
            mAdapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.search_empty_view, null))
        } else {
            mRecycleView?.adapter = mVideoAdapter
            mVideoAdapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.search_empty_view, null))
        }
    }

    override fun setListener() {
        if (isLive) {
            smartRefresh?.run {
                // Load-more reads the activity's keywords at the moment of the pull and continues
                // from indexOfLiveData.
                setOnLoadMoreListener {
                    doRequestLiveLoadMore((activity as CourseDetailSearchActivity).keyWords)
                }
            }
            mAdapter.run {
                setOnItemClickListener { t, position ->
                    if (t == null || t.isMeetIsEmpty || t.delFlag == 1) {
                        return@setOnItemClickListener
                    }
                    // A blocked row shows a toast whose text depends on whether watchPlaybackFlag
                    // is 1 or another non-zero value.
                    if (isForbidWatchPlayBack(t)) {
                        if (t.watchPlaybackFlag == 1) {
                            YDToastUtil.show("未观看直播，不支持查看回放")
                        } else {
                            YDToastUtil.show("未观看直播，不支持查看")
                        }
                        return@setOnItemClickListener
                    }

                    // The tapped LiveFace object itself is the posted event.
                    EventBus.getDefault().post(t)
                    activity?.finish()
                }
            }
        } else {
            mVideoAdapter.run{
                setOnItemClickListener {ydLecture->
                    var videoCourseBean : VideoCourseBean? = null
                    // Scans every course and its lectures. The break only leaves the inner loop,
                    // so later courses are still checked and the last match wins. For example,
                    // with courses A [1, 2] and B [3], tapping lecture 3 picks B. If nothing
                    // matches, the event is still posted with a null course.
                    videoCourseBeanList.forEach { bean ->
                        for (lecture in bean.lectures) {
                            if (ydLecture != null && lecture.id == ydLecture.id) {
                                videoCourseBean = bean
                                break
                            }
                        }
                    }

                    EventBus.getDefault().post(VideoItemCourseClickEvent(1, videoCourseBean, ydLecture))
                    activity?.finish()
                }
            }
        }

    }

    /**
     * For example, watchPlaybackFlag 1 with status 2 gives true, while watchPlaybackFlag 0 gives
     * false whatever the status is.
     */
    private fun isForbidWatchPlayBack(liveFace: LiveFace): Boolean {
        return liveFace.watchPlaybackFlag != 0 &&
                liveFace.status != null && liveFace.status == 2
    }

    /**
     * On the first visible pass, empty keywords show the empty list without any request.
     */
    override fun onFirstUserVisible(isFirstUserVisible: Boolean) {
        if (isFirstUserVisible) {
            if (isLive) {
                if ((activity as CourseDetailSearchActivity).keyWords.isNullOrEmpty()) {
                    mAdapter.setNewData(ArrayList())
                } else {
                    getLiveData((activity as CourseDetailSearchActivity).keyWords!!)
                }
            } else {
                if ((activity as CourseDetailSearchActivity).keyWords.isNullOrEmpty()) {
                    mVideoAdapter.setNewData(ArrayList())
                } else {
                    getVideoData((activity as CourseDetailSearchActivity).keyWords!!)
                }
            }
        }
    }


    override fun onUserVisible() {

    }


    override fun onUserInvisible() {

    }




    /**
     * In live mode this first stops a running load-more spinner and disables load-more, so a stale
     * page cannot be appended while the new search starts. getLiveData turns load-more back on.
     * With empty keywords it stays off.
     */
    fun refresh(keyWords: String) {
        currentPage = 1
        if (isLive) {
            smartRefresh?.finishLoadMore()
            smartRefresh?.setEnableLoadMore(false)
            if (keyWords.isEmpty()) {
                mAdapter.setNewData(ArrayList())
            } else {
                getLiveData(keyWords)
            }
        } else {
            if (keyWords.isEmpty()) {
                mVideoAdapter.setNewData(ArrayList())
            } else {
                getVideoData(keyWords)
            }
        }
    }

    /**
     * Resetting the offset makes the first response replace the adapter data.
     */
    fun getLiveData(keyWords: String) {
        indexOfLiveData = 0
        if (isLive) {
            smartRefresh?.setEnableLoadMore(true)
        }
        doRequestLiveLoadMore(keyWords)
    }

    /**
     * The try block covers building and subscribing to the request. Failures of the request itself
     * reach the error lambda instead.
     */
    private fun doRequestLiveLoadMore(keyWords: String?) {
        try {
            // Null or empty keywords clear the list and switch off load-more, because there is
            // nothing further to page.
            if (keyWords.isNullOrEmpty()) {
                mAdapter.setNewData(ArrayList())
                smartRefresh?.finishLoadMore()
                smartRefresh?.setEnableLoadMore(false)
                return
            }

            // Throws when the fragment has no activity. The catch below swallows the exception, so
            // no request is sent.
            val activity1 = activity ?: throw NullPointerException("null cannot be cast to non-null type com.dravadex.norbedex.view.activity.course.CourseDetailSearchActivity")
            val searchActivity = activity1 as CourseDetailSearchActivity
            val search =
                BasicBean.newInstance(activity).apply {
                    addProperty("lessonId", searchActivity.lessonID)
                    addProperty("token", Setting.getInstance().token)
                    addProperty("classTypeId", searchActivity.classTypeId)
                    addProperty("userId", Setting.getInstance().userId)
                    addProperty("searchLessonName", keyWords)
                    // Equals the number of live rows already loaded. After two full pages of 10 it
                    // is 20.
                    addProperty("firstIndex", indexOfLiveData)
                    addProperty("pageSize", PAGE_SIZE)
                }.let {
                    NetManager.getApiData("course/liveAndFace/list", it,CacheMode.NO_CACHE)
                }
            search.subscribe({ response ->
                val result =
                    JsonUtil.json2Bean(response.body() as String, object : TypeToken<YunduoApiListResult<LiveFace>>() {}) as YunduoApiListResult<LiveFace>
                // A non-zero flag leaves both the list and the offset unchanged, but the spinner
                // is still finished below.
                if (result.flag == 0) {
                    if (indexOfLiveData == 0) {
                        mAdapter.setNewData(result.data)
                    } else {
                        mAdapter.addData(result.data)
                    }
                    indexOfLiveData += result.data.size
                }

                smartRefresh?.finishLoadMore()
                // Load-more stays on only while more rows exist. With totalCount 25 and 20 rows
                // shown it stays on, and once all 25 are shown it turns off.
                smartRefresh?.setEnableLoadMore((result.totalCount > mAdapter.itemCount) && isLive)
            }, { e ->
                e.printStackTrace()
                YDToastUtil.show(getString(R.string.network_error))
                // On error the load-more setting is left as it was, so the user can pull again.
                smartRefresh?.finishLoadMore()
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Video search is not paged. The whole result replaces the list, and userId is sent only when
     * it is not -1.
     */
    fun getVideoData(keyWords: String) {
        BasicBean.newInstance(activity).apply {
            addProperty("token", Setting.getInstance().token)
            addProperty("classTypeId", (activity as CourseDetailSearchActivity).classTypeId)
            if (Setting.getInstance().userId != -1L) {
                addProperty("userId", Setting.getInstance().userId)
            }
            addProperty("searchLectureName", keyWords)
        }.let {
            NetManager.getApiData("course/queryCourseVideoListNew", it,CacheMode.NO_CACHE)
        }.run {
            subscribe({ response ->
                val result =
                    JsonUtil.json2Bean(response.body() as String, object : TypeToken<VideoListResult<VideoCourseBean>>() {}) as VideoListResult<VideoCourseBean>
                if (result.flag == 0) {
                    result.data?.let {
                        // Keeps the course list so the click handler can find the course that owns
                        // a tapped lecture.
                        videoCourseBeanList = it as ArrayList<VideoCourseBean>
                        // Lectures are flattened in course order. Two courses with 3 and 2
                        // lectures give 5 rows.
                        val lectures = mutableListOf<YunduoLecture>()
                        it.forEach{
                            lectures.addAll(it.lectures)
                        }

                        mVideoAdapter.setNewData(lectures)
                    }
                }
            }, { e ->
                e.printStackTrace()
                YDToastUtil.show(getString(R.string.network_error))
            })
        }
    }

    /**
     * Uses its own click callback, set through setOnItemClickListener, which the bind code invokes
     * from a throttled click stream.
     */
    class SearchCourseListAdapter : BaseQuickAdapter<LiveFace, BaseViewHolder>(R.layout.adapter_course_search_item) {
        private var itemClickListener: ((t: LiveFace?, position: Int) -> Unit)? = null

        override fun convert(helper: BaseViewHolder, t: LiveFace?) {
            // Each time is parsed from the lesson date joined with the start or end time string.
            val startTime = DateUtil.getGlobalTime("${t?.lessonDate} ${t?.lessonTimeStart}")
            val endTime = DateUtil.getGlobalTime("${t?.lessonDate} ${t?.lessonTimeEnd}")
            val time = StringBuffer().run {
                val sDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
                append(sDateFormat.format(startTime)).append(" - ").append(sDateFormat.format(endTime))
            }
            val teacherName = t?.teacherName ?: ""
            helper.setText(R.id.courseName, t?.lessonName ?: "")
                .setText(R.id.courseTime, time.toString())
                .setText(R.id.teacherName, teacherName)
                .getView<View>(R.id.vg_teacher_name_container).visibility = if (teacherName.isNotEmpty()) View.VISIBLE else View.GONE
            helper.setGone(R.id.learnStatus, false)

            helper.getView<View>(R.id.root_layout).run {
                val padding = getDp(5)
                setPadding(padding, padding, padding, padding)
                // A subscription is made on every bind. Clicks within 500 ms of an accepted click
                // are dropped, and the position is read when the click happens.
                RxView.clicks(this).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    itemClickListener?.invoke(t, helper.adapterPosition)
                }
            }
        }

        fun setOnItemClickListener(listener: (liveface: LiveFace?, position: Int) -> Unit) {
            itemClickListener = listener
        }

    }

    class SearchVideoAdapter(
        var buyFlag: Int = 0,
        var classTypeId: Long = 0,
        var manager: FragmentManager? = null
    ) : BaseQuickAdapter<YunduoLecture, BaseViewHolder>(R.layout.adapter_course_search_video_item) {
        private var itemClickListener: ((ydLecture:  YunduoLecture?) -> Unit)? = null

        fun setOnItemClickListener(listener: (ydLecture:  YunduoLecture?) -> Unit){
            itemClickListener = listener
        }

        override fun convert(helper: BaseViewHolder, item: YunduoLecture?) {
            var percentStr: String? = null
            var itemType = 0
            // A file type not listed here leaves itemType at 0, and that 0 is passed to
            // setImageResource.
            when (VideoFileTypeEnum.getTypeEnumByName(item?.fileType)) {
                VideoFileTypeEnum.FILE_TYPE_VIDEO -> itemType = R.mipmap.video_icon
                VideoFileTypeEnum.FILE_TYPE_FLASH -> itemType = R.mipmap.flash_icon
                VideoFileTypeEnum.FILE_TYPE_AUDIO -> itemType = R.mipmap.music_icon
                VideoFileTypeEnum.FILE_TYPE_PPT -> itemType = R.mipmap.pdf_icon
                VideoFileTypeEnum.FILE_TYPE_DOC -> itemType = R.mipmap.file_icon
                VideoFileTypeEnum.FILE_TYPE_TEST -> itemType = R.mipmap.test_icon
                else -> {
                }
            }

            helper.setImageResource(R.id.img_video_type, itemType)

            // The study label appears only when buyFlag is 1. isPlaying is checked first, then
            // studyStatus 1, then 2, then any value other than 3. Status 3 keeps the default
            // finished label.
            if (1 == buyFlag) {
                var percent = "已学完"
                if (item?.isPlaying == true) {
                    percent = "播放中"
                } else if (item?.studyStatus == 1) {
                    percent = "未学习"
                } else if (item?.studyStatus == 2) {
                    // This branch is reached only when item is non-null, because the safe call
                    // returned 2.
                    val fileType = item!!.fileType.lowercase(Locale.getDefault())
                    if ("video" == fileType || "audio" == fileType) {
                        val fl = item.videoLeanPercent
                        try {
                            // videoLeanPercent "45.7" gives 45%, and "120" gives the finished
                            // label. A null or unparsable value falls into the catch and shows 0%.
                            if (fl!!.toFloat() > 100) {
                                percent = "已学完"
                            } else {
                                percent = "已学习" + fl.toFloat().toInt() + "%"
                            }
                        } catch (e: Exception) {
                            percent = "已学习0%"
                        }

                    } else {
                        percent = "已学习"
                    }
                } else if (item?.studyStatus != 3) {
                    percent = "已学习"
                }
                // Test items replace any study label with pass or fail, chosen by passFlag.
                if (VideoFileTypeEnum.FILE_TYPE_TEST == VideoFileTypeEnum.getTypeEnumByName(item?.fileType)) {
                    percent = if (item?.passFlag == 1) {
                        "通过"
                    } else {
                        "未通过"
                    }
                }
                percentStr = percent
                helper.setVisible(com.yunduo.video.R.id.tv_percent, true)
                helper.setText(com.yunduo.video.R.id.tv_percent, percentStr)
            } else {
                helper.setGone(com.yunduo.video.R.id.tv_percent, false)
            }

            val freeFlag = item?.freeFlag


            // freeFlag 1 shows a blue free label and 2 shows a red trial label. Any other value
            // hides the price view.
            if (freeFlag == 1) {
                helper.setVisible(com.yunduo.video.R.id.tv_price, true)
                helper.setText(com.yunduo.video.R.id.tv_price, "免费")
                helper.setTextColor(com.yunduo.video.R.id.tv_price, CommonUtil.getColor(com.yunduo.video.R.color.blue))
            } else if (freeFlag == 2) {
                helper.setVisible(com.yunduo.video.R.id.tv_price, true)
                helper.setText(com.yunduo.video.R.id.tv_price, "试听")
                helper.setTextColor(com.yunduo.video.R.id.tv_price, CommonUtil.getColor(com.yunduo.video.R.color.red))
            } else {
                helper.setGone(com.yunduo.video.R.id.tv_price, false)
            }

            helper.setText(com.yunduo.video.R.id.tv_name, item?.lectureName)
            helper.setTextColor(com.yunduo.video.R.id.tv_name, CommonUtil.getColor(bokecc.livesdk.R.color.black))

            // The duration is shown only for video or audio files, compared case-insensitively.
            if (("video" == item?.fileType?.lowercase(Locale.getDefault()))
                || ("audio" == item?.fileType?.lowercase(Locale.getDefault()))
            ) {
                helper.setVisible(R.id.detail_live_item_time, true)
                helper.setText(R.id.detail_live_item_time, item?.videoTime)
            } else {
                helper.setVisible(R.id.detail_live_item_time, false)
            }


            // The footer spacer follows isShowBottomLine, and null counts as false.
            if (item?.isShowBottomLine == true) {
                helper.setVisible(R.id.view_footer_space, true)
            } else {
                helper.setVisible(R.id.view_footer_space, false)
            }

            helper.getView<View>(R.id.li_all).run {
                val padding = getDp(5)
                setPadding(padding, padding, padding, padding)

                // This throttle is shorter than the live adapter's: 300 ms.
                RxView.clicks(this).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                    itemClickListener?.invoke(item)
                }
            }

            helper.getView<View>(R.id.yd_img_more).let {
                showMaterial(it,item)
            }
        }

        private fun showMaterial(view: View, item:  YunduoLecture?) {
            val hasHomeWorkButton = item != null && item.hasHomework == 1
            val hasCourseExercise = item != null && item.hasCourseExercise == 0
            val useQuestionBank = Setting.getInstance().useQuestionBank == 1
            val hasResources = item == null || item.hasResources == 1

            // The "more" button stays hidden whatever the lecture offers
            view.visibility =  View.GONE
        }

        /**
         * Builds a listener that opens a MaterialDialog through manager, using classTypeId and the
         * lecture id (0 when the item is null), when the chosen id is userInfo_take_photo_btn.
         */
        private fun choseDialog(
            item:  YunduoLecture?,
            hasHomeWorkButton: Boolean, hasCourseExercise: Boolean, useQuestionBank: Boolean, hasResources: Boolean) {
            val listener = ChoseMoreDialog.OnItemClickListener { dialog, id ->
                if (id == R.id.userInfo_take_photo_btn) {
                    MaterialDialog.newInstance(
                        "0", classTypeId,
                        item?.id ?: 0L
                    ).showDialog(manager)
                }
            }


        }
    }

}
