/*
 * Fills one coding-package row per entry: a cover image, the total count, a stage and course
 * summary, and the name.
 */
package com.dravadex.norbedex.view.adapter;

import android.widget.ImageView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.CodeCoursePkgBean;
import com.norbedex.edu.util.CommonUtil;

public class LeanCodeCoursePkgAdapterModeOne extends BaseQuickAdapter<CodeCoursePkgBean.DataBean.ArraysBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Org";

    public LeanCodeCoursePkgAdapterModeOne() {
        super(R.layout.item_leancode_package_mode1);
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeCoursePkgBean.DataBean.ArraysBean item) {

        ImageView imageView = helper.getView(R.id.item_image);
        GlideApp.with(mContext)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(imageView);
        // For example, 3 stages and 5 class types give "阶段 3 | 课程 5".
        String desc = "阶段 " + item.getStageCount() + " | " + "课程 " + item.getClassTypeCount();
        // The total count goes to tv_tip and the stage summary goes to tv_price.
        helper.setText(R.id.tv_tip, String.valueOf(item.getTotalCount()))
                .setText(R.id.tv_price, desc)
                .setText(R.id.tv_name, item.getName());

    }
}
