/*
 * Binds CourseBean items inside a two-column stage grid. Each cell gets left and right margins
 * chosen by its column, a title prefixed with a course-type badge, and a footer that depends on
 * isPaid. Unpaid cells show a learner count and a price or 免费, while paid cells hide the count and
 * show learning progress from ctLearnCount. Tapping a cell opens the course detail through
 * ModeController, after a toast if the course data is invalid. The nested CenterAlignImageSpan
 * places the badge drawable inside a SpannableString.
 */
package com.dravadex.norbedex.view.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.hungbot.mingdegk.edu.R

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norbedex.edu.YunApplation
import com.norbedex.edu.data.ModeController
import com.norbedex.edu.net.response.bean.CourseBean
import com.norbedex.edu.util.CommonUtil
import com.norbedex.edu.util.DrawableUtils
import com.dravadex.norbedex.basemodule.util.CheckUtil
import com.dravadex.norbedex.basemodule.util.YDToastUtil

import java.util.Locale

class TrainingPlanDetailStageAdapter(private val isPaid: Boolean, var ct: Context) :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_coursepackage_detail_mode2_stage_child) {
    /**
     * This is the outer horizontal margin in pixels, read once from resources in init; the inner
     * side of each cell uses half of it.
     */
    var home_space: Int = 0
    /**
     * This is the bottom margin in pixels, applied under every cell.
     */
    var home_bottom_space: Int = 0

    init {
        home_space = ct.resources.getDimension(R.dimen.setting_item_margin).toInt()
        home_bottom_space = ct.resources.getDimension(R.dimen.chat_backwidth).toInt()
    }

    override fun convert(helper: BaseViewHolder, item: CourseBean) {
        val tvTitle = helper.getView<TextView>(R.id.title)
        var rl = helper.getView<LinearLayout>(R.id.course_pk_two)
        var rLp = rl.layoutParams as RecyclerView.LayoutParams
        // Even adapter positions are treated as the left column and get the full margin outside
        // and half inside. With home_space 24, a pair gets 24|12 and 12|24, so the 24 gap between
        // columns matches the outer edges.
        if (helper.adapterPosition % 2 == 0) {
            rLp.apply {
                this.setMargins(home_space, 0, (home_space.toDouble() / 2).toInt(), home_bottom_space)
            }
        } else {
            rLp.apply {
                this.setMargins((home_space.toDouble() / 2).toInt(), 0, home_space, home_bottom_space)
            }
        }
        rl.setBackgroundResource(R.color.gray_course_bg)
        tvTitle.text = getTitle(item)
        val txtAmount = helper.getView<TextView>(R.id.amount)
        val txtPrice = helper.getView<TextView>(R.id.price)
        if (isPaid) {
            setPaid(txtAmount, txtPrice, item)
        } else {
            setUnpaid(txtAmount, txtPrice, item)
        }
        // The toast does not stop navigation; the detail screen opens whether or not isDataValid
        // is true.
        helper.itemView.setOnClickListener { v: View? ->
            if (!item.isDataValid) {
                YDToastUtil.showStringToast(YunApplation.context, "课程已过期");
            }
            ModeController.startCourseDetailActivity(item.classTypeId)
        }
    }

