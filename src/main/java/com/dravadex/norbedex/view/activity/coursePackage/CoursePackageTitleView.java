/*
 * Renders the title block of a course package page from one CoursePackageNewBean: the name, the
 * validity text, the price or stage counts, the buyer count and a group QR code button. The
 * constructor inflates a layout and caches its four text views and the button. setData then
 * decides what each slot shows from mView.isPaid(). The right-hand text is a styled span from
 * getPriceContent or getPaidSpanTime, and the validity line comes from getTimeTextNew. setData
 * relies on mView, which only the CoursePackageDetailViewTwo constructor sets. The QR dialog
 * exists only after a setData call whose bean qualifies.
 */
package com.dravadex.norbedex.view.activity.coursePackage;

import android.content.Context;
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
import com.norbedex.edu.net.response.bean.CoursePackageNewBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.dialog.CourseDetailQrCodeDialog;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;

import java.util.Locale;

public class CoursePackageTitleView extends FrameLayout {

    static String YDHXSTRING = "示例公司";


    /**
     * Slots shared by both states: right holds the price or the validity, left holds the buyer
     * count or the stage counts, and bottom holds the validity only when unpaid.
     */
    private TextView title, right, bottom, left;
    private SuperButton package_tow_sb_qr_code;

    private CoursePackageDetailViewTwo mView;

    /**
     * Built in setData only when hasBuy is 1 and the bean has a group QR image; the button that
     * shows it is hidden in every other case.
     */
    private CourseDetailQrCodeDialog dialog;


    public CoursePackageTitleView(CoursePackageDetailViewTwo mView){
        // Chains through the Context constructors so the layout is inflated and the views cached
        // before mView is stored.
        this(mView.getViewContext());
        this.mView = mView;
    }

    private CoursePackageTitleView(Context context) {
        this(context, null);
    }

    public CoursePackageTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoursePackageTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // Inflated without a parent and attached with addView at the end of this method, so the
        // cached views become children of this frame.
        View view = LayoutInflater.from(context).inflate(R.layout.view_coursepackage_title, null);
        title = view.findViewById(com.necer.R.id.title);
        right = view.findViewById(R.id.price);
        bottom = view.findViewById(R.id.timeSpan);
        left = view.findViewById(R.id.buy);
        package_tow_sb_qr_code = view.findViewById(R.id.package_tow_sb_qr_code);


