/*
 * Binds CourseBean items into a caller-chosen layout as course cards: cover image, title, sign-up
 * count, lesson count and a price label. The setShowCurrentPrice flag chooses between the current
 * price and the real price. convert reads that flag on every bind, so changing it only affects
 * rows bound afterwards. For sell type 0, a zero price shows as free; any other price shows as a
 * styled yuan amount built from separate integer and decimal spans. Other sell types get an empty
 * price label.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yunduo.video.R;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.GlideUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;

import java.util.ArrayList;

public class HomeMode1TechAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Education Ltd.";

    Context context;

    /**
     * 是否显示现价
     */
    boolean showCurrentPrice;

    /**
     * The caller supplies the layout id, so that layout must contain every view id looked up in
     * convert.
     */
    public HomeMode1TechAdapter(Context context, int layoutResId, ArrayList<CourseBean> datas) {
        super(layoutResId, datas);
        this.context = context;
    }

    public void setShowCurrentPrice(boolean show) {
        this.showCurrentPrice = show;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, CourseBean courseBean) {
        {
            RoundedImageView img_video = viewHolder.getView(R.id.iv_image);
            GlideUtils.loadDefaultCornerImage(context, CommonUtil.getImageUrl(courseBean.getCoverUrl())
                    , img_video);
            viewHolder.setText(R.id.tv_title, courseBean.getName());

            // 报名人数 = 基础人数 + 购买人数
            int baseNums = 0;
            // A missing count counts as 0, and the total is base plus buy. For example, base 100
            // and buy 23 give "123人报名".
            if (CheckUtil.isNotEmpty(courseBean.getBaseNums())) {
                baseNums = courseBean.getBaseNums();
            }
            int buyNums = 0;
            if (CheckUtil.isNotEmpty(courseBean.getBuyNums())) {
                buyNums = courseBean.getBuyNums();
            }
            int allNums = baseNums + buyNums;
            viewHolder.setText(cn.hungbot.mingdegk.edu.R.id.item_technology_people, String.format("%d人报名", allNums));

            TextView tv_left = viewHolder.getView(cn.hungbot.mingdegk.edu.R.id.tv_left);
            // Removes any compound drawables the layout puts on tv_left, leaving only the lesson
            // count text.
            tv_left.setCompoundDrawables(null, null, null, null);
            // Formats the lesson count; for example, 12 gives "共12讲".
            viewHolder.setText(cn.hungbot.mingdegk.edu.R.id.tv_left, String.format("共%d讲", TextUtils.isEmpty(courseBean.getCountLesson() + "") ? 0 : courseBean.getCountLesson()));

            TextView tvRight = viewHolder.getView(cn.hungbot.mingdegk.edu.R.id.tv_right);
            double finalPrice = 0.0;
            // This flag decides which price field feeds every branch below.
            if (showCurrentPrice) {
                finalPrice = courseBean.getCurrentPrice();
            } else {
                finalPrice = courseBean.getRealPrice();
            }
            // The price text is written only when sellType is 0. For other sell types, tvRight is
            // cleared.
            if (courseBean.getSellType() == 0) {
                // 价格为0时显示为：免费
                if (finalPrice == 0.0) {
                    tvRight.setText("免费");
                    tvRight.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.free_color));
                    // The free label uses the same 14sp size as the paid price spans.
                    tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    // Splits the formatted yuan text at the decimal point so each part can be
                    // appended on its own. For example, "99.50" becomes "￥99", "." and "50"; "99"
                    // gets no dot.
                    String left_string = CommonUtil.covertYuanToString(finalPrice);
                    // right_string stays empty when there is no decimal part, and an empty
                    // right_string also drops the dot span below.
                    String right_string = "";
                    if (left_string.contains(".")) {
                        // The dot is escaped because split takes a regex; an unescaped "." would
                        // match every character.
                        String[] split = left_string.split("\\.");
                        // A string like "99." splits into one piece, because split drops the
                        // trailing empty piece. In that case the text is kept whole, dot included.
                        if (split.length > 1) {
                            left_string = split[0];
                            right_string = split[1];
                        }
                    }
                    SpanUtils spanUtils = new SpanUtils();
                    // The yuan sign and integer part are bold at 14sp. The dot gets only the price
                    // colour. The decimal part is 14sp in the price colour but not bold.
                    spanUtils.append("￥" + left_string).setForegroundColor(ContextCompat.getColor(mContext, cn.hungbot.mingdegk.edu.R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(14)).setBold()
                            .append(right_string.isEmpty() ? "" : ".").setForegroundColor(ContextCompat.getColor(mContext, cn.hungbot.mingdegk.edu.R.color.price_color))
                            .append(right_string).setForegroundColor(ContextCompat.getColor(mContext, cn.hungbot.mingdegk.edu.R.color.price_color))
                            .setFontSize(YDAutoSizeUtils.sp2px(14));

                    tvRight.setText(spanUtils.create());
                }
            } else {
                // Clearing the text keeps a reused row from showing the price of its previous
                // course.
                tvRight.setText("");
            }
        }
    }

}
