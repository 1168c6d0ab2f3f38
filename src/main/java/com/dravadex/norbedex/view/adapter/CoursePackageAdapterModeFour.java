/*
 * Binds course packages to a card with three copies of the cover, a recommendation tag, a stage
 * and course badge, a price span and a learner count. The same cover URL is loaded into three
 * `RoundedImageView`s: the two extra copies use `DiskCacheStrategy.ALL`, and the main image uses
 * Glide's default caching. The badge is a `SuperButton` whose stroke, fill, corner radius and
 * stroke width are set first and then applied by `setUseShape`, the last call in that chain.
 */
package com.dravadex.norbedex.view.adapter;

import android.text.Layout;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.hungbot.mingdegk.edu.R;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.CoursePackageNewBean;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;

public class CoursePackageAdapterModeFour extends BaseQuickAdapter<CoursePackageNewBean, BaseViewHolder> {
    static String YDHXSTRING = "某某教育集团";

    public CoursePackageAdapterModeFour() {
        super(R.layout.item_course_package_mode4);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBean itemIndex) {
        RoundedImageView pkIconImage = helper.getView(R.id.coursePKImageIcon);
        RoundedImageView pkIconImageHid0 = helper.getView(R.id.coursePKImageIconHind0);
        RoundedImageView pkIconImageHid1 = helper.getView(R.id.coursePKImageIconHind1);
        View recommended = helper.getView(R.id.tv_coursepk_recommended);
        // Any non-zero `recommendFlag` shows the tag; only 0 hides it.
        recommended.setVisibility(itemIndex.getRecommendFlag() == 0 ? View.GONE : View.VISIBLE);
        // `DiskCacheStrategy.ALL` keeps the fetched original on disk, so the next load of the same
        // URL can be served from that cache.
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(itemIndex.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(pkIconImageHid0);
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(itemIndex.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(pkIconImageHid1);
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(itemIndex.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(pkIconImage);

        String tv_tip = "阶段 " + itemIndex.getStageCount() + " • 课程 " + itemIndex.getClassTypeCount();
        // The badge text is colored blue here, and the stroke below uses the same color, so text
        // and border match.
        helper.setTextColor(R.id.coursePKTvPhase, CommonUtil.getColor(com.yunduo.video.R.color.blue));
        SpanUtils spanUtils = new SpanUtils();
        // Only `sellType` 0 fills the span; otherwise the money view gets empty text.
        if (itemIndex.getSellType() == 0) {
            // A real price of 0 shows a bold 14sp free label in red.
            if (itemIndex.getRealPrice() == 0) {
                spanUtils.append("免费")
                        .setForegroundColor(CommonUtil.getColor(com.yunduo.video.R.color.red))
                        .setFontSize(YDAutoSizeUtils.sp2px(14))
                        .setBold();
            } else {
                // An `isHideOriginalPrice` of 0 puts the gray struck-through original price
                // directly after the bold real price with no separator. Any other value shows the
                // real price alone.
                if (itemIndex.getIsHideOriginalPrice() == 0) {
                    spanUtils.append("￥" + CommonUtil.covertYuanToString(itemIndex.getRealPrice()))
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(14))
                            .setBold()
                            .append("￥" + CommonUtil.covertYuanToString(itemIndex.getOriginalPrice()))
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.news_grey))
                            .setFontSize(YDAutoSizeUtils.sp2px(12))
                            .setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE)
                            .setStrikethrough();
                } else {
                    spanUtils.append("￥" + CommonUtil.covertYuanToString(itemIndex.getRealPrice()))
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(14))
                            .setBold();
                }
            }
        }

        // The learner count is the base number plus buyers, each 0 when empty. For example, 10 and
        // 5 display "15人已学习".
        int buyNum = CheckUtil.isNotEmpty(itemIndex.getBaseNums()) ? itemIndex.getBaseNums() : 0;
        buyNum += CheckUtil.isNotEmpty(itemIndex.getBuyNums()) ? itemIndex.getBuyNums() : 0;

        // The badge is restyled on every bind, so each reused row gets the same shape.
        SuperButton tvPhase = helper.getView(R.id.coursePKTvPhase);
        tvPhase.setShapeStrokeColor(CommonUtil.getColor(com.yunduo.video.R.color.blue))
                .setShapeSolidColor(CommonUtil.getColor(R.color.blue_t20))
                .setShapeCornersRadius(3)
                .setShapeStrokeWidth(1)
                .setUseShape();
        tvPhase.setText(tv_tip);
        helper.setText(R.id.coursePKTvMoney, spanUtils.create())
                .setText(R.id.coursePKTvName, itemIndex.getName())
                .setText(R.id.coursePkTvPNumber, buyNum + "人已学习");
    }

}
