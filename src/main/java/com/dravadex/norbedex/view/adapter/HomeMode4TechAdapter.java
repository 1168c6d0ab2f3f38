/*
 * Binds course entries into item_home_mode4_course cards. Each card shows a cover image, the name,
 * a recommended badge, a styled price line and a learner count. SpanUtils builds the price text
 * from the sell type, the real price and the original-price flag. The learner count adds a base
 * number to the purchase count.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;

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

import java.util.ArrayList;
import java.util.Locale;

public class HomeMode4TechAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Corp";

    Context context;

    // 是否显示现价
    boolean showCurrentPrice;


    public HomeMode4TechAdapter(Context activity, ArrayList<CourseBean> list) {
        super(R.layout.item_home_mode4_course, list);
        this.context = activity;

    }

    public void setShowCurrentPrice(boolean showCurrentPrice) {
        this.showCurrentPrice = showCurrentPrice;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseBean item) {
        // In this holder setGone(id, true) makes the view visible. The 推荐 badge therefore shows
        // only for recommendFlag 1 and is removed from the layout otherwise.
        helper.setGone(R.id.courseTvRecommended, item.getRecommendFlag() == 1);
        // 加载课程图片
        RoundedImageView courseImg = helper.getView(R.id.imgBackG);
        String image = item.getCover();
        // An empty cover falls back to coverUrl. Either value then goes through
        // CommonUtil.getImageUrl, with img_default shown while loading and on failure.
        if (CheckUtil.isEmpty(image)) {
            image = item.getCoverUrl();
        }
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(image))
                .placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(courseImg);


        SpanUtils utils = new SpanUtils();
        // Only sell type 0 produces a price line. For any other sell type, utils stays empty and
        // tvShowMoney gets empty text.
        if (item.getSellType() == 0) {
            // A real price of exactly 0 is shown as 免费 (free) in free_color, bold, at 15sp.
            if (item.getRealPrice().doubleValue() == 0) {

                utils.append("免费").setForegroundColor(CommonUtil.getColor(R.color.free_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(15)).setBold();
            } else {

                // A paid course shows ￥ followed by the real price as formatted by
                // covertYuanToString, bold, at 15sp, in price_color.
                String realPriceString = "￥" + CommonUtil.covertYuanToString(item.getRealPrice().doubleValue());
                utils.append(realPriceString).setForegroundColor(CommonUtil.getColor(R.color.price_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(15)).setBold();

                // When isHideOriginalPrice is 0, the original price follows after two spaces at
                // 12sp, gray and struck through. For example, ￥99 is followed by a crossed-out
                // ￥199.
                if (item.getIsHideOriginalPrice() == 0) {
                    String originalPriceString = "￥" + CommonUtil.covertYuanToString(item.getOriginalPrice().doubleValue());
                    utils.append("  ").append(originalPriceString).setForegroundColor(CommonUtil.getColor(R.color.gray_four))
                            .setFontSize(YDAutoSizeUtils.sp2px(12)).setStrikethrough();
                }

            }

        }

        // A base or buy number that CheckUtil reports as empty counts as 0. baseNums 100 and
        // buyNums 23 show 123人学习 (123 learning), and both empty shows 0人学习.
        int baseNum = CheckUtil.isNotEmpty(item.getBaseNums()) ? item.getBaseNums().intValue() : 0;
        int buyNums = CheckUtil.isNotEmpty(item.getBuyNums()) ? item.getBuyNums().intValue() : 0;
        int peopleCount = baseNum + buyNums;
        String learningPeopleNumberStr = String.format(Locale.CHINA, "%1$d人学习", peopleCount);
        // The setters chain because each returns the holder. courseType receives the type name but
        // is then hidden by setGone(false).
        helper.setText(R.id.courseType, item.getTypeName()).setGone(R.id.courseType, false)
                .setText(R.id.courseTvName, item.getName()).setText(R.id.tvShowMoney, utils.create())
                .setText(R.id.courseTvPNumber, learningPeopleNumberStr).setText(R.id.courseTvRecommended, "推荐");


    }


}
