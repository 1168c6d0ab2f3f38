/*
 * Binds a sectioned course list whose headers show a bold title and whose items show a cover, a
 * bold name, a learner count, a styled price and a VIP label. BaseSectionQuickAdapter routes
 * headers to convertHead and items to convert. showVip comes from the constructor, while
 * showCurrentPrice starts false and can be changed with its setter. Both flags are read at bind
 * time.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.CourseBeanSection;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.TextViewUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;

import java.util.List;

public class HomeCourseMode5Adapter extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> {
    Context context;
    static String YDHXSTRING = "Example Co.";
    boolean showVip;
    /**
     * This flag defaults to false, so the real price is used until the setter is called.
     */
    boolean showCurrentPrice;
    public HomeCourseMode5Adapter(Context context,boolean showVip, List<CourseBeanSection> list) {
        // Content rows use the mdoe5 course layout and headers use the mode5 title layout.
        super(R.layout.item_home_mdoe5_course, R.layout.item_home_mode5_title, list);
        this.context = context;
        this.showVip = showVip;
    }

    /**
     * This flag switches which price decides "免费" and is shown as the amount; the struck-through
     * one always comes from getOriginalPrice.
     */
    public void setShowCurrentPrice(boolean showCurrentPrice) {
        // The flag is only read in convert, so rows already on screen change only when they are
        // rebound, for example after notifyDataSetChanged.
        this.showCurrentPrice = showCurrentPrice;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {
        TextView title = helper.getView(R.id.item_home_title_name);
        // The title is made bold through TextViewUtils on every header bind.
        TextViewUtils.setTextStyle(title,Typeface.BOLD);
        title.setText(item.header);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseBeanSection section) {
        CourseBean item = section.t;
        ImageView pkg_image = holder.getView(R.id.item_course_image);
        // Despite its variable name, this view holds the whole price text, whether "免费" or the
        // span with both prices.
        TextView textViewOriginalPrice = holder.getView(R.id.item_course_free);
        TextView name = holder.getView(R.id.item_course_name);
        TextViewUtils.setTextStyle(name,Typeface.BOLD);
        String cover = item.getCover();
        if (CheckUtil.isEmpty(cover)) {
            cover = item.getCoverUrl();
        }
        // The cover falls back to coverUrl when empty and is passed to Glide without
        // CommonUtil.getImageUrl.
        GlideApp.with(context)
                .load(cover)
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(pkg_image);
        //设置名字
        name.setText(item.getName());
        //设置已有人数
        int buyNum = (CheckUtil.isNotEmpty(item.getBaseNums()) ? item.getBaseNums() : 0) + (CheckUtil.isNotEmpty(item.getBuyNums()) ? item.getBuyNums() : 0);
        // The count is base plus real buyers, for example 100 and 23 giving "123人已学习".
        holder.setText(R.id.item_course_people, String.format("%d人已学习", buyNum));
        //设置当前价格
        double currentPriceDouble = showCurrentPrice ? item.getCurrentPrice() : item.getRealPrice();
        if ( item.getSellType()==0 ) {      // 售卖渠道为公共时用
            if (currentPriceDouble == 0.0) {
                // Only this branch sets a plain text size. The paid spans carry their own pixel
                // sizes from sp2px, so they do not depend on the view's size.
                textViewOriginalPrice.setText("免费");
                textViewOriginalPrice.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.free_color));
                textViewOriginalPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                // Hide flag 0 gives the chosen price bold at 14sp, two spaces, then the original at
                // 12sp in gray, struck through. The original price is not checked for zero.
                if (item.getIsHideOriginalPrice() == 0) {
                    //设置价格
                    SpanUtils spanUtils = new SpanUtils();
                    spanUtils.append("￥" + CommonUtil.covertYuanToString(currentPriceDouble)).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(14)).setBold().append("  ")
                            .append("￥" + CommonUtil.covertYuanToString(item.getOriginalPrice())).setForegroundColor(CommonUtil.getColor(com.gensee.demo.R.color.gray_four)).setFontSize(YDAutoSizeUtils.sp2px(12)).setStrikethrough();
                    textViewOriginalPrice.setText(spanUtils.create());
                } else {
                    //设置价格
                    SpanUtils spanUtils = new SpanUtils();
                    spanUtils.append("￥" + CommonUtil.covertYuanToString(currentPriceDouble)).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(14)).setBold();
                    textViewOriginalPrice.setText(spanUtils.create());
                }

            }
        } else {
            // Courses from other channels get a blank price text.
            textViewOriginalPrice.setText("");
        }
        SuperButton textView = (SuperButton) holder.getView(R.id.img_vip);
        // setVisible shows the label or makes it INVISIBLE, keeping its space when showVip is
        // false.
        textView.setText("VIP ");
        holder.setVisible(R.id.img_vip,showVip);
    }
}
