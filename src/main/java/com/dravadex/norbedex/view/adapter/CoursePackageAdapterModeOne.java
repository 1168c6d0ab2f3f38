/*
 * Binds course packages to a row with a cover, a name, a one-line summary of stage count, course
 * count and learners, and a price span. The price is filled only for `sellType` 0: a bold 14sp
 * free label for price 0, otherwise the real yuan amount at 12sp. Any other sell type yields empty
 * text. The price, summary and name views are addressed through resource classes of other
 * packages, so `item_course_package_mode1` must contain views with those ids.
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

public class CoursePackageAdapterModeOne extends BaseQuickAdapter<CoursePackageNewBean, BaseViewHolder> {
    static String YDHXSTRING = "某某教育集团";

    public CoursePackageAdapterModeOne() {
        super(R.layout.item_course_package_mode1);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBean itemIndex) {
        ImageView image = helper.getView(R.id.item_image);
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(itemIndex.getCover())).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(image);
        // The learner count adds the base number and buyers, each 0 when empty. For example, 30
        // and 7 make the summary end with "• 37人已学习".
        int buyNum = CheckUtil.isNotEmpty(itemIndex.getBaseNums()) ? itemIndex.getBaseNums() : 0;
        buyNum += CheckUtil.isNotEmpty(itemIndex.getBuyNums()) ? itemIndex.getBuyNums() : 0;
        String tv_tip = "阶段 " + itemIndex.getStageCount() + " • 课程 " + itemIndex.getClassTypeCount() + " • " + buyNum + "人已学习";
        SpanUtils spanUtils = new SpanUtils();
        if (itemIndex.getSellType() == 0) {
            if (itemIndex.getRealPrice() == 0) {
                spanUtils.append("免费")
                        .setForegroundColor(CommonUtil.getColor(com.gensee.demo.R.color.free_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(14))
                        .setBold();
            } else {
                // The paid price is plain 12sp with no bold, and this mode never shows the
                // original price.
                spanUtils.append("￥" + CommonUtil.covertYuanToString(itemIndex.getRealPrice()))
                        .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(12));
            }
        }
        // Name, summary and price are all set on every bind, so no text from an earlier item stays
        // in a reused row.
        helper.setText(com.yunduo.video.R.id.tv_price, spanUtils.create())
                .setText(com.gensee.demo.R.id.tv_tip, tv_tip)
                .setText(com.yunduo.video.R.id.tv_name, itemIndex.getName());
    }

}
