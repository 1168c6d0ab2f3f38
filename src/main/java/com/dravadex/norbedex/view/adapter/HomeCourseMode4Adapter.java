/*
 * Binds a flat list of recommended course cards, each showing a cover, a phase tag, a numbered
 * badge, a price, a name and a learner count. BaseQuickAdapter calls convert once per visible card
 * with one item layout.
 */
package com.dravadex.norbedex.view.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.hungbot.mingdegk.edu.R;

import com.allen.library.SuperButton;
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

public class HomeCourseMode4Adapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {


    static String YDHXSTRING = "Example Co.";

    /**
     * The activity is not kept, and images load through the adapter's own mContext.
     */
    public HomeCourseMode4Adapter(FragmentActivity activity, List<CourseBean> dataList) {
        super(R.layout.item_home_mode4_recoment_course, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {

        RoundedImageView imageView = helper.getView(R.id.coursePKImageIcon);
        // An empty cover falls back to coverUrl. The chosen value goes through
        // CommonUtil.getImageUrl, and the default image serves as both placeholder and error
        // image.
        String cover = item.getCover();
        if (CheckUtil.isEmpty(cover)) {
            cover = item.getCoverUrl();
        }

        //加载封面
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(cover))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(imageView);

        //设置课程阶段字体颜色(- -)
        helper.setTextColor(R.id.coursePKTvPhase, CommonUtil.getColor(com.yunduo.video.R.color.blue));
        //设置课程阶段背景
        helper.setBackgroundRes(R.id.course_pkg_number, CommonUtil.getResId("yd_home_item_pkg_icon_", helper.getLayoutPosition() + 1));
        //根据设置价格
        SpanUtils spanUtils = new SpanUtils();
        // Only sellType 0 appends a price. For other channels the builder stays empty, and the
        // money text is set to an empty span.
        if (item.getSellType() == 0) {
            // Free and paid prices both use the price colour at 13sp, and only "免费" is bold.
            if (item.getRealPrice() == 0) {
                spanUtils.append("免费").setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(13)).setBold();
            } else {
                spanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice())).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(13));
            }
        }
        SuperButton SuperButton = helper.getView(R.id.coursePKTvPhase);
        // The tag's shape is rebuilt on each bind with a blue 1px stroke, the blue_t10 fill and a
        // radius of 3, and setUseShape applies it.
        SuperButton.setShapeStrokeColor(CommonUtil.getColor(com.yunduo.video.R.color.blue)).setShapeSolidColor(CommonUtil.getColor(R.color.blue_t10)).setShapeCornersRadius(3).setShapeStrokeWidth(1).setUseShape();
        // INVISIBLE keeps the tag's space in the layout. Otherwise the two names are joined with
        // "-", and an empty side is left blank, so only a first name "A" gives "A-".
        if (CheckUtil.isEmpty(item.getItemOneName()) && CheckUtil.isEmpty(item.getItemSecondName())) {
            SuperButton.setVisibility(View.INVISIBLE);
        } else {
            SuperButton.setVisibility(View.VISIBLE);
            SuperButton.setText((CheckUtil.isNotEmpty(item.getItemOneName()) ? item.getItemOneName() : "")
                    + "-" + (CheckUtil.isNotEmpty(item.getItemSecondName()) ? item.getItemSecondName() : ""));
        }
        // Base and real buyer counts are summed, each taken as 0 when empty.
        int buyNum = (CheckUtil.isNotEmpty(item.getBaseNums()) ? item.getBaseNums() : 0) + (CheckUtil.isNotEmpty(item.getBuyNums()) ? item.getBuyNums() : 0);
        //设置数据
        helper.setText(R.id.coursePKTvMoney, spanUtils.create())
                .setText(R.id.coursePKTvName, item.getName()).setText(R.id.coursePkTvPNumber, buyNum + "人已学习");
    }

}
