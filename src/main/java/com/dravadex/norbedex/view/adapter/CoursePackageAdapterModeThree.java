/*
 * Binds course-package beans into the third package list layout, one row per package. Each row
 * shows a strip of teacher names with head pictures, a two-line price block, a VIP tag and the
 * lesson count. The price block comes from a SpanUtils chain, chosen by sell type, real price and
 * the hide-original-price flag. The teacher strip and the VIP tag are shown or hidden on every
 * bind, so a recycled row never keeps the state of an earlier item.
 */
package com.dravadex.norbedex.view.adapter;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.hungbot.mingdegk.edu.R;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.net.response.bean.CoursePackageNewBean;
import com.norbedex.edu.net.response.bean.RelatedTeachers;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;
import com.dravadex.norbedex.view.widget.MultiHorizontalTextImageViews;

import java.util.LinkedHashMap;
import java.util.List;

public class CoursePackageAdapterModeThree extends BaseQuickAdapter<CoursePackageNewBean, BaseViewHolder> {

    public CoursePackageAdapterModeThree() {
        super(R.layout.item_course_package_mode3);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBean item) {

        // Teacher names become keys of an insertion-ordered map, with the head-picture URL as the
        // value.
        MultiHorizontalTextImageViews multiHorizontalTextViews = helper.getView(R.id.item_course_people);

        LinkedHashMap<String, String> mapTeacher = new LinkedHashMap<>();
        List<RelatedTeachers> tebachers = item.getRelatedTeachers();
        if (CheckUtil.isNotEmpty(tebachers)){
            for (RelatedTeachers relatedTeachers : tebachers){
                if (!TextUtils.isEmpty(relatedTeachers.getName())) {
                    // Teachers with an empty name are skipped. A repeated name overwrites the
                    // earlier URL but keeps its first position, so two entries named A give one
                    // tile showing the second picture.
                    mapTeacher.put(relatedTeachers.getName(), CommonUtil.getImageUrl(relatedTeachers.getHeadPic()));
                }
            }
        }
        multiHorizontalTextViews.setList(mapTeacher);
        // With no named teachers the strip is GONE, so an empty widget takes no space.
        multiHorizontalTextViews.setVisibility(mapTeacher.size() > 0 ? View.VISIBLE : View.GONE);

        SpanUtils spanUtils = new SpanUtils();
        // Prices are drawn only for sell type 0. Any other type gets two blank lines, so every row
        // keeps the same height.
        if(item.getSellType()==0) {
            if (item.getRealPrice() == 0) {
                // A white blank first line pushes the free label down to the second line, where
                // priced rows show their main figure.
                spanUtils.append("  ").setForegroundColor(ContextCompat.getColor(mContext, R.color.white)).setFontSize(YDAutoSizeUtils.sp2px(14))
                        .appendLine()
                        .append("免费").setForegroundColor(ContextCompat.getColor(mContext, R.color.free_color)).setFontSize(YDAutoSizeUtils.sp2px(16))
                        .setBold();
            } else {
                // When the flag is 0 the original price goes under the real price, smaller, struck
                // through and aligned to the opposite edge. When the flag is set, only the real
                // price appears.
                if (item.getIsHideOriginalPrice() == 0) {
                    spanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice()))
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(14))
                            .setBold()
                            .appendLine()
                            .append("￥" + CommonUtil.covertYuanToString(item.getOriginalPrice())).setForegroundColor(ContextCompat.getColor(mContext, R.color.gray_four))
                            .setFontSize(YDAutoSizeUtils.sp2px(10))
                            .setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE)
                            .setStrikethrough();
                } else {
                    spanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice()))
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(14))
                            .setBold();
                }
            }
        }else{
            spanUtils.append(" ").appendLine().append(" ");
        }

        // Only an exact flag value of 1 shows the VIP tag.
        boolean isVip = 1 == item.getOnlyVipFlag() ? true : false;
        TextView vip = helper.getView(R.id.tv_vip);
        // The tag background is painted blue on every bind, before the visibility is decided.
        CommonUtil.setGradientDrawable(vip, R.color.blue);
        vip.setVisibility(isVip ? View.VISIBLE : View.GONE);


        helper.setText(R.id.item_course_name, item.getName())
                .setText(R.id.item_course_free, spanUtils.create())
        ;

        // The lesson count is appended as-is, so a count of 12 reads "12次课".
        helper.setText(R.id.item_course_time, item.getCountLesson() + "次课");
    }

    //公司名称
    static String YDHXSTRING = "示例公司";

}
