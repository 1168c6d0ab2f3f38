/*
 * Header view for a training plan detail page. The constructors inflate the layout and wire the
 * QR-code button once. setData then fills the title and chooses between two layouts. A purchased
 * plan shows its validity time and its stage and course counts. An unpurchased plan shows a price
 * or a validity time, plus a buyer count. The QR-code button appears only when the plan enables
 * one, and its click opens a dialog that setData creates, so data must be set before the button
 * can do anything.
 */
package com.dravadex.norbedex.view.activity.trainingplan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.norbedex.edu.net.response.bean.TrainingPlanBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.dialog.CourseDetailQrCodeDialog;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;
import com.dravadex.norbedex.view.activity.coursePackage.CoursePackageDetailViewTwo;

import java.util.Locale;

public class TrainingPlanDetailTitleView extends FrameLayout {

    private CoursePackageDetailViewTwo mView;

    private TextView title;
    private TextView right, bottom;
    private TextView left;
    private SuperButton package_tow_sb_qr_code;
    private CourseDetailQrCodeDialog dialog;
    static String YDHXSTRING = "Example Co.";
    /**
     * Private, so other code can only build this view through the constructors that take
     * attributes; this one passes null attributes down the same chain.
     */
    private TrainingPlanDetailTitleView(Context context) {
        this(context, null);
    }

    public TrainingPlanDetailTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainingPlanDetailTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every public construction path ends here, so the child views exist before setData can be
        // called.
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent, so the layout root's own layout parameters are dropped; addView
        // at the end attaches it to this FrameLayout with default parameters.
        View view = LayoutInflater.from(context).
                inflate(R.layout.view_coursepackage_title,null);

        title = view.findViewById(R.id.title);
        right = view.findViewById(R.id.price);
        bottom = view.findViewById(R.id.timeSpan);
        left = view.findViewById(R.id.buy);
        package_tow_sb_qr_code = view.findViewById(R.id.package_tow_sb_qr_code);
        // setCompoundDrawables draws the drawable inside its current bounds, so the bounds are set
        // to the minimum size first; without this the icon would have empty bounds and not appear.
        Drawable drawable2 = context.getResources().getDrawable(R.mipmap.qrcode_icon);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        package_tow_sb_qr_code.setCompoundDrawables(drawable2, null, null, null);
        package_tow_sb_qr_code.setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                .setShapeSolidColor(CommonUtil.getColor(R.color.white))
                .setUseShape();
        package_tow_sb_qr_code.setTextColor(CommonUtil.getColor(R.color.blue));
        package_tow_sb_qr_code.setText("加入学习群");
        package_tow_sb_qr_code.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog field is only assigned in setData when a QR code is available, and
                // the button is hidden in every other case, so this listener depends on setData
                // having run with such data.
                dialog.show();
                dialog.initTitleContent("扫码加入学习群");
            }
        });
        left.setTextColor(CommonUtil.getColor(R.color.blue));

        addView(view);
    }

    public void setData(TrainingPlanBean bean) {

        // An empty bean leaves every child view as it was.
        if (CheckUtil.isEmpty(bean)) return;
        title.setText(bean.getName());
        String validityTime = bean.getValidityTime();
        // Purchased plans hide the bottom text, show the validity time in right and show stage and
        // course counts in left.
        if (bean.hasBuy()) {
            bottom.setVisibility(View.GONE);
            SpannableStringBuilder paidSpanTime = getPaidSpanTime(validityTime);
            right.setText(paidSpanTime);
            String stageText = getStageText(bean);
            left.setText(stageText);
        } else {
            // getPriceContent is empty when the sell type is not 0, which selects the branch that
            // shows only the validity time in gray; the price content is built a second time for
            // display below.
            if (CheckUtil.isNotEmpty(getPriceContent(bean).toString())) {
                bottom.setVisibility(View.VISIBLE);
                bottom.setText(validityTime);
                right.setText(getPriceContent(bean));
            } else {
                right.setTextColor(CommonUtil.getColor(R.color.gray_four));
                right.setText(validityTime);
                bottom.setVisibility(View.GONE);
            }
            int signUp = bean.getSignUp();
            // Locale.CHINA fixes the number format; for a signUp of 25 the text reads 25人已购买.
            left.setText(String.format(Locale.CHINA, "%d人已购买", signUp));
        }
        // Needs both the open flag equal to 1 and a non-empty code; every such call replaces any
        // earlier dialog with a new one.
        if(bean.getQrCodeOpen() == 1 && CheckUtil.isNotEmpty(bean.getQrCode())){
            package_tow_sb_qr_code.setVisibility(VISIBLE);
            dialog = new CourseDetailQrCodeDialog(getContext(), bean.getQrCode());
        }else{
            package_tow_sb_qr_code.setVisibility(View.GONE);
        }
    }

    private String getStageText(TrainingPlanBean bean) {
        // With 3 stages and 12 courses this gives 阶段 3 | 课程 12.
        return "阶段 "+bean.getStageCount() + " | 课程 "+bean.getCourseCount();
    }

    /**
     * 价格显示逻辑
     * 如果实价为0，显示免费
     */
    private SpannableStringBuilder getPriceContent(TrainingPlanBean bean) {
        double realPrice = bean.getRealPrice();
        double originalPrice = bean.getOriginalPrice();
        SpanUtils spanUtils = new SpanUtils();
        // Only sell type 0 adds any spans; other types return an empty builder, which setData
        // treats as having no price.
        if (bean.getSellType() == 0) {
            // A zero or negative real price shows the free label instead of an amount. The
            // struck-through original price is appended in both cases, so a free plan still shows
            // its crossed-out original price after an 8dp gap.
            if (realPrice > 0) {
                spanUtils.append(String.format("￥%s", CommonUtil.covertYuanToString(realPrice)))
                        .setForegroundColor(CommonUtil.getColor(R.color.red))
                        .setFontSize(YDAutoSizeUtils.sp2px(20)).setBold();
            } else {
                spanUtils.append("免费")
                        .setFontSize(SizeUtils.dp2px(16))
                        .setForegroundColor(CommonUtil.getColor(R.color.black_2a))
                        .setBold();
            }

            spanUtils.appendSpace(SizeUtils.dp2px(8))
                    .append(String.format("原价:￥%s", CommonUtil.covertYuanToString(originalPrice)))
                    .setForegroundColor(CommonUtil.getColor(R.color.gray_four))
                    .setFontSize(YDAutoSizeUtils.sp2px(10))
                    .setStrikethrough();
        }

        return spanUtils.create();
    }

    /**
     * 已购买用的时间样式
     */
    private SpannableStringBuilder getPaidSpanTime(String s) {
        SpanUtils spanUtils = new SpanUtils();
        // Gray 12dp styling for the validity time in the purchased branch of setData.
        spanUtils.append(s)
                .setForegroundColor(CommonUtil.getColor(R.color.gray_four))
                .setFontSize(SizeUtils.dp2px(12));

        return spanUtils.create();
    }

    private SpannableStringBuilder getStageSpan(String s) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(s)
                .setForegroundColor(CommonUtil.getColor(R.color.blue))
                .setFontSize(SizeUtils.dp2px(12));
        return spanUtils.create();
    }
}
