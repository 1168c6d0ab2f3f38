/*
 * Fills one course row per entry: a cover image, a bold name, a learner count and a price label.
 * The price label shows either free or a paid amount, with an optional struck-through original
 * price. setShowCurrentPrice picks which of the two prices drives that label.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Dimension;

import cn.hungbot.mingdegk.edu.R;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.TextViewUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;

import java.util.ArrayList;

public class HomeMode5TechAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Org";
    /**
     * Chooses which price decides between the free label and the paid label, and is shown.
     */
    boolean showCurrentPrice;
    Context context;
    public HomeMode5TechAdapter(Context context,ArrayList<CourseBean> data) {
        super(R.layout.item_home_mdoe5_course, data);
        this.context=context;
    }
    /**
     * Only affects rows bound afterwards; the adapter is not refreshed here, so the caller must
     * notify it for visible rows to change.
     */
    public void setShowCurrentPrice(boolean showCurrentPrice) {
        this.showCurrentPrice = showCurrentPrice;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        RoundedImageView item_course_image = helper.getView(R.id.item_course_image);
        GlideApp.with(context)
                .load(CommonUtil.getImageUrl(item.getCoverUrl()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(item_course_image);
        helper.setText(R.id.item_course_name, item.getName());
        TextViewUtils.setTextStyle(((TextView)helper.getView(R.id.item_course_name)), Typeface.BOLD);
        // Each count is treated as 0 when CheckUtil.isNotEmpty rejects it. For example, a base of
        // 120 and a buy count of 35 give "155人已学习".
        int count =  (CheckUtil.isNotEmpty(item.getBaseNums())?item.getBaseNums():0)+(CheckUtil.isNotEmpty(item.getBuyNums())?item.getBuyNums():0);
        helper.setText(R.id.item_course_people, String.format("%d人已学习" ,count));
        TextView dftv = helper.getView(R.id.item_course_free);
        // This price decides the free check and is the paid amount shown below.
        double price = showCurrentPrice ? item.getCurrentPrice() : item.getRealPrice();
        // Only sellType 0 writes the price text. For other sell types, dftv is cleared.
        if (item.getSellType() == 0) {
            // This is an exact double comparison, so only a price of exactly zero gets the free
            // label.
            if (price == 0) {
                dftv.setText("免费");
                dftv.setTextColor(CommonUtil.getColor(R.color.free_color));
                dftv.setTextSize(Dimension.SP, 14);
            } else {
                // The price goes through covertYuanToString and is drawn bold at 14sp in the price
                // color.
                SpanUtils spanUtils = new SpanUtils()
                        .append("￥" + CommonUtil.covertYuanToString(price)).setForegroundColor(CommonUtil.getColor(R.color.price_color)).setFontSize(YDAutoSizeUtils.sp2px(14)).setBold();
                // A hide flag of 0 appends the original price after two spaces, at 12sp in gray
                // with a strikethrough. For example, 99 against 199 shows "￥99  ￥199".
                if (item.getIsHideOriginalPrice() == 0) {
                    spanUtils.append("  ")
                            .append("￥" +CommonUtil.covertYuanToString(item.getOriginalPrice())).setForegroundColor(CommonUtil.getColor(R.color.gray_four)).setFontSize(YDAutoSizeUtils.sp2px(12)).setStrikethrough();
                }
                dftv.setText(spanUtils.create());
            }
        } else {
            dftv.setText("");
        }
    }
}
