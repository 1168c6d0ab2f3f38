/*
 * Runs the cashier's discount panels for coupons, balance and points, one panel at a time over the
 * page. Opening a panel through showViewByType copies the committed choice (the mSelect fields)
 * into a draft (the mTemp fields). The panel's confirm button copies the draft back, closes the
 * panel and asks the callback to reload the order; any other closing click drops the draft.
 * setData takes each reloaded order and trims the committed choice to what that order still
 * allows, and the page reads the result through the getters. Redeeming a code and recharging the
 * balance with a card also end in a reload.
 */
package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.view.activity.pay.PayNewActivity;
import com.dravadex.norbedex.view.activity.pay.filter.CashierInputFilter;
import com.dravadex.norbedex.view.activity.presenter.PayNewPresenter;
import com.dravadex.norbedex.view.adapter.CouponListAdapter;
import com.dravadex.norbedex.view.bean.AppPayNewBean;
import com.dravadex.norbedex.view.bean.MyCouponBean;
import com.dravadex.norbedex.view.bean.PayFavourableInfoBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.dialog.CardExchangeDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import butterknife.ButterKnife;
import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * The cashier's discount panels over the page: coupons (usable and not, and redeeming a code),
 * balance and points. What is picked in a panel counts once it is confirmed; closing the panel
 * drops it. A confirmed change asks the callback to load the order again.
 */
public class PayFavourableView extends FrameLayout {
    /**
     * useExchangeCode is true only when the reload follows redeeming a code typed in the coupon
     * panel; that code is read through getExchangeCode.
     */
    public interface PayFavourableViewCallback {
        void refreshData(boolean useExchangeCode);
    }

    RelativeLayout rl_all;
    View rl_favourable;
    View rl_balance;
    View rl_integrals;
    SlidingTabLayout slidingtablayout;
    ViewPager vp_content;
    View li_pay_favourable_content;
    View li_favourable_exchange_content;
    Button bt_ok;
    EditText login_num_edit;
    SuperButton sb_exchange;
    TextView tv_current_recharge;
    View li_pay_balance_content;
    View li_balance_exchange_content;
    EditText et_balance;
    SuperButton sb_balance;
    RecyclerView rv_balance;
    View li_pay_integrals_content;
    RecyclerView rv_integrals;
    TextView tv_current_integrals;
    TextView tv_user_integrals;
    TextView tv_current_integrals_hint;
    TextView tv_zhu_hint;

    private PayFavourableViewCallback mCallback;
    private PayNewActivity mActivity;
    private AppPayNewBean mBean;

    /**
     * The committed choice, read by the getters and trimmed by setData. The sets keep coupons in
     * the order they were picked.
     */
    private final Set<String> mSelectCoupons = new LinkedHashSet<>();
    private int mSelectIntegral;
    private double mSelectBalance;
    private String mExchangeCode = "";

    /**
     * The draft of the open panel. This set is only cleared and refilled, never replaced, and each
     * change to it is followed by notifyDataSetChanged on the usable-coupon list, which was given
     * this set.
     */
    private final Set<String> mTempCoupons = new LinkedHashSet<>();
    private int mTempIntegral;
    private double mTempBalance;
    /**
     * The most points and balance the order takes now, worked out again each time a panel opens.
     */
    private int mMaxIntegral;
    private double mMaxBalance;

    /**
     * Coupons the order allows, which can be tapped, and those it refuses, which are only shown.
     */
    private final CouponListAdapter mUsableAdapter = new CouponListAdapter(null, true, mTempCoupons);
    private final CouponListAdapter mDeniedAdapter = new CouponListAdapter(null, false, null);
    private final OptionAdapter mBalanceOptions = new OptionAdapter();
    private final OptionAdapter mIntegralOptions = new OptionAdapter();

    public PayFavourableView(Context context) {
        this(context, null);
    }

