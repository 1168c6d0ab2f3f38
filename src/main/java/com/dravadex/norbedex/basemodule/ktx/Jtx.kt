package com.dravadex.norbedex.basemodule.ktx

import android.content.Context
import android.text.Html
import android.util.TypedValue
import android.view.View
import com.dravadex.norbedex.basemodule.util.AntiShakeUtils
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils
import com.dravadex.norbedex.basemodule.widget.IconFontView

/** dp as pixels, e.g. `100.dp`. */
val Int.dp: Int
    get() = YDAutoSizeUtils.dp2px(this.toFloat())

/** dp as pixels, for callers that use a call rather than `.dp`. */
fun getDp(value: Number): Int = YDAutoSizeUtils.dp2px(value.toFloat())

/** View helpers shared by Java and Kotlin screens. */
object Jtx {

    /**
     * Sets a click listener on [view] that ignores repeated taps (see [AntiShakeUtils.check]).
     * [owner] is the screen or adapter that wires the view.
     */
    @JvmStatic
    fun singleClickListener(owner: Any?, view: View?, listener: View.OnClickListener) {
        view?.setOnClickListener { v ->
            if (!AntiShakeUtils.check(v)) {
                listener.onClick(v)
            }
        }
    }

    /** An icon-font glyph (an HTML entity such as "&#xe684;") in [color], [sizeSp] large. */
    @JvmStatic
    fun createIcon(context: Context, glyph: String, color: Int, sizeSp: Float): IconFontView {
        val icon = IconFontView(context)
        icon.text = Html.fromHtml(glyph)
        icon.setTextColor(color)
        icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        return icon
    }
}
