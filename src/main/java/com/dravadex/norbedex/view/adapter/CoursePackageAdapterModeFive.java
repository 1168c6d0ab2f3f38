/*
 * Binds course packages in a footer list. It loads the cover, builds a one-line price span and
 * writes a summary of stage count, course count and learner count. The learner count is the base
 * number plus the buyer number, each taken as 0 when empty. The `SpanUtils` builder is filled only
 * for `sellType` 0 before `create()` is set on the price view, so other sell types get empty price
 * text.
 */
package com.dravadex.norbedex.view.adapter;

import android.widget.ImageView;

import cn.hungbot.mingdegk.edu.R;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.CoursePackageNewBean;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;

public class CoursePackageAdapterModeFive extends BaseQuickAdapter<CoursePackageNewBean, BaseViewHolder> {
    static String YDHXSTRING = "某某教育集团";

    public CoursePackageAdapterModeFive() {
        super(R.layout.item_home_mode5_footer_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBean itemIndex) {
        ImageView image = helper.getView(R.id.item_course_image);
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(itemIndex.getCover())).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(image);
        SpanUtils spanUtils = new SpanUtils();
        // For example, base 40 and buys 2 give 42, and the summary ends with "| 42人已学习".
        int buyNum = CheckUtil.isNotEmpty(itemIndex.getBaseNums()) ? itemIndex.getBaseNums() : 0;
        buyNum += CheckUtil.isNotEmpty(itemIndex.getBuyNums()) ? itemIndex.getBuyNums() : 0;
        String tv_tip = "阶段 " + itemIndex.getStageCount() + " | 课程 " + itemIndex.getClassTypeCount() + " | " + buyNum + "人已学习";
        // A non-zero `sellType` leaves the builder empty, so `create()` gives empty text and the
        // reused price view is cleared.
        if (itemIndex.getSellType() == 0) {
            // A real price of 0 shows a bold 14sp free label in dark text instead of an amount.
            if (itemIndex.getRealPrice() == 0) {
                spanUtils.append("免费")
                        .setForegroundColor(CommonUtil.getColor(R.color.black_2a))
                        .setFontSize(YDAutoSizeUtils.sp2px(14))
                        .setBold();
            } else {
                // An `isHideOriginalPrice` of 0 puts the bold 14sp real price first, then two
                // spaces, then the 12sp gray struck-through original price on the same line. Any
                // other value shows the real price alone.
                if (itemIndex.getIsHideOriginalPrice() == 0) {
                    spanUtils.append("￥" + CommonUtil.covertYuanToString(itemIndex.getRealPrice()))
                            .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(14))
                            .setBold()
                            .append("  ")
                            .append("￥" + CommonUtil.covertYuanToString(itemIndex.getOriginalPrice()))
                            .setForegroundColor(CommonUtil.getColor(com.gensee.demo.R.color.gray_four))
                            .setFontSize(YDAutoSizeUtils.sp2px(12))
                            .setStrikethrough();
                } else {
                    spanUtils.append("￥" + CommonUtil.covertYuanToString(itemIndex.getRealPrice()))
                            .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(14))
                            .setBold();
                }
            }
        }
        helper.setText(R.id.item_course_free, spanUtils.create())
                .setText(R.id.item_course_people, tv_tip)
                .setText(R.id.item_home_title_name, itemIndex.getName());
    }

}
