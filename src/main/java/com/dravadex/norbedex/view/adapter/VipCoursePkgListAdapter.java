/*
 * Binds course-package cards with three copies of the cover, a stage and course-count line, a
 * price span and a buyer count. The price rules match the course list: a free label when the real
 * price is 0, or the real price alone when the combined price text is too long or the original is
 * hidden, or else both prices. Nothing is shown for a sellType other than 0. Data is not passed to
 * the constructor and must be set on the adapter later.
 */
package com.dravadex.norbedex.view.adapter;

import android.view.View;

import cn.hungbot.mingdegk.edu.R;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.CoursePackageBean;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;

public class VipCoursePkgListAdapter extends BaseQuickAdapter<CoursePackageBean, BaseViewHolder> {

    public VipCoursePkgListAdapter() {
        super(R.layout.item_vip_course_pkg_layout, null);
    }

    static String YDHXSTRING = "示例机构";

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBean entity) {
        View courseRecommended = helper.getView(R.id.courseTvRecommended);
        courseRecommended.setVisibility(View.VISIBLE);
        RoundedImageView coverImageView = helper.getView(R.id.coursePKImageIcon);
        RoundedImageView coverHindImageView0 = helper.getView(R.id.coursePKImageIconHind0);
        RoundedImageView coverHindImageView1 = helper.getView(R.id.coursePKImageIconHind1);


        // The same cover URL goes into all three image views. The two Hind views also use
        // DiskCacheStrategy.ALL, which keeps both the source and the transformed image on disk,
        // while the main view uses the default strategy.
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(entity.getCoverUrl())).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(coverHindImageView0);
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(entity.getCoverUrl())).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(coverHindImageView1);
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(entity.getCoverUrl())).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(coverImageView);

        // For example, 3 stages and 12 class types give 阶段 3 | 课程数 12.
        String courseSection = "阶段 " + entity.getStageCount() + " | 课程数 " + entity.getClassTypeCount();
        SpanUtils s = new SpanUtils();
        // Only sellType 0 gets a price; otherwise the money view is set to an empty span.
        if (entity.getSellType() == 0) {
            if (entity.getRealPrice() == 0) {
                s.append("免费").setForegroundColor(CommonUtil.getColor(R.color.black_2a)).setFontSize(YDAutoSizeUtils.sp2px(15)).setBold();
            } else {
                // Above 11 combined characters, the struck-through original price is left out so
                // the line stays short.
                if (CommonUtil.covertYuanToString(entity.getRealPrice()).length() + CommonUtil.covertYuanToString(entity.getOriginalPrice()).length() > 11) {
                    s.append("￥" + CommonUtil.covertYuanToString(entity.getRealPrice())).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(15)).setBold();
                } else {
                    // An isHideOriginalPrice of 0 shows the real price at 15sp bold, then the
                    // original price at 12sp gray with strikethrough.
                    if (entity.getIsHideOriginalPrice() == 0) {
                        s.append("￥" + CommonUtil.covertYuanToString(entity.getRealPrice())).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(15)).setBold().append(" ")
                                .append("￥" + CommonUtil.covertYuanToString(entity.getOriginalPrice())).setForegroundColor(CommonUtil.getColor(com.gensee.demo.R.color.gray_four)).setFontSize(YDAutoSizeUtils.sp2px(12)).setStrikethrough();
                    } else {
                        s.append("￥" + CommonUtil.covertYuanToString(entity.getRealPrice())).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(15)).setBold();
                    }
                }
            }
        }
        // The buyer count is the plain sum of buy and base numbers; for example, 20 and 100 show
        // 120, with no further formatting.
        helper
                .setText(R.id.course_pkg_number, courseSection)
                .setText(R.id.coursePKTvMoney, s.create())
                .setText(R.id.coursePKTvName, entity.getName())
                .setText(R.id.coursePkTvPNumber, String.valueOf(entity.getBuyNums() + entity.getBaseNums()));

    }


}
