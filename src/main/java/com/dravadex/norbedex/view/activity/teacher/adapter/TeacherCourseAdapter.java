/*
 * Binds course cards for a teacher's course list. convert sets the type label, the enrolment
 * count, the cover image and the title, then builds one styled price text. A positive real price
 * shows bold, followed by a struck-through original price when that price is not lower; a price of
 * zero or less shows a plain "free" label instead.
 */
package com.dravadex.norbedex.view.activity.teacher.adapter;

import cn.hungbot.mingdegk.edu.R;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherCourseBean;

public class TeacherCourseAdapter extends BaseQuickAdapter<TeacherCourseBean, BaseViewHolder> {
    static String YDHXSTRING= "Example Company";

    public TeacherCourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCourseBean item) {
        RoundedImageView imageView = helper.getView(R.id.item_course_image);

        helper.setText(R.id.item_course_type, item.getType())
                .setText(R.id.tv_course_num,""+item.getActualNum());
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(item.getCoverUrl()))
                .error(R.mipmap.img_default)
                .into(imageView);

        helper.setText(com.yunduo.video.R.id.tv_title, item.getName());

        SpanUtils spanUtils = new SpanUtils();
        double price = item.getRealPrice();
        double oldPrice = item.getOriginalPrice();
        // Any real price of zero or below, negatives included, takes the free branch.
        if(price > 0) {
            spanUtils.append(CommonUtil.covertRMB(price))
                    .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                    .setFontSize(YDAutoSizeUtils.sp2px(14))
                    .setBold();
            // The original price is appended only when it is at least the real price. For example,
            // real 99 with original 199 shows 99 and then a struck-through 199, while real 99 with
            // original 0 shows 99 alone.
            if(price <= oldPrice) {
                // SpanUtils setters style only the most recently appended piece, so the colour,
                // size and strikethrough here apply to the old price and not to the two-space
                // spacer.
                spanUtils.append("  ").append(CommonUtil.covertRMB(oldPrice))
                        .setForegroundColor(CommonUtil.getColor(com.gensee.demo.R.color.gray_four))
                        .setFontSize(YDAutoSizeUtils.sp2px(12))
                        .setStrikethrough();
            }
        } else {
            spanUtils.append("免费")
                    .setForegroundColor(CommonUtil.getColor(R.color.black_2a))
                    .setFontSize(YDAutoSizeUtils.sp2px(14));
        }
        // create() builds the text from the accumulated pieces, and a fresh SpanUtils per bind
        // keeps a recycled row from carrying over the previous price.
        helper.setText(com.yunduo.video.R.id.tv_price, spanUtils.create());
    }


}
