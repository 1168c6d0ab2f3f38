package com.dravadex.norbedex.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.norbedex.view.bean.MyCouponBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.typeEnum.CouponTypeEnum;

import java.util.List;
import java.util.Set;

import cn.hungbot.mingdegk.edu.R;

/**
 * Coupons as tickets: what each takes off, its name, its threshold and its last day. Rows of
 * coupons that can't be used are greyed; with a set of chosen codes, chosen rows show a tick.
 */
public class CouponListAdapter extends BaseQuickAdapter<MyCouponBean.DataBean, BaseViewHolder> {
    private final boolean mUsable;
    private final Set<String> mChosen;

    public CouponListAdapter(List<MyCouponBean.DataBean> data, boolean usable, Set<String> chosen) {
        super(R.layout.item_coupon, data);
        mUsable = usable;
        mChosen = chosen;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean.DataBean item) {
        helper.setText(R.id.tv_coupon_value, getValueText(item))
                .setText(R.id.tv_coupon_name, item.getName())
                .setText(R.id.tv_coupon_rule, item.getOverNum() > 0
                        ? "满" + CommonUtil.covertYuanToString(item.getOverNum()) + "元可用" : "无门槛")
                .setText(R.id.tv_coupon_time, "有效期至" + item.getTimeLimitTo())
                .setVisible(R.id.img_coupon_check, mChosen != null && mChosen.contains(item.getCode()));
        helper.itemView.setAlpha(mUsable ? 1f : 0.5f);
    }

    /** "￥20" for a cut, cash or fixed-price coupon, "8折" for a discount. */
    static String getValueText(MyCouponBean.DataBean item) {
        switch (CouponTypeEnum.getTypeEnumByType(item.getUseWay())) {
            case CUT:
                return "￥" + CommonUtil.covertYuanToString(item.getOverCutNum());
            case DISCOUNT:
                return CommonUtil.covertYuanToString(item.getDiscountNum()) + "折";
            default:
                return "￥" + CommonUtil.covertYuanToString(item.getInsCashNum());
        }
    }
}
