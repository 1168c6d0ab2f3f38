/*
 * Binds course package cards: a rounded cover, a title, an enrolment count and a price label on
 * the right whose integer and fractional parts are styled separately. The caller supplies the
 * layout, so it must contain every view id that convert looks up.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yunduo.video.R;
import com.norbedex.edu.net.response.bean.CoursePackageNewBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.GlideUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;

import java.util.List;

public class HomeMode1CoursePackageAdapter extends BaseQuickAdapter<CoursePackageNewBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Corp";

    Context context;

    public HomeMode1CoursePackageAdapter(Context context, int layoutResId, @Nullable List<CoursePackageNewBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBean item) {
        RoundedImageView imgIcon = (RoundedImageView) helper.getView(R.id.iv_image);
        GlideUtils.loadDefaultCornerImage(context, CommonUtil.getImageUrl(item.getCover()), imgIcon);
        helper.setText(R.id.tv_title, item.getName());
        int num = 0;
        // The enrolment count is the base number plus the bought number, each boxed so
        // CheckUtil.isNotEmpty can test it. For example, 50 and 7 give 57人报名.
        num = CheckUtil.isNotEmpty(Integer.valueOf(item.getBaseNums())) ? item.getBaseNums() : 0;
        num += CheckUtil.isNotEmpty(Integer.valueOf(item.getBuyNums())) ? item.getBuyNums() : 0;
        helper.setText(cn.hungbot.mingdegk.edu.R.id.item_technology_people, String.format("%d人报名", num));
        TextView tvLeft = helper.getView(cn.hungbot.mingdegk.edu.R.id.tv_left);
        // The left label first loses any compound drawable left from an earlier bind, then is
        // hidden, because setGone with false sets it to GONE.
        tvLeft.setCompoundDrawables(null, null, null, null);
        helper.setGone(cn.hungbot.mingdegk.edu.R.id.tv_left, false);

        TextView tvRight = helper.getView(cn.hungbot.mingdegk.edu.R.id.tv_right);
        double showVipPrice = 0;
        // VIP members see the current VIP price and everyone else sees the real price. That single
        // value drives both the free check and the displayed amount.
        if (item.isVip()) {
            showVipPrice = item.getcurrentVipPrice();
        } else {
            showVipPrice = item.getRealPrice();
        }
        // Only sell type 0 shows a price on the right label; otherwise it is cleared.
        if (item.getSellType() == 0) {//收费
            if (showVipPrice == 0) {
                tvRight.setText("免费");
                tvRight.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.free_color));
                tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                String money = CommonUtil.covertYuanToString(showVipPrice);
                // 整数部分与小数部分分开显示；无小数时整数部分为完整金额
                String yuan = money;
                String yuan_j = "";
                // The split uses an escaped dot. If the converter returns "12.50", yuan becomes
                // "12" and yuan_j becomes "50". For "12" there is no dot, yuan_j stays empty and
                // no dot is appended below.
                if (money.contains(".")) {
                    String[] ArrayPrice = money.split("\\.");
                    if (ArrayPrice.length > 1) {
                        yuan = ArrayPrice[0];
                        yuan_j = ArrayPrice[1];
                    }
                }

                // Only the yuan span gets setBold, so the integer part is bold while the dot and
                // the fraction share its color and 14sp size without bold.
                SpanUtils price = new SpanUtils();
                price.append("￥" + yuan)
                        .setForegroundColor(ContextCompat.getColor(mContext, cn.hungbot.mingdegk.edu.R.color.price_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(14))
                        .setBold()
                        .append(yuan_j.isEmpty() ? "" : ".")
                        .setForegroundColor(ContextCompat.getColor(mContext, cn.hungbot.mingdegk.edu.R.color.price_color))
                        .append(yuan_j)
                        .setForegroundColor(ContextCompat.getColor(mContext, cn.hungbot.mingdegk.edu.R.color.price_color))
                        .setFontSize(YDAutoSizeUtils.sp2px(14));
                tvRight.setText(price.create());
            }

        } else {
            tvRight.setText("");
        }

    }


}
