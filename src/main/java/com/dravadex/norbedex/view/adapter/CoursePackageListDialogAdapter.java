/*
 * Binds the courses of one package inside a dialog list. Each row shows the course title, a type
 * tag, and a right-hand status that depends on whether the package was bought. Bought packages
 * show learning progress parsed from a string. Unbought ones show the price or a free label,
 * followed by the learner count. The tag's horizontal offset depends on whether any course in the
 * whole data set is of type 5, so each bind scans the full list. Tapping a row opens the course
 * detail by its class type id.
 */
package com.dravadex.norbedex.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import cn.hungbot.mingdegk.edu.R;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;

import java.util.Locale;

public class CoursePackageListDialogAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    /**
     * The paid flag is fixed for the adapter's lifetime. Switching modes needs a new adapter.
     */
    public CoursePackageListDialogAdapter(boolean paid) {
        super(R.layout.item_coursepackage_detail_mode2_dialog);
        isPaid = paid;
    }

    //是否已购买
    private boolean isPaid;

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        helper.setText(R.id.tv_title, item.getName());

        TextView titleTv = helper.getView(R.id.tv_title);
        String type_name = item.getTypeName();
        // The title colour is reset on every bind because a finished course grays it, and a
        // recycled view would otherwise stay gray.
        titleTv.setTextColor(CommonUtil.getColor(R.color.black_2a));

        TextView typeTv = helper.getView(R.id.tv_type);
        // The long one-to-one type name is shortened before it becomes the tag text.
        if ("一对一约课".equalsIgnoreCase(type_name)) {
            type_name = "一对一";
        }

        //有约课时加大标签偏移
        Guideline guideline = helper.getView(R.id.guideline);

        int spacing = 0;
        // hasMeet walks all of getData on every bind, so the cost grows with the list size. The
        // result is the same for every row, which keeps the tags aligned.
        if (hasMeet()) {
            spacing = 59;
        } else {
            spacing = 49;
        }

        guideline.setGuidelineBegin(SizeUtils.dp2px(spacing));

        final TextView tv_right = helper.getView(R.id.tv_right);
        SpanUtils spanUtils = new SpanUtils();
        boolean completed = false;

        if (isPaid) {
            String learn_rate = item.getCtLearnCount();
            float faLearn = 0;
            // A non-numeric rate leaves faLearn at 0, so the row shows the not-started text.
            try {
                faLearn = Float.valueOf(learn_rate);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // The original string is shown, not the parsed float, so "45.50" reads "已学45.50%". A
            // value of 100 or more counts as finished, and 0 or below counts as not started.
            if (faLearn > 0 && faLearn < 100) {
                spanUtils.append(String.format(Locale.CHINA, "已学%s%%", learn_rate))
                        .setForegroundColor(CommonUtil.getColor(R.color.gray_four));
            } else if (faLearn >= 100) {
                titleTv.setTextColor(CommonUtil.getColor(R.color.gray_four));
                spanUtils.append("已学完").setForegroundColor(CommonUtil.getColor(R.color.gray_four));
                // completed makes getTypeDrawable use the faded tag colours.
                completed = true;
            } else {
                spanUtils.append("未学习").setForegroundColor(CommonUtil.getColor(R.color.blue));
            }
        } else {
            Double price = item.getRealPrice();
            String s = CommonUtil.covertYuanToString(price);
            // A price of 0 or less shows the free label. The trailing spaces separate the price
            // from the learner count.
            if (price > 0) {
                spanUtils.append(String.format(Locale.CHINA, "￥%s   ", s))
                        .setForegroundColor(CommonUtil.getColor(R.color.red));
            } else {
                spanUtils.append("免费   ").setForegroundColor(CommonUtil.getColor(R.color.black_2a));
            }

            // setBold applies to the price or free segment just appended, not to the count that
            // follows.
            spanUtils.setBold().append(String.format(Locale.CHINA, "%d人学习", getLearnedCount(item)))
                    .setForegroundColor(CommonUtil.getColor(R.color.gray_four));
        }
        tv_right.setText(spanUtils.create());

        Drawable drawable = getTypeDrawable(completed, type_name);
        typeTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        helper.itemView.setOnClickListener(v -> {
            ModeController.startCourseDetailActivity(item.getClassTypeId());
        });
    }

    /**
     * Adds the base and purchase counts, and a count rejected by CheckUtil.isNotEmpty adds 0. For
     * example, 50 and 7 give 57.
     */
    private int getLearnedCount(CourseBean item) {
        return (CheckUtil.isNotEmpty(item.getBaseNums()) ? item.getBaseNums() : 0) + (CheckUtil.isNotEmpty(item.getBuyNums()) ? item.getBuyNums() : 0);
    }

    /**
     * 是否有约课
     */
    private boolean hasMeet() {
        for (CourseBean item : getData()) {
            if (isMeet(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Type 5 is the only type that counts toward the wider tag offset.
     */
    private boolean isMeet(CourseBean item) {
        return item.getType() == 5;
    }


    /**
     * gray switches both colours to their t40 variants.
     */
    private Drawable getTypeDrawable(boolean gray, String courseType) {
        return DrawableUtils.getShapeDrawable(courseType, mContext, gray ? R.color.blue_t40 : R.color.blue, gray ? R.color.select_blue_t40 : R.color.select_blue);
    }


    //公司名称
    static String YDHXSTRING = "示例公司";
}
