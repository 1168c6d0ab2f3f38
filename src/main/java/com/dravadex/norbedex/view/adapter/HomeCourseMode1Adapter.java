/*
 * Binds a sectioned course list using fixed header and card layouts. The header's "more" button is
 * hidden. Each card shows the cover, the name, an "N人报名" enrollment line, the total lesson count,
 * and a price. The integer part of the price is bold, and only sell type 0 shows a price. The VIP
 * badge is driven only by the showVip value given to the constructor, not by each course. Spacing
 * dimensions are read once, and setShowCurrentPrice picks the price field for rows bound after it.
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

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.CourseBeanSection;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;

import java.util.List;

public class HomeCourseMode1Adapter extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> {
    Context context;
    boolean showVip;
    boolean showCurrentPrice;
    int home_space;
    int home_bottom_space;
    static String YDHXSTRING = "示例公司";

    public HomeCourseMode1Adapter(Context context, boolean showVip, List<CourseBeanSection> data) {
        // The card and header layouts are fixed here, so callers pass only the context, the VIP
        // switch and the data.
        super(R.layout.item_home_mdoe1_course, R.layout.item_home_mode1_course_title, data);
        this.context = context;
        this.showVip = showVip;
        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
    }


    public void setShowCurrentPrice(boolean showCurrentPrice) {
        this.showCurrentPrice = showCurrentPrice;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        // The "more" view is set GONE, so it receives no taps even though it is registered for
        // child clicks on the next line.
        helper.getView(R.id.item_home_title_more).setVisibility(View.GONE);
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBeanSection item) {

        CourseBean beanData = item.t;
        String name = beanData.getTypeName();
        LinearLayout item_course_root = helper.getView(com.gensee.demo.R.id.item_course_root);
        // Even positions get half left spacing and full right spacing, and odd positions get the
        // reverse. With home_space 20, an even card gets 10 on the left and 20 on the right.
        if (item.postion % 2 == 0) {
            item_course_root.setPadding((int) (home_space / 2.0), 0, home_space, home_bottom_space);
        } else {
            item_course_root.setPadding(home_space, 0, (int) (home_space / 2.0), home_bottom_space);
        }

        ImageView img = helper.getView(R.id.item_course_image);
        TextView course_free = helper.getView(R.id.item_course_free);

        String imgUrl = beanData.getCover();
        if (CheckUtil.isEmpty(imgUrl)) {
            imgUrl = beanData.getCoverUrl();
        }
        GlideApp.with(context).load(imgUrl).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(img);
        helper.setText(R.id.item_course_name, beanData.getName());
        int baseNum = CheckUtil.isNotEmpty(beanData.getBaseNums()) ? beanData.getBaseNums() : 0;
        int maxNum = CheckUtil.isNotEmpty(beanData.getBuyNums()) ? beanData.getBuyNums() : 0;
        // Base 100 plus buy 23 displays "123人报名". Missing counts count as 0.
        helper.setText(R.id.item_home_mode1_people, String.format("%d人报名", baseNum + maxNum));
        // item_course_people 显示总课时数
        TextView item_course_people = helper.getView(R.id.item_course_people);
        // The lesson count is inserted into the home_mode1_all_class format string, which supplies
        // the surrounding text.
        item_course_people.setText(String.format(context.getString(R.string.home_mode1_all_class), TextUtils.isEmpty("" + beanData.getCountLesson()) ? 0 : beanData.getCountLesson()));
        // Removes any compound drawables on this view, so only the lesson text shows.
        item_course_people.setCompoundDrawables(null, null, null, null);
        double typeInt;
        if (showCurrentPrice) {
            typeInt = beanData.getCurrentPrice();
        } else {
            typeInt = beanData.getRealPrice();
        }
        // Price text is shown only for sell type 0; other sell types clear it.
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
                // The formatted price is split at the dot so only the integer part is bold.
                // "19.90" becomes "￥19" bold, then ".", then "90". A price without a dot, such as
                // "20", is shown without a trailing ".".
                if (covertYuanToString.contains(".")) {
                    String[] split = covertYuanToString.split("\\.");
                    // split drops trailing empty strings, so "20." yields one element and stays
                    // whole as pricePre.
                    if (split.length > 1) {
                        pricePre = split[0];
                        priceEnd = split[1];
                    }
                }

                // In SpanUtils, each style call applies to the text appended just before it. The
                // integer part is bold, in the price color at 14sp. The decimal digits get the
                // same color and size, but the "." segment has no style of its own.
                SpanUtils spanUtils = new SpanUtils();
                spanUtils.append("￥" + pricePre).setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(14)).setBold()
                        .append(priceEnd.isEmpty() ? "" : ".").append(priceEnd).setForegroundColor(ContextCompat.getColor(mContext, R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(14));
                course_free.setText(spanUtils.create());

            }
        } else {
            course_free.setText("");
        }

        helper.setText(R.id.img_vip, "VIP");
        helper.setVisible(R.id.img_vip, showVip);
        // setVisible(false) would only make the badge INVISIBLE. This line makes it GONE, so it
        // reserves no space.
        helper.getView(R.id.img_vip).setVisibility(showVip ? View.VISIBLE : View.GONE);

    }


}
