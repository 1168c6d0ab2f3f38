/*
 * Fragment counterpart of the titled activity. Overriding setContentView makes the toolbar lookup
 * run as soon as a layout is set, searching mContentView with the same id fallbacks. The back
 * button pops this fragment instead of pressing back, and the status bar view is made visible.
 * Empty overrides of the visibility callbacks and setListener mean subclasses only implement what
 * they need.
 */
package com.dravadex.norbedex.view.activity.base

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import com.necer.R
import com.norbedex.edu.util.CommonUtil
import com.norbedex.edu.util.DrawableUtils
import com.dravadex.norbedex.view.fragment.base.BaseFragment

abstract class BaseTitleFragment : BaseFragment() {
    var appTitle: TextView? = null //toolbar标题
    var appBack: TextView? = null //toolbar返回按钮
    var appAction: TextView? = null //toolbar右侧按钮
    var appTitleLine: View? = null //toolbar底部线

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // initTitleBar searches mContentView, so it runs only after the superclass has handled the
        // layout.
        initTitleBar()
    }

    override fun onUserVisible() {}
    override fun onFirstUserVisible(isFirstUserVisible: Boolean) {}
    override fun onUserInvisible() {}
    protected override fun setListener() {}
    open fun initTitleBar() {
        appTitle = mContentView.findViewById(R.id.title)
        if (appTitle == null)
            appTitle = mContentView.findViewById(R.id.title)
        appTitle?.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color))
        appBack = mContentView.findViewById(cn.hungbot.mingdegk.edu.R.id.toolbar_left)
        if (appBack == null)
            appBack = mContentView.findViewById(cn.hungbot.mingdegk.edu.R.id.toolbar_left)
        appAction = mContentView.findViewById(cn.hungbot.mingdegk.edu.R.id.toolbar_right_ib)
        if (appAction == null)
            appAction = mContentView.findViewById(cn.hungbot.mingdegk.edu.R.id.toolbar_right)
        appAction?.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color))
        appTitleLine = mContentView.findViewById(cn.hungbot.mingdegk.edu.R.id.toolbar_line)
        if (appTitleLine == null)
            appTitleLine = mContentView.findViewById(cn.hungbot.mingdegk.edu.R.id.toolbar_bottom)
        //设置回退按钮颜色
        val drawable: Drawable? = DrawableUtils.getDrawable(cn.hungbot.mingdegk.edu.R.mipmap.nav_return_but,
                com.gensee.demo.R.color.navigation_title_color)
        appBack?.setCompoundDrawables(drawable, null, null, null)
        // Back pops this fragment off its stack rather than leaving the whole activity.
        appBack?.setOnClickListener { popSelf() }
        // This lookup has no null-safe call, so every layout passed to setContentView needs a view
        // with id statusBarView.
        mContentView.findViewById<View>(cn.hungbot.mingdegk.edu.R.id.statusBarView).visibility = View.VISIBLE
    }
}
