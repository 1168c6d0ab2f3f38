/*
 * Binds a sectioned course list to header rows and course cards through the quick-adapter base
 * class, which calls convertHead for header sections and convert for course sections. Each card
 * shows the type label, side padding that alternates with the item's position, a cover image, an
 * enrollment total, a price or free label, and a VIP badge. The spacing dimensions are read once
 * in the constructor and reused on every bind. setShowCurrentPrice changes which price field is
 * read, so it only affects rows bound after the call.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.CourseBeanSection;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;

import java.util.List;

public class HomeCourseAdapter extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> {
    Context context;
    boolean showVip;
    boolean showCurrentPrice;
    int home_space;
    int home_bottom_space;
    static String YDHXSTRING = "示例公司";

    public HomeCourseAdapter(Context context,
                             boolean showVip,
                             int layoutResId,
                             int sectionHeadResId,
                             List<CourseBeanSection> data) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
        this.showVip = showVip;
        // getDimension returns pixels as a float, and the cast truncates them, so 12.7px becomes
        // 12.
        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
    }


    public void setShowCurrentPrice(boolean showCurrentPrice) {
        this.showCurrentPrice = showCurrentPrice;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {
        // Header rows take their text from the section's header field and register the "more" view
        // so its taps reach the adapter's item-child click listener.
        helper.setText(R.id.item_home_title_name, item.header);
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBeanSection item) {
        SuperButton item_course_type = (SuperButton) helper.getView(R.id.item_course_type);
        CourseBean beanData = item.t;
        String name = beanData.getTypeName();
        item_course_type.setText(name);

        LinearLayout item_course_root = helper.getView(com.gensee.demo.R.id.item_course_root);
        // An even position gets half spacing on the left and full spacing on the right, and an odd
        // position gets the reverse. For example, with home_space 15, an even card gets left
        // (int)(7.5)=7 and right 15.
        if (item.postion % 2 == 0) {
            item_course_root.setPadding((int) (home_space / 2.0), 0, home_space, home_bottom_space);
        } else {
            item_course_root.setPadding(home_space, 0, (int) (home_space / 2.0), home_bottom_space);
        }
        ImageView img = helper.getView(R.id.item_course_image);
        TextView course_free = helper.getView(R.id.item_course_free);

        String imgUrl = beanData.getCover();
        // When the cover is empty, coverUrl is used as the image source.
        if (CheckUtil.isEmpty(imgUrl)) {
            imgUrl = beanData.getCoverUrl();
        }
        // The default image shows while loading and also when the load fails.
        GlideApp.with(context).load(imgUrl)
                .placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(img);
        helper.setText(R.id.item_course_name, beanData.getName());
        // A missing count counts as 0. For example, base 100 and buy 23 display "123".
        int baseNum = CheckUtil.isNotEmpty(beanData.getBaseNums()) ? beanData.getBaseNums() : 0;
        int maxNum = CheckUtil.isNotEmpty(beanData.getBuyNums()) ? beanData.getBuyNums() : 0;
        helper.setText(R.id.item_course_people, String.format("%d", baseNum + maxNum));
        double typeInt;
        if (showCurrentPrice) {
            typeInt = beanData.getCurrentPrice();
        } else {
            typeInt = beanData.getRealPrice();
        }


        // Only an exact 0 counts as free and is shown in blue. Any other value is formatted as
        // yuan behind "￥" and shown in red.
        if (typeInt == 0) {
            course_free.setText("免费");
            course_free.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
        } else {
            course_free.setText("￥" + CommonUtil.covertYuanToString(typeInt));
            course_free.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.red));
        }
        // The member flag must be present and equal to 1. The badge shows if either this flag or
        // the section's own VIP flag is set.
        boolean isVIP = CheckUtil.isNotEmpty(beanData.getMemberFlag()) && 1 == beanData.getMemberFlag();
        helper.setVisible(R.id.img_vip, item.isVip() || isVIP);
    }
}
