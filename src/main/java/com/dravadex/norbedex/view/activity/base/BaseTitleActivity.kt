/*
 * Base activity that gives subclasses a shared toolbar: a title, a back button, a right-side
 * action button and a bottom line. Subclasses override layoutId. When it is set, onCreate sets the
 * content view and looks up the toolbar views, then binds ButterKnife, then calls
 * initViewsAndEvents. Where a layout may use either of two ids, the lookup tries the first and
 * falls back to the second. setTitleAction can then show and wire the right button.
 */
package com.dravadex.norbedex.view.activity.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.ButterKnife

import com.necer.R
import com.norbedex.edu.util.CommonUtil
import com.norbedex.edu.util.DrawableUtils

abstract class BaseTitleActivity : BaseActivity() {
    var appTitle: TextView? = null //toolbar标题
    var appBack: TextView? = null //toolbar返回按钮
    var appAction: TextView? = null //toolbar右侧按钮
    var appTitleLine: View? = null //toolbar底部线
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 is the default from layoutId; with it no layout is set and initTitleBar is skipped
        // here, so all four toolbar fields stay null.
        if (layoutId != -1) {
            setContentView(layoutId)
            initTitleBar()
        }
        // Binding runs after the content view exists, and initViewsAndEvents runs last so
        // subclasses can use both the bound views and the toolbar fields.
        butterKnifeUnBinder = ButterKnife.bind(this)
        initViewsAndEvents()
    }

    open val layoutId: Int
        get() = -1

    open fun initViewsAndEvents() {}

    open fun initTitleBar() {
        appTitle = findViewById(R.id.title)
        if (appTitle == null)
            appTitle = findViewById(R.id.title)
        appTitle?.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color))
        appBack = findViewById(cn.hungbot.mingdegk.edu.R.id.toolbar_left)
        if (appBack == null)
            appBack = findViewById(cn.hungbot.mingdegk.edu.R.id.toolbar_left)
        appAction = findViewById(cn.hungbot.mingdegk.edu.R.id.toolbar_right_ib)
        // Fallback: if the layout has no toolbar_right_ib, the action button is taken from
        // toolbar_right instead.
        if (appAction == null)
            appAction = findViewById(cn.hungbot.mingdegk.edu.R.id.toolbar_right)
        appAction?.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color))
        appTitleLine = findViewById(cn.hungbot.mingdegk.edu.R.id.toolbar_line)
        if (appTitleLine == null)
            // Same fallback for the bottom line: toolbar_line first, then toolbar_bottom.
            appTitleLine = findViewById(cn.hungbot.mingdegk.edu.R.id.toolbar_bottom)
        //设置回退按钮颜色
        val drawable: Drawable? = DrawableUtils.getDrawable(cn.hungbot.mingdegk.edu.R.mipmap.nav_return_but,
                com.gensee.demo.R.color.navigation_title_color)
        appBack?.setCompoundDrawables(drawable, null, null, null)
        // The back button behaves like the system back key.
        appBack?.setOnClickListener { onBackPressed() }
    }

    /**
     * The action text gets two trailing spaces, e.g. "Save" becomes "Save  ". Every call is
     * null-safe, so nothing happens if no action view was found.
     */
    open fun setTitleAction(action: String, onClickListener: View.OnClickListener) {
        appAction?.text = "$action  "
        appAction?.visibility = View.VISIBLE
        appAction?.setOnClickListener(onClickListener)
    }
}
