/*
 * Binds course-package beans into the second package list layout. Each row shows teacher names as
 * plain text, a two-line price block, the number of buyers and a VIP badge, and it always hides
 * the lesson-count view. Teachers are gathered into a list rather than a map, so a repeated name
 * appears twice. The price block is built with SpanUtils, whose style calls apply to the segment
 * appended just before them. It follows the same sell-type rule as the other package adapters but
 * puts the original price above the real price and adds an RMB suffix.
 */
package com.dravadex.norbedex.view.adapter;

import android.text.Layout;
import android.text.TextUtils;
import android.view.View;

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
import com.dravadex.norbedex.view.widget.MultiTextViews;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageAdapterModeTwo extends BaseQuickAdapter<CoursePackageNewBean, BaseViewHolder> {

    public CoursePackageAdapterModeTwo() {
        super(R.layout.item_course_package_mode2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBean item) {

        MultiTextViews multiTextViews_teacher = helper.getView(R.id.multi_text_teacher);

        // Only non-empty teacher names are kept, in source order and with duplicates.
        List<String> list_teachers = new ArrayList<>();
        List<RelatedTeachers> tebachers = item.getRelatedTeachers();
        if (CheckUtil.isNotEmpty(tebachers)){
            for (RelatedTeachers relatedTeachers : tebachers){
                if (!TextUtils.isEmpty(relatedTeachers.getName())) {
                    list_teachers.add(relatedTeachers.getName());
                }
            }
        }
        multiTextViews_teacher.setList(list_teachers);
        // The text colour is set on every bind, together with the list and the visibility, so a
        // recycled view starts from the same state.
        multiTextViews_teacher.setCurrentTextColor(CommonUtil.getColor(R.color.course_teacher_color));
        multiTextViews_teacher.setVisibility(list_teachers.size() > 0 ? View.VISIBLE : View.GONE);

        SpanUtils spanUtils = new SpanUtils();
        // Only sell type 0 shows prices. Other types get a space, a line break and a space, which
        // keeps two lines of height.
        if(item.getSellType()==0) {
            if (item.getRealPrice() == 0) {
                // The white space on line one keeps the free label on line two, matching the
                // priced layouts.
                spanUtils.append(" ").setForegroundColor(ContextCompat.getColor(mContext, R.color.white)).setFontSize(YDAutoSizeUtils.sp2px(10))
                        .appendLine()
                        .append("免费").setForegroundColor(CommonUtil.getColor(R.color.free_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(12))
                        .setBold();
            } else {
                if (item.getIsHideOriginalPrice() == 0) {
                    // With the original price visible, line one is the struck-through original
                    // price aligned to the opposite edge. Line two is the real price at 12sp
                    // followed by " RMB" at 10sp.
                    spanUtils.append("￥" + CommonUtil.covertYuanToString(item.getOriginalPrice()))
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.gray_four))
                            .setFontSize(YDAutoSizeUtils.sp2px(10))
                            .setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE)
                            .setStrikethrough()
                            .appendLine()
                            .append(CommonUtil.covertYuanToString(item.getRealPrice()))
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(12))
                            .append(" RMB").setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(10))
                            .setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE);
                } else {
                    // The leading empty line keeps the real price on the second line even though
                    // there is no original price above it.
                    spanUtils.appendLine()
                            .append(CommonUtil.covertYuanToString(item.getRealPrice()))
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(12))
                            .append(" RMB").setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(10))
                            .setHorizontalAlign(Layout.Alignment.ALIGN_OPPOSITE);
                }
            }
        }else{
            spanUtils.append(" ").appendLine().append(" ");
        }

        boolean isVip = 1 == item.getOnlyVipFlag() ? true : false;

        // Sums the base count and the purchase count, and a count that CheckUtil.isNotEmpty
        // rejects adds 0. For example, base 100 and purchases 23 give "已有123人购买".
        int nums = (CheckUtil.isNotEmpty(item.getBaseNums()) ? item.getBaseNums() : 0)
                + (CheckUtil.isNotEmpty(item.getBuyNums()) ? item.getBuyNums() : 0);
        String size = String.format("已有%1$d人购买", nums);

        // setGone shows the VIP badge when isVip is true and sets it GONE otherwise.
        helper.setText(R.id.item_course_name, item.getName())
                .setText(R.id.item_course_free, spanUtils.create())
                .setText(R.id.item_course_people, size)
                .setGone(R.id.img_vip,isVip)
        ;

        final View course_time = helper.getView(R.id.item_course_time);
        //不显示课次
        course_time.setVisibility(View.GONE);
    }

    //公司名称
    static String YDHXSTRING = "示例公司";
}