        package_tow_sb_qr_code.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.show();
            }
        });

        left.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));


        addView(view);
    }

    /**
     * 设置内容，
     * 已购和未购中内容不同，需要单独设置
     *
     * @param bean
     */
    public void setData(CoursePackageNewBean bean) {

        // An empty bean returns at once and leaves whatever an earlier call displayed.
        if (CheckUtil.isEmpty(bean)) {
            return;
        }

        //更新content标题
        String name = bean.getName();
        title.setText(name);


        // Computed once because both branches show it, in right when paid and in bottom when
        // unpaid.
        String time = getTimeTextNew(bean);
        if (mView.isPaid()) {
            //支付后只显示时间和阶段
            bottom.setVisibility(GONE);
            String stage = getStageText(bean);
            // In the paid state, right gets the validity in gray at 12dp and left gets stage
            // counts such as "阶段 3 | 课程 12".
            SpannableStringBuilder spannableStringBuilder = getPaidSpanTime(time);
            right.setText(spannableStringBuilder);
            left.setText(stage);
        } else {
            //未支付只显示价格和已购买人数
            bottom.setVisibility(VISIBLE);
            bottom.setText(time);

            SpannableStringBuilder spannableStringBuilder = getPriceContent(bean);
            right.setText(spannableStringBuilder);

            // Adds the base and real buyer counts, and a count that CheckUtil reports empty adds
            // 0; baseNums 100 and buyNums 23 show "123人已购买".
            int personBuyCount = 0;
            personBuyCount += CheckUtil.isNotEmpty(bean.getBaseNums()) ? bean.getBaseNums() : 0;
            personBuyCount += CheckUtil.isNotEmpty(bean.getBuyNums()) ? bean.getBuyNums() : 0;

            left.setText(String.format(Locale.CHINA, "%d人已购买", personBuyCount));
        }

        // Checked after both branches, so the QR button follows the purchase flag and image alone,
        // whatever isPaid returned.
        if (bean.getHasBuy() == 1&&CheckUtil.isNotEmpty(bean.getGroupQrImg())) {
            package_tow_sb_qr_code.setVisibility(VISIBLE);
            dialog = new CourseDetailQrCodeDialog(getContext(),bean.getGroupQrImg());
        } else {
            package_tow_sb_qr_code.setVisibility(GONE);
        }


    }

    /**
     * 阶段
     */
    private String getStageText(CoursePackageNewBean bean) {
        String text = String.format(Locale.CHINA, "阶段 %d | 课程 %d", bean.getStageCount(), bean.getClassTypeCount());
        return text;
    }

    /**
     * 有效期
     */
    private boolean isUnlimited(String text) {
        // Compares the whole prefixed string, so it is true only for the unlimited text these
        // getters build, not for the bare word.
        return text.equalsIgnoreCase("课程包有效期：无限期");
    }


    /**
     * Unlike getTimeTextNew, an out-of-date bean reads "已过期" whatever the paid state, and the flag
     * switch runs only otherwise. Flag 1 with 0 days and flag 2 with a non-positive date keep the
     * unlimited text, and an unknown flag leaves only the prefix.
     */
    private String getTimeText(CoursePackageNewBean bean) {

        boolean isOutDate = bean.isOutDate();
        long validityDate = bean.getValidityDate();
        int validityFlag = bean.getValidityFlag();
        String text = "无限期";
        if (isOutDate) {
            text = "已过期";
        } else {
            switch (validityFlag) {
                case 0:
                    text = "无限期";
                    break;
                case 1:
                    int validityDay = bean.getValidityDay();
                    boolean isEmpty = validityDay == 0;
                    if (!isEmpty) {
                        text = String.format(Locale.CHINA, "%d天", validityDay);
                    }
                    break;
                case 2:
                    if (validityDate > 0) {
                        text = DateUtil.getYearMonthDay(validityDate);
                    }
                    break;
                default:
                    text = "";
                    break;
            }
        }
        return String.format("课程包有效期：%s", text);
    }

    private String getTimeTextNew(CoursePackageNewBean bean) {
        String text = "无限期";
        // When paid, an out-of-date package shows "已过期". Otherwise the bean's own day string is
        // shown.
        if (mView.isPaid()) {
            text = bean.isOutDate() ? "已过期" : bean.getValidityDayStr();
        } else {
            long validityDate = bean.getValidityDate();
            int validityFlag = bean.getValidityFlag();

            // Flag 1 with validityDay 30 gives "课程包有效期：30天". Flag 1 with 0 days, or flag 2 with a
            // date of 0 or less, keeps "无限期", and any other flag yields the bare prefix.
            switch (validityFlag) {
                case 0:
                    text = "无限期";
                    break;
                case 1:
                    int validityDay = bean.getValidityDay();
                    boolean isEmpty = validityDay == 0;
                    if (!isEmpty) {
                        text = String.format(Locale.CHINA, "%d天", validityDay);
                    }
                    break;
                case 2:
                    if (validityDate > 0) {
                        text = DateUtil.getYearMonthDay(validityDate);
                    }
                    break;
                default:
                    text = "";
                    break;
            }
        }
        return String.format("课程包有效期：%s", text);
    }

    /**
     * 设置价格
     *
     * @param bean
     * @return 未支付课程
     */
    private SpannableStringBuilder getPriceContent(CoursePackageNewBean bean) {

        double currentPrice = bean.getcurrentVipPrice();
        double originalPrice = bean.getOriginalPrice();
        SpanUtils spanUtils = new SpanUtils();
        int showType = bean.getSellType();
        // Only sell type 0 appends anything; any other type returns an empty span, so right shows
        // nothing.
        if (showType == 0) {
            if (currentPrice > 0) {
                spanUtils.append(String.format("￥%s", CommonUtil.covertYuanToString(currentPrice)))
                        .setForegroundColor(CommonUtil.getColor(com.yunduo.video.R.color.red))
                        .setFontSize(YDAutoSizeUtils.sp2px(20))
                        .setBold();
            } else {
                // A current price of 0 or less shows as free, in a smaller 16dp black bold instead
                // of red.
                spanUtils.append("免费")
                        .setFontSize(SizeUtils.dp2px(16))
                        .setForegroundColor(CommonUtil.getColor(R.color.black_2a))
                        .setBold();
            }
            //根据是否隐藏原价进行展示
            if (currentPrice < originalPrice && bean.getIsHideOriginalPrice() == 0) {
                // After an 8dp gap, the struck-through original price is added when the current
                // price is lower and the hide flag is 0. Current 99 and original 199 give "￥99
                // 原价:￥199", and a free package with a positive original price also shows it.
                spanUtils.appendSpace(SizeUtils.dp2px(8))
                        .append(String.format("原价:￥%s", CommonUtil.covertYuanToString(originalPrice)))
                        .setForegroundColor(CommonUtil.getColor(com.gensee.demo.R.color.gray_four))
                        .setFontSize(YDAutoSizeUtils.sp2px(10))
                        .setStrikethrough();
            }
        }
        return spanUtils.create();
    }


    /**
     * Styles the paid-state validity text in gray at 12dp for the right slot.
     */
    private SpannableStringBuilder getPaidSpanTime(String content) {

        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(content)
                .setForegroundColor(CommonUtil.getColor(com.gensee.demo.R.color.gray_four))
                .setFontSize(SizeUtils.dp2px(12));

        return spanUtils.create();
    }

    /**
     * Blue 12dp styling, the same blue that initView gives the left text.
     */
    private SpannableStringBuilder getStageSpan(String content) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(content)
                .setForegroundColor(CommonUtil.getColor(com.yunduo.video.R.color.blue))
                .setFontSize(SizeUtils.dp2px(12));
        return spanUtils.create();
    }


}
