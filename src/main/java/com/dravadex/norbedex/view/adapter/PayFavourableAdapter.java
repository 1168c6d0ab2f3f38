/*
 * Binds each discount bean's title and description into an item_pay_favourable row. The adapter is
 * also the paint, visibility and margin provider for a horizontal divider decoration, so the
 * decoration must be built with this adapter. Dividers are 1-pixel gray lines inset 15dp on the
 * left and run to the right edge, with none below the last row.
 */
package com.dravadex.norbedex.view.adapter;

import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.norbedex.view.activity.pay.PayNewActivity;
import com.dravadex.norbedex.view.bean.PayFavourableInfoBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.divider.FlexibleDividerDecoration;
import com.norbedex.edu.view.divider.HorizontalDividerItemDecoration;

import cn.hungbot.mingdegk.edu.R;

/**
 * The cashier's discount rows (coupons, points, balance), each with what is chosen; the page opens
 * a row's panel when it is tapped.
 */
public class PayFavourableAdapter extends BaseQuickAdapter<PayFavourableInfoBean, BaseViewHolder>
        implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {
    /**
     * One Paint is shared by every divider; its colour and width are set once in the constructor,
     * so drawing a divider allocates nothing.
     */
    private final Paint mPaint = new Paint();

    public PayFavourableAdapter(PayNewActivity activity) {
        // Passing null data makes BaseQuickAdapter start with an empty list; rows arrive through
        // later data calls.
        super(R.layout.item_pay_favourable, null);
        mPaint.setColor(CommonUtil.getColor(R.color.gray_five));
        mPaint.setStrokeWidth(1);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayFavourableInfoBean item) {
        helper.setText(R.id.tv_favourable_title, item.getTitle())
                .setText(R.id.tv_favourable_desc, item.getDesc());
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        return mPaint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // Hides the divider under the last position so the list does not end on a line; with 3
        // rows, positions 0 and 1 get dividers and 2 does not.
        return position == getItemCount() - 1;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        // The 15dp left inset is converted to pixels on each call with the parent's context; the
        // right inset stays 0.
        return CommonUtil.dip2px(parent.getContext(), 15);
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }
}