    /**
     * Builds the title by reserving the literal placeholder [icon] plus a space before the name,
     * then covering the six placeholder characters with the type badge image.
     */
    private fun getTitle(item: CourseBean): SpannableString {
        val typeName: String? = item.typeName
        // The type 一对一约课 is shortened to 一对一 for the badge text, compared case-insensitively; any
        // other typeName is passed through as it is.
        val window: Drawable = DrawableUtils.getShapeDrawable(
            if ("一对一约课".equals(
                    typeName,
                    ignoreCase = true
                )
            ) "一对一" else typeName, mContext, R.color.blue, R.color.select_blue
        )
        val sa: String = "[icon] " + item.name
        val spannableString = SpannableString(sa)
        // ImageSpan sizes and draws the drawable from its bounds, so they are set to its intrinsic
        // size before the span is built.
        window.setBounds(0, 0, window.intrinsicWidth, window.intrinsicHeight)
        val span = CenterAlignImageSpan(window, DynamicDrawableSpan.ALIGN_BASELINE)
        spannableString.setSpan(
            span,
            0,
            "[icon]".length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Only draw is overridden, so ImageSpan keeps its own size measurement while the badge is
     * centred vertically on the text line instead of sitting on the baseline.
     */
    inner class CenterAlignImageSpan(d: Drawable?, verticalAlignment: Int) :
        ImageSpan(d!!, verticalAlignment) {
        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val b = drawable
            val fm = paint.fontMetricsInt
            // 图标在文字行内垂直居中
            val transY: Int = ((y + fm.descent
                    + y + fm.ascent) / 2
                    - b.bounds.bottom / 2)
            // Save and restore keep the translation from carrying over to the text drawn after the
            // span.
            canvas.save()
            canvas.translate(x, transY.toFloat())
            b.draw(canvas)
            canvas.restore()
        }
    }

    private fun setUnpaid(amount: TextView, price: TextView, item: CourseBean) {
        amount.visibility = View.VISIBLE
        // The learner count is baseNums plus buyNums, each taken as 0 when CheckUtil reports it
        // empty; 100 and 23 show 123人学习.
        val personCount: Int = (if (CheckUtil.isNotEmpty(
                item.baseNums
            )
        ) item.baseNums else 0) + (if (CheckUtil.isNotEmpty(
                item.buyNums
            )
        ) item.buyNums else 0)
        val amountStr: String = String.format(Locale.CHINA, "%s人学习", personCount)
        amount.text = amountStr
        //价格
        val spanUtils: SpanUtils = SpanUtils()
        val realPrice: Double? = item.realPrice
        // Price text is appended only for sellType 0 with a non-empty realPrice; otherwise nothing
        // is appended before create.
        if (CheckUtil.isNotEmpty(realPrice) && item.sellType == 0) {
            // A positive price is shown in bold red with a ￥ prefix via covertYuanToString, and
            // zero or below shows 免费 in free_color.
            if (realPrice!!.toDouble() > 0) {
                val str: String = String.format(
                    Locale.CHINA,
                    "￥%s",
                    CommonUtil.covertYuanToString(item.realPrice)
                )
                spanUtils.append(str).setBold().setForegroundColor(CommonUtil.getColor(R.color.red))
            } else {
                spanUtils.append("免费").setBold()
                    .setForegroundColor(CommonUtil.getColor(R.color.free_color))
            }
        }
        price.text = spanUtils.create()
    }

    private fun setPaid(amount: TextView, price: TextView, item: CourseBean) {
        // INVISIBLE rather than GONE keeps the amount view's space, so paid cells keep the same
        // footer layout as unpaid ones.
        amount.visibility = View.INVISIBLE
        val spanUtils: SpanUtils = SpanUtils()
        val ctLearnCountStr: String? = item.ctLearnCount
        var ctLearnCount: Float = 0f
        // An unparseable ctLearnCount is logged and left at 0, which falls through to 未学习.
        try {
            ctLearnCount = ctLearnCountStr?.toFloat() ?: 0f
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // Progress bands: above 0 and below 100 shows the original string as a percent (37.5 gives
        // 已学37.5%), 100 or more gives 已学完, and 0, negative or missing gives 未学习.
        if (ctLearnCount > 0 && ctLearnCount < 100) {
            val percentStr: String = String.format(
                Locale.CHINA,
                "已学%s%%",
                ctLearnCountStr
            )
            spanUtils.append(percentStr)
                .setForegroundColor(CommonUtil.getColor(R.color.gray_four))
        } else if (ctLearnCount >= 100) {
            spanUtils.append("已学完").setForegroundColor(CommonUtil.getColor(R.color.gray_four))
        } else {
            spanUtils.append("未学习").setForegroundColor(CommonUtil.getColor(R.color.blue))
        }
        price.text = spanUtils.create()
    }
}
