/*
 * Binds each CourseNewBean to a course card. The card shows the cover loaded through Glide, the
 * bold name, a learner count summed from two counters, a price line built with SpanUtils and a VIP
 * mark. The price line is filled only for sellType 0, so other courses get empty price text.
 */
package com.dravadex.norbedex.view.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.CourseNewBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.TextViewUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;

/**
 * Course card of the skin-mode-5 course list: cover, bold name, learner count, a one-line price
 * (free, or the real price with the struck-through original unless that is hidden) and a VIP tag.
 */
public class CourseListAdapterModeFive extends BaseQuickAdapter<CourseNewBean, BaseViewHolder> {
    static String YDHXSTRING = "某某教育集团";

    public CourseListAdapterModeFive() {
        super(R.layout.item_home_mdoe5_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseNewBean item) {
        ImageView image = helper.getView(R.id.item_course_image);
        // getImageUrl turns the cover field into the address to load, and the default image covers
        // both loading and failure.
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(item.getCover())).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(image);
        TextView name = helper.getView(R.id.item_course_name);
        TextViewUtils.setTextStyle(name, Typeface.BOLD);
        name.setText(item.getName());
        // Each counter counts as 0 when empty; for example, 100 base and 23 bought show 123人已学习.
        int buyNum = (CheckUtil.isNotEmpty(item.getBaseNums()) ? item.getBaseNums() : 0) + (CheckUtil.isNotEmpty(item.getBuyNums()) ? item.getBuyNums() : 0);
        helper.setText(R.id.item_course_people, String.format("%d人已学习", buyNum));
        SpanUtils spanUtils = new SpanUtils();
        // Only sellType 0 gets a price; for any other type the spans stay empty and the price view
        // is cleared.
        if (item.getSellType() == 0) {
            // A real price of exactly 0 shows 免费 in the free colour instead of ￥0.
            if (item.getRealPrice() == 0) {
                spanUtils.append("免费").setForegroundColor(CommonUtil.getColor(R.color.free_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(14)).setBold();
            } else {
                spanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice()))
                        .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(14)).setBold();
                // 0 means the original price is shown two spaces after the real price, smaller,
                // grey and struck through.
                if (item.getIsHideOriginalPrice() == 0) {
                    spanUtils.append("  ").append("￥" + CommonUtil.covertYuanToString(item.getOriginalPrice()))
                            .setForegroundColor(CommonUtil.getColor(R.color.gray_four))
                            .setFontSize(YDAutoSizeUtils.sp2px(12)).setStrikethrough();
                }
            }
        }
        // setGone shows the VIP mark only when memberFlag is 1.
        helper.setText(R.id.item_course_free, spanUtils.create())
                .setGone(R.id.img_vip, item.getMemberFlag() == 1);
    }
}
