/*
 * Binds VIP course cards from a flat list of CourseBean: a cover image, a price built from styled
 * spans, a learner count and fixed labels. Each row is filled only from its own bean.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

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

import java.util.List;
import java.util.Locale;

public class HomeCourseVipMode4Adapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Corp";
    Context context;
    boolean showVip;

    public HomeCourseVipMode4Adapter(Context context, boolean showVip, @Nullable List<CourseBean> data) {
        super(R.layout.item_home_mode4_coursevip, data);
        this.context = context;
        this.showVip = showVip;
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        item.getTypeName();

        RoundedImageView imgIcon = (RoundedImageView) helper.getView(R.id.imgBackG);
        // The image load uses the base adapter's mContext, not the context field set in the
        // constructor.
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(item.getCover())).error(R.mipmap.img_default).into(imgIcon);
        SpanUtils price = new SpanUtils();
        // Only sell type 0 builds a price. For any other type the span stays empty, so the price
        // view is set to empty text.
        if (item.getSellType() == 0) {//收费
            // A real price of exactly 0 shows 免费 in the free color. Otherwise the real price is
            // shown, followed by the struck-through original when isHideOriginalPrice is 0.
            if (item.getRealPrice().doubleValue() == 0) {
                price.append("免费")
                        .setForegroundColor(CommonUtil.getColor(com.gensee.demo.R.color.free_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(15))
                        .setBold();
            } else {
                price.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice().doubleValue()))
                        .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(15))
                        .setBold();
                if (item.getIsHideOriginalPrice() == 0) {
                    price.append("  ").append("￥" + CommonUtil.covertYuanToString(item.getOriginalPrice().doubleValue()))
                            .setForegroundColor(CommonUtil.getColor(com.gensee.demo.R.color.gray_four))
                            .setFontSize(YDAutoSizeUtils.sp2px(12))
                            .setStrikethrough();
                }
            }
        }
        // The learner count is the base number plus the bought number, and each is taken as 0 when
        // CheckUtil.isNotEmpty rejects it. For example, 100 base and 23 bought give 123人学习.
        int num = CheckUtil.isNotEmpty(item.getBaseNums()) ? item.getBaseNums() : 0;
        num += CheckUtil.isNotEmpty(item.getBuyNums()) ? item.getBuyNums() : 0;
        String s = String.format(Locale.CHINA, "%1$d人学习", num);
        // setGone with false hides the type label after its text is set, and the recommended tag
        // always reads VIP.
        helper.setText(R.id.courseType, item.getTypeName())
                .setGone(R.id.courseType, false)
                .setText(R.id.courseTvRecommended, "VIP")
                .setText(R.id.courseTvName, item.getName())
                .setText(R.id.tvShowMoney, price.create())
                .setText(R.id.courseTvPNumber, s);
    }


}
