/*
 * Binds the course rows of a package stage list into a layout chosen by the caller. Each row has a
 * shadowed card, a title led by a type tag drawn inline, a learner count and a status or price
 * line. getTitle builds the title as a SpannableString, where CenterAlignImageSpan replaces a
 * placeholder with the tag drawable centred on the text. The paid flag set at construction decides
 * whether setPaid or setUnpaid fills the count and price views. A row tap shows a toast when the
 * course data is not valid and then opens the course detail.
 */
package com.dravadex.norbedex.view.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.necer.R;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.view.widget.ShadowDrawable;

import java.util.Locale;

public class CoursePackageStageAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public CoursePackageStageAdapter(int layoutResId, boolean paid) {
        super(layoutResId);
        this.isPaid = paid;
    }

    private boolean isPaid;

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        TextView textView_Title = helper.getView(R.id.title);
        LinearLayout course_pk_two = helper.getView(cn.hungbot.mingdegk.edu.R.id.course_pk_two);
        // The shadow drawable is set on every bind: white fill, radius 8, a translucent gray
        // shadow of 8 and no offset.
        ShadowDrawable.setShadowDrawable(course_pk_two, Color.parseColor("#ffffff"), 8, Color.parseColor("#26858689"), 8, 0, 0);

        SpannableString spannableString = getTitle(item);
        textView_Title.setText(spannableString);
        TextView amount = helper.getView(cn.hungbot.mingdegk.edu.R.id.amount);
        TextView price = helper.getView(cn.hungbot.mingdegk.edu.R.id.price);

        if (isPaid) {
            setPaid(amount, price, item);
        } else {
            setUnpaid(amount, price, item);
        }

        helper.itemView.setOnClickListener(v -> {
            if (!item.isDataValid()) {
                YDToastUtil.showStringToast(YunApplation.context, "课程已过期");
            }
            //进入课程
            ModeController.startCourseDetailActivity(item.getClassTypeId());
        });
    }

    /*
     * 设置课程标题
     * */
    private SpannableString getTitle(CourseBean item) {

        String type = item.getTypeName();
        // The one-to-one type name is shortened before it becomes tag text, as in the dialog
        // adapter.
        Drawable shapeDrawable = DrawableUtils.getShapeDrawable("一对一约课".equalsIgnoreCase(type) ? "一对一" : type, mContext,
                com.yunduo.video.R.color.blue,
                cn.hungbot.mingdegk.edu.R.color.select_blue);
        String format = "[icon] " + item.getName();
        SpannableString spannableString = new SpannableString(format);
        // An ImageSpan draws nothing without bounds, so they are set to the drawable's intrinsic
        // size.
        shapeDrawable.setBounds(0, 0, shapeDrawable.getIntrinsicWidth(), shapeDrawable.getIntrinsicHeight());
        //垂直居中
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(shapeDrawable, ImageSpan.ALIGN_BASELINE);
        // The span covers exactly the six characters of "[icon]", so the drawable replaces them
        // and the following space separates it from the name.
        spannableString.setSpan(imageSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    //垂直居中的SpanImage
    class CenterAlignImageSpan extends ImageSpan {
        CenterAlignImageSpan(Drawable b, int verticalAlignment) {
            super(b, verticalAlignment);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // y is the baseline, and the text middle is y + (ascent + descent) / 2; half the
            // drawable height is then subtracted. For example, with y=100, ascent=-30, descent=8
            // and bounds.bottom=40, the middle is 89 and transY is 69, so the tag spans 69 to 109.
            int transY = ((y + y + fm.descent + fm.ascent) / 2) - b.getBounds().bottom / 2;
            // save and restore undo the translate, so later spans draw at the original origin.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

    private void setUnpaid(TextView amount, TextView price, CourseBean item) {
        amount.setVisibility(View.VISIBLE);
        // Adds the base and purchase counts, and a count rejected by CheckUtil.isNotEmpty adds 0.
        long nums = (CheckUtil.isNotEmpty(item.getBaseNums()) ? item.getBaseNums() : 0) + (CheckUtil.isNotEmpty(item.getBuyNums()) ? item.getBuyNums() : 0);
        String learned = String.format(Locale.CHINA, "%s人学习", nums);
        amount.setText(learned);
        SpanUtils spanUtils = new SpanUtils();
        Double realPrice = item.getRealPrice();
        // The price line is filled only for sell type 0 with a usable price. Every other case sets
        // an empty text, which also clears any text a recycled view carried.
        if (CheckUtil.isNotEmpty(realPrice)) {
            switch (item.getSellType()) {
                case 0:
                    // A positive price shows in red, and 0 or below shows the free label.
                    if (realPrice > 0) {
                        spanUtils.append(String.format(Locale.CHINA, "￥%s", CommonUtil.covertYuanToString(item.getRealPrice())))
                                .setBold().setForegroundColor(CommonUtil.getColor(com.yunduo.video.R.color.red));
                    } else {
                        spanUtils.append("免费")
                                .setBold().setForegroundColor(CommonUtil.getColor(com.gensee.demo.R.color.free_color));
                    }
                    break;
                default:
                    break;
            }
        }
        price.setText(spanUtils.create());
    }

    private void setPaid(TextView amount, TextView price, CourseBean item) {
        amount.setVisibility(View.INVISIBLE);//保留占位
        SpanUtils spanUtils = new SpanUtils();

        String learn_rate = item.getCtLearnCount();
        float faLearn = 0;
        try {
            // A non-numeric progress string leaves 0, which maps to the not-started text.
            faLearn = Float.valueOf(learn_rate);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Same thresholds as the dialog adapter: between 0 and 100 shows the raw string as a
        // percentage, 100 or more shows finished, and anything else shows not started.
        if (faLearn > 0 && faLearn < 100) {
            spanUtils.append(String.format(Locale.CHINA, "已学%s%%", learn_rate))
                    .setForegroundColor(CommonUtil.getColor(com.gensee.demo.R.color.gray_four));
        } else if (faLearn >= 100) {
            spanUtils.append("已学完").setForegroundColor(CommonUtil.getColor(com.gensee.demo.R.color.gray_four));
        } else {
            spanUtils.append("未学习").setForegroundColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
        }
        price.setText(spanUtils.create());
    }

    //公司名称
    static String YDHXSTRING = "示例公司";
}
