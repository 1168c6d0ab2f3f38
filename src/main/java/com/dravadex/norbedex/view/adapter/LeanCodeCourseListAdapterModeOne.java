/*
 * Fills one coding-course row per entry: a cover image, a learner total, an optional class-hour
 * line, and the type and name. It takes its context from the base adapter instead of holding its
 * own.
 */
package com.dravadex.norbedex.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.CodeCourseBean;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;

public class LeanCodeCourseListAdapterModeOne extends BaseQuickAdapter<CodeCourseBean.DataBean.ArraysBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Org";

    /**
     * Starts without a data list; rows are supplied later through the base adapter's data methods.
     */
    public LeanCodeCourseListAdapterModeOne() {
        super(R.layout.item_leancode_course_mode1, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeCourseBean.DataBean.ArraysBean item) {
        ImageView item_course_image = helper.getView(R.id.item_course_image);
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .error(R.mipmap.img_default)
                .into(item_course_image);
        TextView item_course_free = helper.getView(R.id.item_course_free);
        TextView item_course_time = helper.getView(R.id.item_course_time);
        // Each count is treated as 0 when CheckUtil rejects it. For example, 40 and 2 show "42" in
        // the item_course_free view.
        int buyCount = (CheckUtil.isNotEmpty(item.getBaseNums()) ? item.getBaseNums() : 0) + (CheckUtil.isNotEmpty(item.getBuyNums()) ? item.getBuyNums() : 0);
        item_course_free.setText(String.valueOf(buyCount));
        // Only videoFlag 1 shows the hour line; any other value hides it.
        if (item.getVideoFlag() == 1) {
            item_course_time.setVisibility(View.VISIBLE);
            int classHour = 0;
            // Only the first class module's total is read. An empty list or an empty first module
            // leaves the line at "课时0".
            if (CheckUtil.isNotEmpty(item.getClassModuleList())) {
                CodeCourseBean.DataBean.ClassModuleListBean classModuleListBean = item.getClassModuleList().get(0);
                if (CheckUtil.isNotEmpty(classModuleListBean)) {
                    classHour = classModuleListBean.getTotalClassHour();
                }
            }
            item_course_time.setText("课时" + classHour);
        } else {
            item_course_time.setVisibility(View.GONE);
        }
        helper.setText(R.id.item_course_type, item.getTypeName())
                .setText(R.id.item_course_name, item.getName());

    }
}
