/*
 * Binds OrderBean rows for the order list and maps status codes to text. The adapter starts
 * without data; the owner of the list supplies the orders and handles the two button clicks.
 */
package com.dravadex.norbedex.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.OrderBean;
import com.norbedex.edu.util.CommonUtil;

import cn.hungbot.mingdegk.edu.R;

/**
 * The user's orders: number, status, goods, price and time; an unpaid order offers cancelling and
 * paying (child clicks on bt_order_cancel and bt_order_pay).
 */
public class MyOrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public MyOrderListAdapter() {
        // No initial list; the data is set later.
        super(R.layout.item_my_order, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // Only PAY_NON counts as unpaid, and this flag alone decides whether both buttons show.
        boolean unpaid = "PAY_NON".equals(item.getStatus());
        // The click listeners are registered on every row, but the buttons are visible only on
        // unpaid ones.
        helper.setText(R.id.tv_order_num, "订单号:" + item.getOrderNum())
                .setText(R.id.tv_order_status, getStatusText(item.getStatus()))
                .setText(R.id.tv_order_name, item.getCommodityName())
                .setText(R.id.tv_order_price, "￥" + CommonUtil.covertYuanToString(item.getPayPrice()))
                .setText(R.id.tv_order_time, item.getCreateTime())
                .setGone(R.id.bt_order_cancel, unpaid)
                .setGone(R.id.bt_order_pay, unpaid)
                .addOnClickListener(R.id.bt_order_cancel, R.id.bt_order_pay);
        GlideApp.with(mContext).load(item.getCoverUrl()).placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default).into((ImageView) helper.getView(R.id.img_order_cover));
    }

    /** 待支付, 已完成 or 已失效 for PAY_NON, PAY_SUCCESS and PAY_CANCLE. */
    public static String getStatusText(String status) {
        if ("PAY_NON".equals(status)) {
            return "待支付";
        }
        // Any status besides these two, null included, gives 已失效.
        return "PAY_SUCCESS".equals(status) ? "已完成" : "已失效";
    }
}
