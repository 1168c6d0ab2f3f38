/*
 * Shows a generic list popup whose rows are bound by a lambda supplied through Builder. Builder
 * gathers width, height, row layout, binding and list height, and build() passes itself to the
 * window. The window's init copies those values into a MaxRecyclerView wrapped in a tappable
 * FrameLayout. Each show method first resizes the window to the space below the anchor, then
 * defers to PopupWindow. Rows come from contentAdapter, which this class never fills itself.
 */
package com.dravadex.norbedex.basemodule.base.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dravadex.norbedex.basemodule.ktx.dp
import com.dravadex.norbedex.basemodule.widget.MaxRecyclerView

class YDPopupWindow<T>(val builder: Builder<T>) : PopupWindow() {

    val contentHeight = builder.contentHeight
    val windowHeight = builder.windowHeight
    val container: RecyclerView
    val contentAdapter: BaseQuickAdapter<T, BaseViewHolder>

    init {
        val context = builder.context

        setWidth(builder.windowWidth)
        setHeight(builder.windowHeight)
        // Focusable together with outside-touchable lets a tap outside the popup, or the back key,
        // dismiss it.
        isFocusable = true
        isOutsideTouchable = true

        // The list gets the Builder's contentHeight, which is 100.dp unless the caller set it.
        container = MaxRecyclerView(context, contentHeight)

        contentAdapter = object : BaseQuickAdapter<T, BaseViewHolder>(builder.itemLayoutId) {
            override fun convert(holder: BaseViewHolder, item: T) {
                // When convert is null, each row stays as its inflated layout with no data bound.
                builder.convert?.invoke(holder, item)
            }
        }

        container.layoutManager = LinearLayoutManager(context)
        container.adapter = contentAdapter

        val layout = FrameLayout(context)
        // A tap that reaches the frame itself, rather than a row, dismisses the popup.
        layout.setOnClickListener {
            dismiss()
        }
        layout.addView(container)
        contentView = layout
    }

    override fun showAsDropDown(anchor: View) {
        fixWindowHeight(anchor)
        super.showAsDropDown(anchor)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        fixWindowHeight(anchor)
        super.showAsDropDown(anchor, xoff, yoff)
    }

    override fun showAtLocation(anchor: View, gravity: Int, x: Int, y: Int) {
        fixWindowHeight(anchor)
        super.showAtLocation(anchor, gravity, x, y)
    }

    /**
     * On API 24 and up, the popup height becomes the space below the anchor in place of the
     * Builder's windowHeight, for example a visible frame 1920 high with anchor bottom 400 gives
     * 1520. The anchor's context must be an Activity, or the cast throws.
     */
    private fun fixWindowHeight(anchor: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val rect = Rect()
            anchor.getGlobalVisibleRect(rect)
            val context = anchor.context as Activity
            val realRect = Rect()
            context.window.decorView.getWindowVisibleDisplayFrame(realRect)
            height = realRect.height() - rect.bottom
        }
    }

    class Builder<T>(val context: Context) {
        /**
         * -1 is the MATCH_PARENT value, so an unset width or height makes the popup fill that
         * dimension.
         */
        var windowWidth = -1
        var windowHeight = -1
        var itemLayoutId: Int = -1
        var convert: ((holder: BaseViewHolder, item: T) -> Unit)? = null
        var contentHeight: Int = 100.dp

        fun build(): YDPopupWindow<T> {
            return YDPopupWindow(this)
        }
    }
}
