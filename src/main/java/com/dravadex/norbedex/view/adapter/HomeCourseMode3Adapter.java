/*
 * Binds a sectioned course list whose headers show only a title and whose items show teacher
 * names, a live date range, a purchase count and a price in "RMB". BaseSectionQuickAdapter routes
 * header sections to convertHead and content sections to convert. The VIP badge follows the
 * showVip value set in the constructor.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.dravadex.norbedex.view.widget.MultiTextViews;

import java.util.ArrayList;
import java.util.List;

public class HomeCourseMode3Adapter extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> {
    static String YDHXSTRING = "Example Co.";
    Context context;
    boolean showVip;
    public HomeCourseMode3Adapter(Context context, boolean showVip,List<CourseBeanSection> list) {
        // Content rows use the mode3 course layout and headers use the mode3 title layout.
        super(R.layout.item_home_mode3_course, R.layout.item_home_mode3_title, list);
        this.context = context;
        this.showVip = showVip;
    }


    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {
        // Headers set only their title text and register no click.
        helper.setText(R.id.item_home_title_name,item.header);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseBeanSection section) {
        CourseBean item = section.t;
        MultiTextViews nameTeacher = ((MultiTextViews) holder.getView(R.id.multi_text_teacher));
        nameTeacher.setCurrentTextColor(CommonUtil.getColor(R.color.course_teacher_color));
        List<String> nameTeacherList = new ArrayList<>();
        // Names are collected in order and empty entries are skipped. Duplicate names are kept
        // because a list is used.
        if (CheckUtil.isNotEmpty(item.getRelatedTeachers())) {
            for (RelatedTeachers re : item.getRelatedTeachers()) {
                if (CheckUtil.isNotEmpty(re)) {
                    nameTeacherList.add(re.getName());
                }
            }
        }
        if (nameTeacherList.size() > 0) {
            // The list is only replaced when it is non-empty. An empty row hides the widget
            // instead, so its stale names stay hidden.
            nameTeacher.setList(nameTeacherList);
            nameTeacher.setVisibility(View.VISIBLE);
        } else {
            nameTeacher.setVisibility(View.GONE);
        }
        TextView textViewCurrentPrice = holder.getView(R.id.item_course_free);
        TextView textViewOriginalPrice = holder.getView(R.id.item_course_old_price);
        // The original price is hidden first and shown again only in the paid branch below. Every
        // other path therefore leaves it hidden on a recycled row.
        textViewOriginalPrice.setVisibility(View.GONE);
        TextView textView = holder.getView(R.id.img_vip);
        textView.setVisibility(showVip ?View.VISIBLE:View.GONE);
        String beginDate = item.getBeginDate();
        String endDate = item.getEndDate();
        // Live courses show only the date range, with no lesson count. Non-live courses always
        // hide the time line.
        if (item.getType() == 1 || (item.getLiveFlag() !=  null && item.getLiveFlag().equals( 1))) {
            if (CheckUtil.isNotEmpty(beginDate) && CheckUtil.isNotEmpty(endDate)) {
                holder.setVisible(R.id.item_course_time,true);
                holder.setText(R.id.item_course_time, beginDate + "～" + endDate);
            } else {
                holder.getView(R.id.item_course_time).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.item_course_time).setVisibility(View.GONE);
        }
        holder.setText(R.id.item_course_name, item.getName());
        // The displayed count is base plus actual buyers, each taken as 0 when empty. For example,
        // base 100 and buyers 23 give 123.
        int buyNum = (CheckUtil.isNotEmpty(item.getBaseNums()) ? item.getBaseNums() : 0) + (CheckUtil.isNotEmpty(item.getBuyNums()) ? item.getBuyNums() : 0);
        // A cap of 0 or less omits the limit text, giving "已有123人购买". A cap of 50 gives "限购50人
        // 已有123人购买" through positional arguments.
        if (item.getBuyNumMax() <= 0) {
            holder.setText(R.id.item_course_people, String.format("已有%d人购买",buyNum));
        } else {
            String t = String.format("限购%1$d人   已有%2$d人购买", item.getBuyNumMax(), buyNum);
            holder.setText(R.id.item_course_people, t);
        }
        // 处理价格
        // 售卖渠道为公共时用
        double currentPriceDouble = item.getRealPrice();
        if ( item.getSellType()==0 ) {  // 公共渠道
            if (currentPriceDouble == 0.0) {
                textViewCurrentPrice.setText("免费");
                textViewCurrentPrice.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.free_color));
            } else {
                // The amount comes from covertYuanToString with an "RMB" suffix and no leading
                // "￥".
                textViewCurrentPrice.setText(CommonUtil.covertYuanToString(currentPriceDouble) + "RMB");
                textViewCurrentPrice.setTextColor(CommonUtil.getColor(R.color.price_color));
                // The original price shows only on paid rows that have a positive original and a
                // hide flag of 0. Free rows keep the hidden state set earlier.
                if (item.getOriginalPrice() > 0 && item.getIsHideOriginalPrice() == 0) {
                    textViewOriginalPrice.setVisibility(View.VISIBLE);
                    textViewOriginalPrice.getPaint().setAntiAlias(true);
                    //给原价加上删除线
                    textViewOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    textViewOriginalPrice.setText(CommonUtil.covertYuanToString(item.getOriginalPrice()));
                }
            }
        } else {
            // Rows from other channels get a blank price text, and the original price is already
            // hidden.
            textViewCurrentPrice.setText("");
        }

    }
}
