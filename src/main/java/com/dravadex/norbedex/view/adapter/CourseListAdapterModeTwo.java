/*
 * Binds each course item into a list row. `convert` collects non-empty teacher names into the
 * `MultiTextViews`, builds a two-line price span through `getPriceContent`, works out the
 * purchase-count text, and shows a date range only for live courses. `getPriceContent` returns the
 * `SpanUtils` builder unfinished; `convert` calls `create()` on it when setting the price text.
 * Rows are reused for other items, so each optional view here is given its visibility in both
 * branches and never keeps the state of an earlier item.
 */
package com.dravadex.norbedex.view.adapter;

import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.net.response.bean.CourseNewBean;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;
import com.dravadex.norbedex.view.widget.MultiTextViews;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CourseListAdapterModeTwo extends BaseQuickAdapter<CourseNewBean, BaseViewHolder> {
    static String YDHXSTRING = "某某教育集团";

    /**
     * No initial data list is given, so rows appear only once items are supplied to the adapter.
     */
    public CourseListAdapterModeTwo() {
        super(R.layout.item_course_course_mode2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseNewBean itemIndex) {
        MultiTextViews mv = helper.getView(R.id.multi_text_teacher);

        // Null or empty names are dropped. If every teacher is nameless, `mlist` stays empty and
        // the teacher view is set to GONE below.
        List<String> mlist = new ArrayList<>();
        List<CourseNewBean.RelatedTeachersBean> list = itemIndex.getRelatedTeachers();
        if (CheckUtil.isNotEmpty(list)) {
            for (CourseNewBean.RelatedTeachersBean bean : list) {
                String name = bean.getName();
                if (CheckUtil.isNotEmpty(name)) {
                    mlist.add(name);
                }
            }
        }
        mv.setCurrentTextColor(CommonUtil.getColor(R.color.course_teacher_color));
        mv.setList(mlist);
        mv.setVisibility(mlist.size() > 0 ? View.VISIBLE : View.GONE);
        SpanUtils spanUtils = getPriceContent(itemIndex);
        // Only a `memberFlag` of exactly 1 counts as VIP. `setGone` below shows the badge when
        // this is true and removes it otherwise.
        boolean isShowVip = 1 == itemIndex.getMemberFlag();
        // The shown count is the base number plus real buyers, and each is taken as 0 when
        // `CheckUtil` reports it empty. For example, base 100 and buys 23 give 123.
        int buyNum = CheckUtil.isNotEmpty(itemIndex.getBaseNums()) ? itemIndex.getBaseNums() : 0;
        buyNum += CheckUtil.isNotEmpty(itemIndex.getBuyNums()) ? itemIndex.getBuyNums() : 0;
        String buyNumText;
        // With a positive purchase cap, `baseNum` becomes cap plus base, and the shown count is
        // raised to at least that. For example, cap 50, base 100 and buys 23 give `baseNum` 150,
        // and `buyNum` 123 is lifted to 150.
        if (itemIndex.getBuyNumMax() > 0) {
            int baseNum = itemIndex.getBuyNumMax() + (CheckUtil.isNotEmpty(itemIndex.getBaseNums()) ? itemIndex.getBaseNums() : 0);
            buyNum = buyNum < baseNum ? baseNum : buyNum;
            buyNumText = String.format(Locale.CHINA, "限购%1$d人   已有%2$d人购买", baseNum, buyNum);
        } else {
            // Without a positive cap, only the combined count is shown.
            buyNumText = String.format(Locale.CHINA, "已有%1$d人购买", buyNum);
        }
        // The VIP badge background is tinted before its visibility is decided, so the badge is
        // styled even on rows where it ends up gone.
        CommonUtil.setGradientDrawable((TextView) helper.getView(R.id.img_vip), com.yunduo.video.R.color.blue);
        helper.setText(R.id.item_course_name, itemIndex.getName())
                .setText(R.id.item_course_free, spanUtils.create())
                .setText(R.id.item_course_people, buyNumText)
                .setGone(R.id.img_vip, isShowVip);

        String beginDate = itemIndex.getBeginDate();
        String endDate = itemIndex.getEndDate();
        StringBuilder sb = new StringBuilder();
        // Dates appear only for live courses (`liveFlag` 1) that have both a begin and an end
        // date. Otherwise `sb` stays empty and the time view is hidden, so a reused row never
        // shows another course's dates.
        if (itemIndex.getLiveFlag() == 1) {
            if (CheckUtil.isNotEmpty(beginDate) && CheckUtil.isNotEmpty(endDate)) {
                sb.append(beginDate);
                sb.append("～");
                sb.append(endDate);
            }
        }
        TextView timeTextView = helper.getView(R.id.item_course_time);
        if (CheckUtil.isNotEmpty(sb.toString())) {
            timeTextView.setVisibility(View.VISIBLE);
            timeTextView.setText(sb.toString());
        } else {
            timeTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 价格处理
     *
     * @param bean
     */
    private SpanUtils getPriceContent(CourseNewBean bean) {
        // Every branch yields two lines, so the price area has the same shape in every case. For
        // free items and hidden original prices, a 10sp white space fills the first line. For
        // shown original prices, that line holds the struck-through original price.
        SpanUtils spanUtils = new SpanUtils();
        // Only `sellType` 0 shows a price. Any other value produces two lines holding nothing but
        // spaces.
        if (bean.getSellType() == 0) {
            // A real price of 0 puts the bold 12sp free label on the second line.
            if (bean.getRealPrice() == 0) {
                spanUtils.append(" ").setForegroundColor(CommonUtil.getColor(bokecc.livesdk.R.color.white))
                        .setFontSize(YDAutoSizeUtils.sp2px(10))
                        .appendLine()
                        .append("免费")
                        .setForegroundColor(CommonUtil.getColor(com.gensee.demo.R.color.free_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(12))
                        .setBold();
            } else {
                // An `isHideOriginalPrice` of 0 shows the original price in gray and struck
                // through above the real price. Any other value uses the white spacer instead.
                // Both paths end with the bold real price and a smaller bold RMB suffix.
                if (bean.getIsHideOriginalPrice() == 0) {
                    spanUtils.append("￥" + CommonUtil.covertYuanToString(bean.getOriginalPrice()))
                            .setForegroundColor(CommonUtil.getColor(com.gensee.demo.R.color.gray_four))
                            .setFontSize(YDAutoSizeUtils.sp2px(10))
                            .setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE)
                            .setStrikethrough()
                            .appendLine()
                            .append(CommonUtil.covertYuanToString(bean.getRealPrice()))
                            .setBold()
                            .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(12))
                            .append(" RMB")
                            .setBold()
                            .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(10))
                            .setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE);
                } else {
                    spanUtils.append(" ").setForegroundColor(CommonUtil.getColor(bokecc.livesdk.R.color.white))
                            .setFontSize(YDAutoSizeUtils.sp2px(10))
                            .appendLine()
                            .append(CommonUtil.covertYuanToString(bean.getRealPrice()))
                            .setBold()
                            .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(12))
                            .append(" RMB")
                            .setBold()
                            .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(10))
                            .setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE);
                }
            }
        } else {
            spanUtils.append(" ")
                    .appendLine()
                    .append(" ");
        }

        return spanUtils;
    }

}
