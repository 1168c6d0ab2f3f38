/*
 * Binds a sectioned course list in which header rows get a title and a tappable "查看更多" link, and
 * item rows get a lesson-time line, teacher avatars, prices and a VIP badge.
 * BaseSectionQuickAdapter sends header sections to convertHead and content sections to convert,
 * each inflating its own layout from the constructor. The context and showVip are fixed at
 * construction, and showVip is read on every item bind.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.CourseBeanSection;
import com.norbedex.edu.net.response.bean.RelatedTeachers;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.widget.MultiHorizontalTextImageViews;

import java.util.LinkedHashMap;
import java.util.List;

public class HomeCourseMode2Adapter extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> {
    Context context;
    static String YDHXSTRING = "Example Co.";
    boolean showVip;
    public HomeCourseMode2Adapter(Context context, boolean showVip, List<CourseBeanSection> list) {
        // The first layout inflates content rows and the second inflates section headers.
        super(R.layout.item_home_mode2_course, R.layout.item_home_mode2_course_title, list);
        this.context = context;
        this.showVip = showVip;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {
        helper.setText(R.id.item_home_title_name,item.header);
        helper.setText(R.id.item_home_title_more, "查看更多");
        // Registers a child click, so the owner's item-child click listener gets taps on the
        // "more" text with the header's adapter position.
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseBeanSection section) {
        // Only content sections reach convert, so section.t carries the course here and header is
        // unused.
        CourseBean item = section.t;
        TextView textViewCurrentPrice = holder.getView(R.id.item_course_free);
        TextView textViewOriginalPrice = holder.getView(R.id.item_course_old_price);
        int countLesson = item.getCountLesson();
        String beginDate = item.getBeginDate();
        String endDate = item.getEndDate();
        // A course counts as live when its type is 1 or its liveFlag equals 1. The null check
        // comes first so that a missing flag falls through to the type checks instead of throwing.
        if (item.getType() == 1 || (item.getLiveFlag() !=  null && item.getLiveFlag().equals( 1))) {
            // 直播课
            if (CheckUtil.isNotEmpty(beginDate) && CheckUtil.isNotEmpty(endDate)) {
                holder.setVisible(R.id.item_course_time,true);
                // The start and end dates are joined by "～", followed by the lesson count, for
                // example "A～B · 12次课".
                holder.setText(R.id.item_course_time, beginDate + "～" + endDate + " · " + countLesson + "次课");
            } else if (CheckUtil.isNotEmpty(countLesson)) {   // 课次为空则不显示
                holder.setVisible(R.id.item_course_time,true);
                holder.setText(R.id.item_course_time, countLesson + "次课");
            } else {
                // Rows are recycled, so every branch sets the time view's visibility explicitly.
                // Otherwise a row would keep the state left by the previous course bound to it.
                holder.getView(R.id.item_course_time).setVisibility(View.GONE);
            }
        } else if (item.getType() == 2 || item.getType() == 0 || item.getType() == 4 || item.getType() == 5 || item.getType() == 6) {
            // 小班和VIP课
            holder.setVisible(R.id.item_course_time,true);
            holder.setText(R.id.item_course_time, countLesson + "次课");
        } else {
            holder.getView(R.id.item_course_time).setVisibility(View.GONE);
        }
        holder.setText(R.id.item_course_name, item.getName());
        MultiHorizontalTextImageViews people = holder.getView(R.id.item_course_people);
        // LinkedHashMap keeps teachers in their given order. Keying by name means two teachers
        // with the same name collapse into one entry, and the later avatar wins.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (item.getRelatedTeachers() != null) {
            for (RelatedTeachers tea : item.getRelatedTeachers()) {
                if (CheckUtil.isNotEmpty(tea)) {
                    map.put(tea.getName(), CommonUtil.getImageUrl(tea.getHeadPic()));
                }
            }
            // The map is empty only when every teacher entry failed the CheckUtil test, and in
            // that case the avatar strip is hidden.
            if (map.size() <= 0) {
                people.setVisibility(View.GONE);
            } else {
                people.setVisibility(View.VISIBLE);
            }
            // The map is passed even when it is empty, so the widget's previous row's avatars are
            // replaced.
            people.setList(map);
        } else {
            people.setVisibility(View.GONE);
        }
        // 处理价格
        // 售卖渠道为公共时用
        if ( item.getSellType()==0 ) {
             double currentPriceDouble = 0; // 当前价格
            // If the getter throws, currentPriceDouble stays 0, and the row then renders as "免费".
            try {
                currentPriceDouble = item.getRealPrice();
                } catch (Exception ignored) {

            }
            double originalPriceDouble = 0.0;
            try {
                originalPriceDouble = item.getOriginalPrice();
            } catch (Exception ignored) {

            }
            // The struck original appears only when both prices are non-zero and the hide flag is
            // 0. For example, a real price of 0 with an original of 99 hides the original and
            // shows "免费".
            if (originalPriceDouble != 0.0 && currentPriceDouble != 0.0 && item.getIsHideOriginalPrice()==0) {
                textViewOriginalPrice.setVisibility(View.VISIBLE);
                textViewOriginalPrice.getPaint().setAntiAlias(true);
                //给原价加上删除线
                textViewOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                textViewOriginalPrice.setTextColor(CommonUtil.getColor(R.color.free_def_color));
                textViewOriginalPrice.setText("￥" + CommonUtil.covertYuanToString(item.getOriginalPrice()));
            } else {
                textViewOriginalPrice.setVisibility(View.GONE);
            }
            // A free course shows at 16sp in the free colour and a paid one at 12sp in the price
            // colour. Both size and colour are set in each branch because views are recycled.
            if (currentPriceDouble == 0.0) {
                textViewCurrentPrice.setText("免费");
                textViewCurrentPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textViewCurrentPrice.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.free_color));
            } else {
                textViewCurrentPrice.setText("￥" + CommonUtil.covertYuanToString(currentPriceDouble));
                textViewCurrentPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textViewCurrentPrice.setTextColor(CommonUtil.getColor(R.color.price_color));
            }
        } else {
            textViewOriginalPrice.setVisibility(View.GONE);
            textViewCurrentPrice.setText("");
        }
        TextView textView = holder.getView(R.id.tv_vip);
        // Tints the badge background blue on each bind, using CommonUtil's gradient helper.
        CommonUtil.setGradientDrawable(textView,com.yunduo.video.R.color.blue);
        // setGone makes the badge VISIBLE when showVip is true and GONE when it is false.
        holder.setGone(R.id.tv_vip,showVip);
    }
}
