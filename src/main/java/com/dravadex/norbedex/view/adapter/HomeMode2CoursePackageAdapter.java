/*
 * Binds a sectioned list of course packages. Header sections get a title and a "查看更多" link.
 * Content rows show the package name, a strip of related teachers with avatars, and the price.
 * Header and content rows use separate layouts given to the section base adapter, which calls
 * convertHead or convert for each section. VIP packages show the VIP price and others the real
 * price. The original price appears struck through only when it and the shown price are both
 * nonzero and hiding is not requested.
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
import com.norbedex.edu.net.response.bean.CoursePackageNewBean;
import com.norbedex.edu.net.response.bean.CoursePackageNewBeanSection;
import com.norbedex.edu.net.response.bean.RelatedTeachers;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.widget.MultiHorizontalTextImageViews;

import java.util.LinkedHashMap;
import java.util.List;

public class HomeMode2CoursePackageAdapter extends BaseSectionQuickAdapter<CoursePackageNewBeanSection, BaseViewHolder> {
    static String YDHXSTRING = "Example Education Ltd.";

    Context context;

    public HomeMode2CoursePackageAdapter(Context context, List<CoursePackageNewBeanSection> datas) {
        // The first layout is for content rows, the second for header rows.
        super(R.layout.item_home_mode2_course, R.layout.item_home_mode2_course_title, datas);
        this.context = context;
    }


    @Override
    protected void convertHead(BaseViewHolder helper, CoursePackageNewBeanSection section) {
        helper.setText(R.id.item_home_title_name, section.header);
        helper.setText(R.id.item_home_title_more, "查看更多");
        // Taps on "查看更多" go to the host's item-child-click listener, which can look up the section
        // at that position.
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBeanSection item) {

        // For content sections, item.t holds the package; header sections carry only header text.
        CoursePackageNewBean courseInfo = item.t;
        TextView item_course_free = helper.getView(R.id.item_course_free);
        TextView tvOldPrice = helper.getView(R.id.item_course_old_price);
        helper.setText(R.id.item_course_name, courseInfo.getName());
        MultiHorizontalTextImageViews list = helper.getView(R.id.item_course_people);
        // The LinkedHashMap keeps teachers in list order. It is keyed by name, so two teachers
        // with the same name become one entry: the later avatar replaces the earlier one but keeps
        // the first one's position.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (courseInfo.getRelatedTeachers() == null) {
            // With no teacher list the strip is hidden, and its previous list is left as it was.
            list.setVisibility(View.GONE);
        } else {
            for (RelatedTeachers teachers : courseInfo.getRelatedTeachers()) {
                // Entries that CheckUtil treats as empty are skipped.
                if (CheckUtil.isEmpty(teachers)) {
                    continue;
                }
                map.put(teachers.getName(), CommonUtil.getImageUrl(teachers.getHeadPic()));
            }
            if (map.size() <= 0) {
                list.setVisibility(View.GONE);
            } else {
                list.setVisibility(View.VISIBLE);
            }
            // The map is passed even when empty, so every bind with a teacher list replaces the
            // strip's content.
            list.setList(map);
        }

        // Prices appear only for sell type 0. Other types hide the old price and blank the price
        // text.
        if (courseInfo.getSellType() == 0) {
            double price = 0;
            if (courseInfo.isVip()) {
                price = courseInfo.getcurrentVipPrice();
            } else {
                price = courseInfo.getRealPrice();
            }
            // Example: original price 199, price 99 and hide flag 0 show a struck "￥199". A free
            // package (price 0) never shows an original price.
            if (courseInfo.getOriginalPrice() != 0 && price != 0 && courseInfo.getIsHideOriginalPrice() == 0) {
                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.getPaint().setAntiAlias(true);
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldPrice.setTextColor(CommonUtil.getColor(R.color.free_def_color));
                tvOldPrice.setText("￥" + CommonUtil.covertYuanToString(courseInfo.getOriginalPrice()));
            } else {
                tvOldPrice.setVisibility(View.GONE);
            }
            // The free label is 16sp, larger than the 12sp paid amount.
            if (price == 0) {
                item_course_free.setText("免费");
                item_course_free.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                item_course_free.setTextColor(CommonUtil.getColor(R.color.free_color));
            } else {
                item_course_free.setText("￥" + CommonUtil.covertYuanToString(price));
                item_course_free.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                item_course_free.setTextColor(CommonUtil.getColor(R.color.price_color));
            }
        } else {
            tvOldPrice.setVisibility(View.GONE);
            item_course_free.setText("");
        }
        TextView vipView = helper.getView(R.id.tv_vip);
        CommonUtil.setGradientDrawable(vipView, R.color.blue);
        // 不显示vip标签
        helper.setGone(R.id.tv_vip, false);
    }
}
