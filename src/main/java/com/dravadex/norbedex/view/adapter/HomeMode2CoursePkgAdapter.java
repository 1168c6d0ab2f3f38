/*
 * Binds a sectioned list of CoursePackageBean entries. Header sections show a title and a "查看更多"
 * link. Content rows show teachers, lesson count, name and price. Taps on the more link and on the
 * item_course_agreement view go to the base adapter's child-click listener. The price is always
 * the real price. Sell type 0 shows it, with a struck-through original price when allowed, and
 * other sell types blank it.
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
import com.norbedex.edu.net.response.bean.CoursePackageBean;
import com.norbedex.edu.net.response.bean.CoursePackageBeanSection;
import com.norbedex.edu.net.response.bean.RelatedTeachers;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.widget.MultiHorizontalTextImageViews;

import java.util.LinkedHashMap;
import java.util.List;

public class HomeMode2CoursePkgAdapter extends BaseSectionQuickAdapter<CoursePackageBeanSection, BaseViewHolder> {
    static String YDHXSTRING = "Example Education Ltd.";

    Context context;
    public int mStatus = 0;
    boolean visAgreement = false;

    ViewClickListener viewClickListener;

    /**
     * Callback that receives the package a row belongs to.
     */
    public interface ViewClickListener {
        void onClick(CoursePackageBean courseInfo);
    }

    public void setVisAgreement(boolean visAgreement) {
        this.visAgreement = visAgreement;
    }

    public void setViewClickListener(ViewClickListener listener) {
        this.viewClickListener = listener;
    }

    public void setmStatus(int status) {
        this.mStatus = status;

    }

    /**
     * Values setType accepts to tag which listing the adapter serves; type defaults to the show
     * value.
     */
    public static final int TYPE_SHOW_COURSEPACKAGE = 1001;
    public static final int TYPE_MYCOURSEPACKAGE = 1002;
    public static final int TYPE_FAVORITE_COURSEPACKAGE = 1003;
    int type = TYPE_SHOW_COURSEPACKAGE;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Content rows use item_home_mode2_course and headers use item_home_mode2_course_title, the
     * same layouts as HomeMode2CoursePackageAdapter.
     */
    public HomeMode2CoursePkgAdapter(Context context, List<CoursePackageBeanSection> datas) {
        super(R.layout.item_home_mode2_course, R.layout.item_home_mode2_course_title, datas);
        this.context = context;
        this.type = TYPE_SHOW_COURSEPACKAGE;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CoursePackageBeanSection section) {
        helper.setText(R.id.item_home_title_name, section.header);
        helper.setText(R.id.item_home_title_more, "查看更多");
        // Taps on "查看更多" go to the host's item-child-click listener with the header's position.
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBeanSection item) {

        CoursePackageBean courseInfo = item.t;
        // Taps on the agreement view go to the host's item-child-click listener with this row's
        // position.
        helper.addOnClickListener(R.id.item_course_agreement);
        MultiHorizontalTextImageViews list = helper.getView(R.id.item_course_people);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Teachers are collected only when the list passes CheckUtil.isNotEmpty; otherwise the map
        // stays empty. Same-named teachers merge into one entry.
        if (CheckUtil.isNotEmpty(courseInfo.getRelatedTeachers())) {
            for (RelatedTeachers teachers : courseInfo.getRelatedTeachers()) {
                if (CheckUtil.isNotEmpty(teachers)) {
                    map.put(teachers.getName(), CommonUtil.getImageUrl(teachers.getHeadPic()));
                }
            }
        }
        // setList runs on every bind, even with an empty map, so a reused row never keeps the
        // teachers of its previous package. The strip's visibility is not changed here.
        list.setList(map);
        TextView item_course_free = helper.getView(R.id.item_course_free);
        TextView tvOldPrice = helper.getView(R.id.item_course_old_price);
        // Example: a count of 8 shows "8次课".
        helper.setText(R.id.item_course_time, courseInfo.getCountLesson() + "次课");
        helper.setText(R.id.item_course_name, courseInfo.getName());

        if (courseInfo.getSellType() == 0) {
            double price = 0;
            // Only the real price is used; this adapter has no VIP branch.
            price = courseInfo.getRealPrice();
            // Example: original price 199, real price 99 and hide flag 0 show a struck "￥199". A
            // free package never shows an original price.
            if (courseInfo.getOriginalPrice() != 0 && price != 0 && courseInfo.getIsHideOriginalPrice() == 0) {
                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.getPaint().setAntiAlias(true);
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldPrice.setTextColor(CommonUtil.getColor(R.color.free_def_color));
                tvOldPrice.setText("￥" + CommonUtil.covertYuanToString(courseInfo.getOriginalPrice()));
            } else {
                tvOldPrice.setVisibility(View.GONE);
            }
            // A zero real price switches to the free label at 16sp in the free colour. Otherwise
            // the yuan amount shows at 12sp in the price colour.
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
            // Resetting both views keeps a reused row from showing the price of another package.
            tvOldPrice.setVisibility(View.GONE);
            item_course_free.setText("");
        }
    }
}
