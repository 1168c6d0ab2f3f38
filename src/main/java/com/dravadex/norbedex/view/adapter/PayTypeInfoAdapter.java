/*
 * Shows pay types as rows with icon, name and a check mark, checking the row whose layout position
 * equals mSelectPosition. A tap only hands the type and position to the activity's changeCanBuy;
 * the check moves only when setSelectPosition is called, which redraws every row. The instalment
 * text appears only on the LBFPAY row. The adapter also supplies the paint, visibility and margins
 * of its row dividers.
 */
package com.dravadex.norbedex.view.adapter;

import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.norbedex.view.activity.pay.PayNewActivity;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.divider.FlexibleDividerDecoration;
import com.norbedex.edu.view.divider.HorizontalDividerItemDecoration;
import com.norbedex.edu.view.typeEnum.PayTypeInfoEnum;

import cn.hungbot.mingdegk.edu.R;

/**
 * The cashier's pay types, one chosen. Tapping a type chooses it on the page; the instalment row
 * also shows the number of terms picked.
 */
public class PayTypeInfoAdapter extends BaseQuickAdapter<PayTypeInfoEnum, BaseViewHolder>
        implements FlexibleDividerDecoration.PaintProvider, FlexibleDividerDecoration.VisibilityProvider,
        HorizontalDividerItemDecoration.MarginProvider {
    private final Paint mPaint = new Paint();
    /**
     * -1 means no row is checked, since no layout position equals it.
     */
    private int mSelectPosition = -1;
    private String mInstallment = "";

    public PayTypeInfoAdapter(final PayNewActivity activity) {
        super(R.layout.item_pay_type, null);
        mPaint.setColor(CommonUtil.getColor(R.color.gray_five));
        mPaint.setStrokeWidth(1);
        // The tap does not touch mSelectPosition; the page decides whether the type can be chosen.
        setOnItemClickListener((adapter, view, position) -> activity.changeCanBuy(getItem(position), position));
    }

    public void setSelectPosition(int position) {
        mSelectPosition = position;
        // A full refresh, because both the previously checked row and the new one must be redrawn.
        notifyDataSetChanged();
    }

    /** The number of terms picked for instalments, e.g. "12期". */
    public void setInstallment(String installment) {
        // Nothing is redrawn here; the new text shows on the next bind, such as the one
        // setSelectPosition triggers.
        mInstallment = installment;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeInfoEnum item) {
        boolean chosen = helper.getLayoutPosition() == mSelectPosition;
        // Other rows get "" rather than being left alone, because a reused holder could otherwise
        // keep an earlier LBFPAY row's terms.
        helper.setImageResource(R.id.img_pay_type, item.getIcon())
                .setText(R.id.tv_pay_type, item.getName())
                .setText(R.id.tv_pay_installment, item == PayTypeInfoEnum.LBFPAY ? mInstallment : "")
                .setImageResource(R.id.img_pay_check, chosen ? R.mipmap.pay_check_on : R.mipmap.pay_check_off);
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {
        return mPaint;
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // The last position gets no divider; with 4 types only positions 0 to 2 get one.
        return position == getItemCount() - 1;
    }

    @Override
    public int dividerLeftMargin(int position, RecyclerView parent) {
        return CommonUtil.dip2px(parent.getContext(), 15);
    }

    @Override
    public int dividerRightMargin(int position, RecyclerView parent) {
        return 0;
    }
}
