/*
 * Binds each course entry of an order to a row showing its commodity name, its price converted
 * from yuan to display text by CommonUtil, its course status, and a cover image loaded through
 * Glide with a default image on error.
 */
package com.dravadex.norbedex.view.adapter;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.view.bean.MoreGoodsDetailBean;

import java.util.List;

public class MoreGoodsDetailAdapter extends BaseQuickAdapter<MoreGoodsDetailBean.CourseInfoBean, BaseViewHolder> {
      static String  YDHXSTRING = "示例企业";
    public MoreGoodsDetailAdapter(List<MoreGoodsDetailBean.CourseInfoBean> list) {
        // Every row uses this single layout, and the list is handed to the base adapter.
        super(R.layout.yd_more_order_detail_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreGoodsDetailBean.CourseInfoBean item) {
        // Each setter returns the holder, so all three texts are filled in one chained statement.
        helper.setText(R.id.more_item_title, item.getCommodityName())
                .setText(R.id.more_item_money, CommonUtil.covertYuanToString(item.getRealPrice()))
                .setText(R.id.more_item_state_type, item.getCourseStatus());
        RoundedImageView iconView = helper.getView(R.id.more_item_icon);
        GlideApp.with(mContext).load(item.getCoverUrl()).error(R.mipmap.img_default).into(iconView);
    }
}
