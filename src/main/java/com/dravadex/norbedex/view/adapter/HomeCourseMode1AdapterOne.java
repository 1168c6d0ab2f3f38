/*
 * Binds a sectioned course list with a fixed single-style card layout and a title layout whose
 * "more" button is hidden. Each card shows the cover, the name, the enrollment total, the lesson
 * count and a price. The integer part of the price is bold, and only sell type 0 shows a price.
 * The VIP badge follows the showVip value passed to the constructor. No spacing dimensions are
 * read and no padding is applied, so card spacing comes from the layout alone. setShowCurrentPrice
 * picks between the current and real price for rows bound after it.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.hungbot.mingdegk.edu.R;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.CourseBeanSection;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;

import java.util.List;

public class HomeCourseMode1AdapterOne extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> {
    Context context;
    boolean showVip;
    boolean showCurrentPrice;
    int home_space;
    int home_bottom_space;
    static String YDHXSTRING = "示例公司";
    public HomeCourseMode1AdapterOne(Context context, boolean showVip, List<CourseBeanSection> list) {
        // The layouts are fixed, so callers supply only the context, the VIP switch and the list.
        super(R.layout.item_home_mdoe1_course_one, R.layout.item_home_mode1_course_title, list);
        this.context = context;
        this.showVip = showVip;
    }


    public void setShowCurrentPrice(boolean showCurrentPrice) {
        this.showCurrentPrice = showCurrentPrice;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        // The hidden "more" view receives no taps, even though it is still registered for child
        // clicks.
        helper.getView(R.id.item_home_title_more).setVisibility(View.GONE);
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBeanSection item) {

        CourseBean beanData = item.t;
        String name = beanData.getTypeName();
        LinearLayout item_course_root = helper.getView(com.gensee.demo.R.id.item_course_root);
        ImageView img = helper.getView(R.id.item_course_image);
        TextView course_free = helper.getView(R.id.item_course_free);

        String imgUrl = beanData.getCover();
        // If the cover is empty, coverUrl is loaded instead. The default image covers both loading
        // and failure.
        if (CheckUtil.isEmpty(imgUrl)) {
            imgUrl = beanData.getCoverUrl();
        }
        GlideApp.with(context).load(imgUrl).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(img);
        helper.setText(R.id.item_course_name, beanData.getName());
        int baseNum = CheckUtil.isNotEmpty(beanData.getBaseNums()) ? beanData.getBaseNums() : 0;
        int maxNum = CheckUtil.isNotEmpty(beanData.getBuyNums()) ? beanData.getBuyNums() : 0;
        // Null counts become 0. For example, base 50 plus buy 7 shows "57人报名".
        helper.setText(R.id.item_home_mode1_people, String.format("%d人报名", baseNum + maxNum));
        // item_course_people 显示总课时数
        TextView item_course_people = helper.getView(R.id.item_course_people);
        // The lesson count fills the home_mode1_all_class format string.
        item_course_people.setText(String.format(context.getString(R.string.home_mode1_all_class), TextUtils.isEmpty("" + beanData.getCountLesson()) ? 0 : beanData.getCountLesson()));
        // Clears any compound drawables, so only the lesson text is visible.
        item_course_people.setCompoundDrawables(null, null, null, null);
        double typeInt;
        // The flag chooses the current price or the real price. Which one is used affects both the
        // free check and the formatted text.
        if (showCurrentPrice) {
            typeInt = beanData.getCurrentPrice();
        } else {
            typeInt = beanData.getRealPrice();
        }
        // Only sell type 0 gets price text; other sell types clear it.
        if (beanData.getSellType() == 0) {
            // A price of exactly 0 shows the free label in the free color at 14sp.
            if (typeInt == 0) {
                course_free.setText("免费");
                course_free.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.free_color));
                course_free.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                String covertYuanToString = CommonUtil.covertYuanToString(typeInt);
                String pricePre = covertYuanToString;
                String priceEnd = "";
                // For example, "19.90" shows "￥19" in bold, then ".90". "20" shows "￥20" with no
                // dot, because the dot is only appended when there is a decimal part.
                if (covertYuanToString.contains(".")) {
                    String[] split = covertYuanToString.split("\\.");
                    // Because split drops trailing empty strings, a string like "20." yields one
                    // element and is kept whole.
                    if (split.length > 1) {
                        pricePre = split[0];
                        priceEnd = split[1];
                    }
                }

                SpanUtils spanUtils = new SpanUtils();
                // The integer part is styled bold, in the price color at 14sp. SpanUtils applies
                // each style call to the text appended just before it.
                spanUtils.append("￥" + pricePre).setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color)).setFontSize(SizeUtils.sp2px(14)).setBold();
                // The dot and the decimal digits are added together, only when a decimal part
                // exists, and the styling that follows applies to the digits.
                if (!TextUtils.isEmpty(priceEnd)) {
                    spanUtils.append(".").append(priceEnd).setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color)).setFontSize(SizeUtils.sp2px(14));
                }
                course_free.setText(spanUtils.create());

            }
        } else {
            course_free.setText("");
        }

        helper.setText(R.id.img_vip, "VIP");
        helper.setVisible(R.id.img_vip, showVip);
        // setVisible alone would leave a hidden badge INVISIBLE. Setting it GONE means the badge
        // takes no space when showVip is false.
        helper.getView(R.id.img_vip).setVisibility(showVip ? View.VISIBLE : View.GONE);

    }



}
