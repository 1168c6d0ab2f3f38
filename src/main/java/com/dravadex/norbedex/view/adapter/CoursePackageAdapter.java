/*
 * Binds each course package into a row with its cover image, name, total count, stage and course
 * counts, price and an optional agreement link. The agreement row appears only when the item
 * requests a protocol and `visAgreement` is also true. Taps on that row are reported through the
 * adapter's child-click callback registered in `convert`. The price text is set in every branch,
 * so a reused row never keeps an earlier price.
 */
package com.dravadex.norbedex.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.CoursePackageBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.TextViewUtils;

/**
 * 套餐列表适配器
 */
public class CoursePackageAdapter extends BaseQuickAdapter<CoursePackageBean, BaseViewHolder> {
    static String YDHXSTRING = "某某教育集团";
    /**
     * 是否显示协议
     */
    private boolean visAgreement = false;

    public CoursePackageAdapter() {
        super(R.layout.item_course_package);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBean item) {
        ImageView image = helper.getView(R.id.item_course_image);
        TextView name = helper.getView(R.id.item_home_title_name);
        TextView tvNum = helper.getView(R.id.item_course_people);
        TextView price = helper.getView(R.id.item_course_free);
        TextView tvCount = helper.getView(R.id.item_course_count);
        LinearLayout llAgree = helper.getView(R.id.item_course_agreement);
        llAgree.setVisibility(item.isShowProtocol() && visAgreement ? View.VISIBLE : View.GONE);
        // Registers the agreement row for the adapter's child-click callback, so a tap on it
        // reaches the `OnItemChildClickListener` instead of the row click.
        helper.addOnClickListener(R.id.item_course_agreement);
        TextViewUtils.setText(name, item.getName());
        TextViewUtils.setText(tvNum, String.valueOf(item.getTotalCount()));
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(item.getCover())).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(image);
        TextViewUtils.setText(tvCount, "阶段 " + item.getStageCount() + " | 课程 " + item.getClassTypeCount());

        // Only `sellType` 0 shows a price: 0 gives a blue free label and any other amount gives
        // the yuan figure in red. Other sell types set empty text, which clears a previous row's
        // price.
        if (item.getSellType() == 0) {
            if (item.getRealPrice() == 0) {
                price.setText("免费");
                price.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
            } else {
                price.setText("￥" + CommonUtil.covertYuanToString(item.getRealPrice()));
                price.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.red));
            }
        } else {
            price.setText("");
        }

    }
}