    public PayFavourableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_pay_favourable, this);
        ButterKnife.bind(this);
        setVisibility(GONE);
        // Two prebuilt lists serve as the pager's pages: index 0 holds usable coupons and index 1
        // the others, matching the two tab titles. instantiateItem adds the same view each time,
        // and isViewFromObject compares by identity.
        final List<RecyclerView> pages = Arrays.asList(list(mUsableAdapter), list(mDeniedAdapter));
        vp_content.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.black));
        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setViewPager(vp_content, new String[]{"可用", "不可用"});
        // Only the usable list reacts to taps.
        mUsableAdapter.setOnItemClickListener((adapter, view, position) -> toggleCoupon(mUsableAdapter.getItem(position)));
        rv_balance.setLayoutManager(new LinearLayoutManager(context));
        rv_balance.setAdapter(mBalanceOptions);
        mBalanceOptions.setOnItemClickListener((adapter, view, position) -> {
            // Row 0 means no balance and row 1 means the most allowed. For example, with 50
            // payable by balance, row 1 sets the draft to 50.
            mTempBalance = position == 0 ? 0 : mMaxBalance;
            mBalanceOptions.select(position);
        });
        rv_integrals.setLayoutManager(new LinearLayoutManager(context));
        rv_integrals.setAdapter(mIntegralOptions);
        // Points use the same two rows, and the label showing the points used is updated at once.
        mIntegralOptions.setOnItemClickListener((adapter, view, position) -> {
            mTempIntegral = position == 0 ? 0 : mMaxIntegral;
            mIntegralOptions.select(position);
            showUseIntegral();
        });
    }

    private RecyclerView list(CouponListAdapter adapter) {
        RecyclerView rv = new RecyclerView(getContext());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        return rv;
    }

    public void setCallback(PayFavourableViewCallback callback) {
        mCallback = callback;
    }

    /**
     * Takes a freshly loaded order. keep false starts with nothing chosen; else what was chosen
     * stays while the order still allows it, points and balance within what is left to pay.
     */
    public void setData(PayNewActivity activity, AppPayNewBean bean, boolean keep) {
        mActivity = activity;
        mBean = bean;
        // A missing list counts as empty, so with keep a null list drops every chosen coupon.
        List<MyCouponBean.DataBean> allowed = bean.getAllowUsedCoupons() == null
                ? new ArrayList<>() : bean.getAllowUsedCoupons();
        if (!keep) {
            mSelectCoupons.clear();
            mSelectIntegral = 0;
            mSelectBalance = 0;
        } else {
            // Keeps each chosen code that the order still allows, matched ignoring case and stored
            // in the order's own spelling. For example, chosen "abc1" with allowed "ABC1" keeps
            // "ABC1"; duplicates collapse in the set.
            Set<String> kept = new LinkedHashSet<>();
            for (String code : mSelectCoupons) {
                for (MyCouponBean.DataBean coupon : allowed) {
                    if (coupon.getCode().equalsIgnoreCase(code)) {
                        kept.add(coupon.getCode());
                    }
                }
            }
            mSelectCoupons.clear();
            mSelectCoupons.addAll(kept);
        }
        // Both amounts are capped at what the activity still allows, and a negative allowance
        // counts as 0. For example, 500 points chosen with 300 allowed leaves 300, and with -10
        // allowed leaves 0. The points are cut to a whole number after the cap, so 299.5 allowed
        // gives 299.
        mSelectIntegral = (int) Math.min(mSelectIntegral, Math.max(0, activity.getCanInputMaxValue(PayFavourableInfoBean.TYPE_INTEGRAL)));
        mSelectBalance = Math.min(mSelectBalance, Math.max(0, activity.getCanInputMaxValue(PayFavourableInfoBean.TYPE_BALANCE)));
        // The adapters get copies, so later changes to the order's lists do not reach them.
        mUsableAdapter.setNewData(new ArrayList<>(allowed));
        mDeniedAdapter.setNewData(bean.getDeniedUsedCoupons() == null
                ? new ArrayList<>() : new ArrayList<>(bean.getDeniedUsedCoupons()));
        // The tab titles show the number of coupons in each list.
        slidingtablayout.getTitleView(0).setText("可用(" + mUsableAdapter.getData().size() + ")");
        slidingtablayout.getTitleView(1).setText("不可用(" + mDeniedAdapter.getData().size() + ")");
    }

    /** Opens the panel of a discount row (PayFavourableInfoBean's types) with what is chosen. */
    public void showViewByType(int type) {
        // Each opening starts the draft from the committed choice, so anything left by a panel
        // closed without confirming is dropped.
        mTempCoupons.clear();
        mTempCoupons.addAll(mSelectCoupons);
        mTempIntegral = mSelectIntegral;
        mTempBalance = mSelectBalance;
        rl_favourable.setVisibility(type == PayFavourableInfoBean.TYPE_COUPON ? VISIBLE : GONE);
        rl_balance.setVisibility(type == PayFavourableInfoBean.TYPE_BALANCE ? VISIBLE : GONE);
        rl_integrals.setVisibility(type == PayFavourableInfoBean.TYPE_INTEGRAL ? VISIBLE : GONE);
        if (type == PayFavourableInfoBean.TYPE_COUPON) {
            // The coupon panel always opens on the list, not on a code entry screen left open last
            // time.
            li_pay_favourable_content.setVisibility(VISIBLE);
            li_favourable_exchange_content.setVisibility(GONE);
            mUsableAdapter.notifyDataSetChanged();
        } else if (type == PayFavourableInfoBean.TYPE_BALANCE) {
            showBalance();
        } else if (type == PayFavourableInfoBean.TYPE_INTEGRAL) {
            showIntegral();
        }
        setVisibility(VISIBLE);
    }

    public void hideFavourableContent() {
        setVisibility(GONE);
    }

    private void showBalance() {
        // The allowance is taken again on each opening, and a negative one counts as 0.
        mMaxBalance = Math.max(0, mActivity.getCanInputMaxValue(PayFavourableInfoBean.TYPE_BALANCE));
        tv_current_recharge.setText("账户余额：￥" + CommonUtil.covertYuanToString(mBean.getRechargeNum()));
        mBalanceOptions.setNewData(Arrays.asList("不使用余额", "使用余额￥" + CommonUtil.covertYuanToString(mMaxBalance)));
        li_pay_balance_content.setVisibility(VISIBLE);
        li_balance_exchange_content.setVisibility(GONE);
        et_balance.setFilters(new InputFilter[]{new CashierInputFilter(mActivity, PayFavourableInfoBean.TYPE_BALANCE)});
        // If clearing the field reaches onBalanceViewTextChange, that would set the draft to 0, so
        // the draft is kept in a local and written back.
        double balance = mTempBalance;
        et_balance.setText("");
        mTempBalance = balance;
        // Marks row 0 for no balance and row 1 when the draft equals the allowance exactly;
        // otherwise no row is marked (-1). For example, a draft of 20 with an allowance of 50
        // marks none.
        mBalanceOptions.select(mTempBalance <= 0 ? 0 : mTempBalance == mMaxBalance ? 1 : -1);
    }

    private void showIntegral() {
        String name = CommonUtil.getIntegralName();
        // A scale of 0 or less falls back to 1, which keeps the division below from being by zero.
        int scale = mBean.getIntegralExScae() > 0 ? mBean.getIntegralExScae() : 1;
        mMaxIntegral = (int) Math.max(0, mActivity.getCanInputMaxValue(PayFavourableInfoBean.TYPE_INTEGRAL));
        tv_current_integrals.setText("可用" + name + "：" + (long) mBean.getIntegralNum());
        tv_current_integrals_hint.setText(scale + name + "抵扣1元");
        tv_zhu_hint.setText("注：" + name + "最多抵扣订单金额的" + mBean.getIntegralMaxUseScale() + "%");
        List<String> options = new ArrayList<>();
        options.add("不使用" + name);
        // The use-points row appears only when some points are allowed. For example, 300 allowed
        // at scale 100 offers a deduction of 3 yuan.
        if (mMaxIntegral > 0) {
            options.add("使用" + mMaxIntegral + name + "，抵扣￥" + CommonUtil.covertYuanToString(mMaxIntegral * 1.0 / scale));
        }
        mIntegralOptions.setNewData(options);
        // Any draft above 0 marks row 1; if only the first row is listed, no row is marked.
        mIntegralOptions.select(mTempIntegral <= 0 ? 0 : 1);
        showUseIntegral();
    }

    private void showUseIntegral() {
        tv_user_integrals.setText("本次使用：" + mTempIntegral + CommonUtil.getIntegralName());
    }

    private void toggleCoupon(MyCouponBean.DataBean coupon) {
        // A tap on a chosen coupon always deselects it; only adding a coupon is checked.
        if (mTempCoupons.remove(coupon.getCode())) {
            mUsableAdapter.notifyDataSetChanged();
            return;
        }
        // couponsUseWay 2 is passed to the activity as mixed use. Together with the draft codes
        // and the order price, the activity decides whether the coupon can be added.
        boolean mixPay = mBean.getCouponsUseWay() == 2;
        if (mActivity.isValideForCouponsCanSelectWithPrice(mixPay, mTempCoupons, coupon)) {
            mTempCoupons.add(coupon.getCode());
            mUsableAdapter.notifyDataSetChanged();
        } else {
            YDToastUtil.showStringToast(getContext(), "该优惠券不能与已选优惠券同时使用");
        }
    }

    void favourableViewClick(View view) {
        int id = view.getId();
        // Clicks on rl_all are consumed without closing the panel. Any id not listed below closes
        // the panel and drops the draft.
        if (id == R.id.rl_all) {
            return;
        }
        if (id == R.id.bt_ok) {
            // Only this button commits the draft coupons; redeeming a code below leaves the
            // committed coupons as they were.
            mSelectCoupons.clear();
            mSelectCoupons.addAll(mTempCoupons);
            confirm(false);
        } else if (id == R.id.tv_exchange) {
            li_pay_favourable_content.setVisibility(GONE);
            li_favourable_exchange_content.setVisibility(VISIBLE);
            // The code field is emptied each time the entry screen opens.
            login_num_edit.setText("");
        } else if (id == R.id.img_exchange_close) {
            li_favourable_exchange_content.setVisibility(GONE);
            li_pay_favourable_content.setVisibility(VISIBLE);
        } else if (id == R.id.sb_exchange) {
            String code = login_num_edit.getText().toString().trim();
            if (code.isEmpty()) {
                YDToastUtil.showStringToast(getContext(), "请输入兑换码");
                return;
            }
            // The code is kept for getExchangeCode, and the panel closes with the reload told to
            // use it.
            mExchangeCode = code;
            confirm(true);
        } else {
            hideFavourableContent();
        }
    }

    void onFavourableViewTextChange() {
        // The redeem button is enabled only when the text is not blank after trimming.
        sb_exchange.setEnabled(login_num_edit.getText().toString().trim().length() > 0);
    }

    void balanceViewClick(View view) {
        int id = view.getId();
        if (id == R.id.sb_balance) {
            li_pay_balance_content.setVisibility(GONE);
            li_balance_exchange_content.setVisibility(VISIBLE);
        } else if (id == R.id.img_balance_exchange_close) {
            li_balance_exchange_content.setVisibility(GONE);
            li_pay_balance_content.setVisibility(VISIBLE);
        } else if (id == R.id.tv_recharge_card) {
            rechargeCard();
        } else if (id == R.id.bt_balance_ok) {
            // Typed amounts above the allowance are cut to it. For example, typing 80 with 50
            // allowed commits 50.
            mSelectBalance = Math.min(mTempBalance, mMaxBalance);
            confirm(false);
        } else {
            hideFavourableContent();
        }
    }

    void onBalanceViewTextChange() {
        try {
            String text = et_balance.getText().toString();
            // Text that is not a number counts as 0. Any edit unmarks both option rows, since a
            // typed amount replaces the row choice.
            mTempBalance = text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            mTempBalance = 0;
        }
        mBalanceOptions.select(-1);
    }

    void integralseViewClick(View view) {
        if (view.getId() == R.id.bt_integrals_ok) {
            // Points are not capped here, because the draft only takes its committed value,
            // already capped by setData, or the values 0 or the allowance from the rows.
            mSelectIntegral = mTempIntegral;
            confirm(false);
        } else {
            hideFavourableContent();
        }
    }

    private void confirm(boolean useExchangeCode) {
        // The panel is hidden before the callback runs, so the reload starts with the panel
        // closed.
        hideFavourableContent();
        if (mCallback != null) {
            mCallback.refreshData(useExchangeCode);
        }
    }

    /** Recharges the balance with a card, then has the order loaded again with the new balance. */
    private void rechargeCard() {
        final CardExchangeDialog dialog = CardExchangeDialog.newInstance(CardExchangeDialog.ExchangeType.EXCHANGE_TYPE_MONEY);
        dialog.setOnExchangeListener(code -> {
            // The request carries the session token, the user id and the card code.
            JsonObject params = BasicBean.newInstance(YunApplation.context);
            params.addProperty("token", Setting.getInstance().getToken());
            params.addProperty("userId", Setting.getInstance().getUserId());
            params.addProperty("code", code);
            PayNewPresenter.request(NetManager.getApiData("recharge/chargeCard", params), mActivity,
                    new TypeToken<YunduoApiResult<Double>>() {
                    }, data -> {
                        // Only on success does the dialog close and the order reload, with no
                        // exchange code.
                        dialog.dismiss();
                        YDToastUtil.showStringToast(getContext(), "充值成功");
                        if (mCallback != null) {
                            mCallback.refreshData(false);
                        }
                    });
        });
        dialog.show(mActivity.getSupportFragmentManager());
    }

    /**
     * Returns the committed set itself, not a copy, so it changes with later setData calls and
     * confirmations.
     */
    public Set<String> getSelectPayFavourableBeanList() {
        return mSelectCoupons;
    }

    /** Points chosen to pay with. */
    public int getSelectPayIntegral() {
        return mSelectIntegral;
    }

    /** Balance chosen to pay with. */
    public double getSelectPayCoupon() {
        return mSelectBalance;
    }

    public String getExchangeCode() {
        return mExchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        mExchangeCode = exchangeCode;
    }

    /** One-choice list of a panel's options; the chosen one is marked. */
    static class OptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Starts at 0, which marks the first row. A value of -1 marks no row, because no layout
         * position equals it.
         */
        private int mSelected;

        OptionAdapter() {
            super(R.layout.item_pay_favourable_option, null);
        }

        void select(int position) {
            mSelected = position;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            boolean chosen = helper.getLayoutPosition() == mSelected;
            helper.setText(R.id.tv_option, item)
                    .setTextColor(R.id.tv_option, CommonUtil.getColor(chosen ? R.color.blue : R.color.black))
                    .setVisible(R.id.img_option_check, chosen);
        }
    }
}
