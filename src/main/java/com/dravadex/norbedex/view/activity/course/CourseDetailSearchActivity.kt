/*
 * Course search screen with three tabs, live, recorded and materials, each a fragment in a
 * ViewPager. It opens only when the intent's buyFlag is 1; otherwise it shows a toast and closes.
 * Every text change stores the keywords and searches again on the current tab. Switching tabs or
 * pressing the keyboard's search action repeats the search on the now-visible tab. The search icon
 * turns into a clear button while there is text.
 */
package com.dravadex.norbedex.view.activity.course

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.hungbot.mingdegk.edu.R

import com.alibaba.android.arouter.launcher.ARouter

import com.jakewharton.rxbinding2.view.RxView
import com.dravadex.norbedex.basemodule.util.YDToastUtil
import com.dravadex.norbedex.view.activity.base.BaseActivity
import com.dravadex.norbedex.view.adapter.BasePagerAdapter
import com.dravadex.norbedex.view.fragment.course.CourseSearchDataFragment
import com.dravadex.norbedex.view.fragment.course.CourseSearchListFragment

import kotlinx.android.synthetic.main.activity_course_detail_search.*

import java.util.concurrent.TimeUnit

class CourseDetailSearchActivity : BaseActivity() {
    var YDHXSTRING = "示例企业"
    private val slidingTitles = arrayOf("直播", "录播", "资料")
    private var mAdapter: BasePagerAdapter? = null// 适配器
    private val mFragments = ArrayList<Fragment>()//Fragment对象集合
    private lateinit var searchListFragment: CourseSearchListFragment
    private lateinit var searchVideoListFragment: CourseSearchListFragment
    private lateinit var searchDataFragment: CourseSearchDataFragment
    var keyWords: String = ""
    var classTypeId: Long = 0//班级类型
    /**
     * Read from the intent with default 0, so a missing extra counts as not bought and blocks the
     * screen.
     */
    private var buyFlag: Int = 0     //权限 1 已购 0 未购
    /**
     * Filled by ARouter injection in onCreate from the "lessonId" extra; stays "" when absent.
     */
    @JvmField
    var lessonID: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first so lessonID is set before anything else in onCreate.
        ARouter.getInstance().inject(this)
        mImmersionBar.statusBarDarkFont(true).init()
        setContentView(R.layout.activity_course_detail_search)
        classTypeId = intent.getLongExtra("classTypeId", 0)
        buyFlag = intent.getIntExtra("buyFlag", 0)
        //检查是否可以搜索
        if (!checkSearchPermission()) {
            finish()
            // Returning here matters: the lateinit fragments below are never created on this path,
            // and no listener that would touch them gets registered.
            return
        }
        searchListFragment = CourseSearchListFragment(true)
        searchVideoListFragment = CourseSearchListFragment(false, buyFlag, classTypeId, supportFragmentManager)
        searchDataFragment = CourseSearchDataFragment()
        initSlidingTab()
        addListener()
    }

    /**
     * 检测是否可搜索
     */
    private fun checkSearchPermission(): Boolean {
        //有无购买权限
        if (buyFlag != 1) {
            YDToastUtil.show("购买后才能查看！")
            return false
        }
        return true
    }

    private fun initSlidingTab() {
        // Clearing first keeps exactly three pages, matching the three titles, if this runs again.
        mFragments.clear()
        mFragments.add(searchListFragment)
        mFragments.add(searchVideoListFragment)
        mFragments.add(searchDataFragment)
        mAdapter = BasePagerAdapter(supportFragmentManager, mFragments)
        viewPager.adapter = mAdapter
        viewPager.currentItem = 0//直播列表
        // With three pages, a limit of 2 keeps every page retained whichever tab is shown.
        viewPager.offscreenPageLimit = 2
        slidingTab.setViewPager(viewPager, slidingTitles)
    }

    private fun addListener() {
        // throttleFirst lets only the first click in each 500 ms window through, so a double tap
        // finishes once.
        RxView.clicks(cancel_text).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { finish() }
        // Clearing the text fires afterTextChanged, which empties keyWords, disables this icon and
        // refreshes the current tab.
        RxView.clicks(searchIcon).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { search_editText.setText("") }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(p0: Int) {
                // Each newly selected tab is searched with the latest keywords, even if they were
                // typed while another tab was shown.
                refreshTab(p0)
            }

            override fun onPageScrollStateChanged(p0: Int) {

            }

        })
        search_editText.setOnEditorActionListener { p0, actionId, p2 ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL ||
                    actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) {
                refreshTab(viewPager.currentItem)
            }
            // Returning true consumes every editor action, including unlisted ones, so the
            // keyboard's default handling never runs.
            true
        }
        search_editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Typing "abc" one letter at a time runs this three times, refreshing the current
                // tab with "a", "ab", then "abc".
                keyWords = p0?.toString() ?: ""
                // Null or empty text passes true, which shows the gray search icon and disables
                // it.
                hideClearIcon(p0?.toString().isNullOrEmpty())
                refreshTab(viewPager.currentItem)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
    }

    /** Searches the keywords again on the tab at that position: live, recorded or materials. */
    private fun refreshTab(position: Int) {
        // Positions outside 0 to 2 do nothing.
        when (position) {
            0 -> {
                searchListFragment.refresh(keyWords)
            }
            1 -> {
                searchVideoListFragment.refresh(keyWords)
            }

            2 -> {
                searchDataFragment.refresh(keyWords)
            }
        }
    }

    /**
     * 切换搜索图标与清除图标
     */
    private fun hideClearIcon(string: Boolean) {
        // The Boolean is true when the search text is empty.
        if (string) {
            searchIcon.setImageResource(R.drawable.gray_search_icon)
            searchIcon.isEnabled = false
        } else {
            searchIcon.setImageResource(R.mipmap.icon_clear)
            searchIcon.isEnabled = true
        }
    }
}
