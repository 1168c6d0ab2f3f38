/*
 * Binds course cards with a cover image, type label, name, a styled price and a buyer count. The
 * constructor passes no list, so the rows come from data the caller sets later. The price text is
 * built with SpanUtils and shows either a free label, the real price alone, or the real price
 * followed by a struck-through original price.
 */
package com.dravadex.norbedex.view.adapter;

import android.view.View;

import cn.hungbot.mingdegk.edu.R;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;

public class VipCourseListAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public VipCourseListAdapter() {
        super(R.layout.item_vip_course_layout, null);
    }

    static String YDHXSTRING = "示例机构";

    @Override
    protected void convert(BaseViewHolder helper, CourseBean entity) {

        // The recommended badge is made visible on every row.
        View courseRecommended = helper.getView(R.id.courseTvRecommended);
        courseRecommended.setVisibility(View.VISIBLE);
        RoundedImageView coverImageView = helper.getView(R.id.imgBackG);
        // If the cover cannot be loaded, img_default is shown.
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(entity.getCoverUrl())).error(R.mipmap.img_default).into(coverImageView);
        // Buyer count is the sum of the base and buy numbers, and each is added only when the
        // check passes; for example, base 100 and buy 23 give 123, which CommonUtil.conversion
        // then formats.
        int buyUserCount = 0;
        if (CheckUtil.isNotEmpty(entity.getBaseNums())) {
            buyUserCount += entity.getBaseNums();
        }
        if (CheckUtil.isNotEmpty(entity.getBuyNums())) {
            buyUserCount += entity.getBuyNums();
        }

        SpanUtils s = new SpanUtils();
        // Price text is built only when sellType is 0; for any other type the span stays empty, so
        // the price view shows nothing.
        if (entity.getSellType() == 0) {
            if (entity.getRealPrice() == 0) {
                s.append("免费").setForegroundColor(CommonUtil.getColor(R.color.black_2a)).setFontSize(YDAutoSizeUtils.sp2px(15)).setBold();

            } else {
                // If the two formatted prices together are longer than 11 characters, only the
                // real price is shown; for example, lengths of 6 and 6 give 12, so the original
                // price is dropped.
                if (CommonUtil.covertYuanToString(entity.getRealPrice()).length() + CommonUtil.covertYuanToString(entity.getOriginalPrice()).length() > 11) {
                    s.append("￥" + CommonUtil.covertYuanToString(entity.getRealPrice())).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(15)).setBold();
                } else {
                    // An isHideOriginalPrice of 0 adds the original price at 12sp in gray with
                    // strikethrough, after the 15sp bold real price and a space.
                    if (entity.getIsHideOriginalPrice() == 0) {
                        s.append("￥" + CommonUtil.covertYuanToString(entity.getRealPrice())).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(15)).setBold().append(" ")
                                .append("￥" + CommonUtil.covertYuanToString(entity.getOriginalPrice())).setForegroundColor(CommonUtil.getColor(com.gensee.demo.R.color.gray_four)).setFontSize(YDAutoSizeUtils.sp2px(12)).setStrikethrough();
                    } else {
                        s.append("￥" + CommonUtil.covertYuanToString(entity.getRealPrice())).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(15)).setBold();
                    }
                }
            }
        }
        // The type name 一对一约课 is shortened to 一对一, and any other type name is shown unchanged.
        helper.setText(R.id.courseType, "一对一约课".equals(entity.getTypeName()) ? "一对一" : entity.getTypeName())
                .setText(R.id.courseTvName, entity.getName())
                .setText(R.id.tvShowMoney, s.create())
                .setText(R.id.courseTvPNumber, CommonUtil.conversion(buyUserCount, 1));

    }


}
