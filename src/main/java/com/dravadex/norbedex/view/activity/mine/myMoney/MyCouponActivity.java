/*
 * Shows the user's coupons in three tabs backed by CouponFragment pages; the tab titles carry the
 * counts from the usersIntegral/getCouponByPage endpoint. The toolbar's right button opens a code
 * exchange dialog. The code is posted to usersCoupons/exchangeCoupon under a progress dialog. A
 * successful exchange shows a confirmation, whose button reloads the counts and refreshes the
 * visible page. mFragments decides whether a load builds the pager or only retitles the tabs. The
 * progress and confirmation dialogs are created once and reused.
 */
package com.dravadex.norbedex.view.activity.mine.myMoney;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.view.dialog.CardExchangeDialog;
import com.norbedex.edu.view.dialog.ConfirmDialog;
import com.norbedex.edu.view.dialog.QaProgressDialog;
import com.norbedex.edu.view.typeEnum.MyCouponEunm;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.MyCouponPagerAdapter;
import com.dravadex.norbedex.view.bean.MyCouponBean;
import com.dravadex.norbedex.view.fragment.mine.CouponFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Null until the first successful count load. Its order (not used, used, expired) must match
     * the tab titles and the indexes used by getTitleView and refreshCurrentPage.
     */
    private ArrayList<CouponFragment> mFragments;

    @BindView(R.id.toolbar_right)
    Button mExchange;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_left)
    Button mBack;
    private CardExchangeDialog mDialog;
    @Inject
    DaoSession mDaoSession;
    @Inject
    public NetManager mNetManager;
    private MyCouponPagerAdapter mPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        butterKnifeUnBinder = ButterKnife.bind(this);
        initView();
        initData();
    }
    /**
     * Builds a new dialog on each call and replaces mDialog, so every press of the exchange button
     * gets a fresh instance. The listener closes the dialog before sending the code.
     */
    private CardExchangeDialog getCardExchangeDialog(){
        mDialog = CardExchangeDialog.newInstance(CardExchangeDialog.ExchangeType.EXCHANGE_TYPE_COUPON);
        mDialog.setOnExchangeListener(new CardExchangeDialog.OnExchangeListener() {
            @Override
            public void exchange(String code) {
                mDialog.dismiss();
                toExchange(code);
            }
        });
        return  mDialog;
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void initView() {
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        mExchange.setText(R.string.exchange);
        mTitle.setText(R.string.my_coupon);
        // throttleFirst lets the first click of each 500 ms window through. Taps at 0 ms and 300
        // ms open one dialog; a tap at 600 ms opens another.
        RxView.clicks(mExchange)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        getCardExchangeDialog().show(getSupportFragmentManager());
                    }
                });
    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    /**
     * Only the three counts of the returned bean are read here, and page and pageSize ask for the
     * first item only. REQUEST_FAILED_READ_CACHE falls back to the cached response when the
     * request fails.
     */
    protected void initData() {
        final JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId", Setting.getInstance().getUserId());
        object.addProperty("page", 1);
        object.addProperty("pageSize", 1);
        object.addProperty("type", 1);
        NetManager
                .getApiData("usersIntegral/getCouponByPage", object, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new YunduoProgressSubscriber<com.lzy.okgo.model.Response<String>>(this) {
                    @Override
                    public void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<MyCouponBean> apiResponseData = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiResult<MyCouponBean>>() {
                                });
                        // A body that cannot be parsed is ignored and leaves the tabs as they
                        // were; a non-zero flag shows the server message as a toast.
                        if (apiResponseData == null) {
                            return;
                        }
                        if (apiResponseData.getFlag() == 0) {
                            //拿到对象
                            MyCouponBean couponBean = (MyCouponBean) apiResponseData.getData();
                            //初始化Viewpager
                            initViewpager(couponBean);
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, apiResponseData.getMsg());
                        }
                    }
                });
    }

    /**
     * 初始化ViewPager
     */
    private void initViewpager(MyCouponBean couponBean) {
        // The first load builds the three pages, the adapter and the tabs. Later loads, such as
        // the one after an exchange, only rewrite the three tab titles.
        if (CheckUtil.isEmpty(mFragments)) {
            mFragments = new ArrayList<>();
            //要先更新他的值
            String couponNotUsed = String.format(Locale.CHINA, MyCouponEunm.COUPON_NOT_USED.getDes(), couponBean.getNotUsed());
            String couponAlreadyUsed = String.format(Locale.CHINA, MyCouponEunm.COUPON_USED.getDes(), couponBean.getAlreadyUsed());
            String couponFailure = String.format(Locale.CHINA, MyCouponEunm.COUPON_FAILURE.getDes(), couponBean.getExpired());
            mFragments.add(CouponFragment.newInstance(MyCouponEunm.COUPON_NOT_USED.getType()));
            mFragments.add(CouponFragment.newInstance(MyCouponEunm.COUPON_USED.getType()));
            mFragments.add(CouponFragment.newInstance(MyCouponEunm.COUPON_EXPIRED.getType()));
            // Titles are given in the same order as the fragments, so tab i shows page i.
            final String[] mTitles = {couponNotUsed, couponAlreadyUsed, couponFailure};
            mPagerAdapter = new MyCouponPagerAdapter(getSupportFragmentManager(), mFragments);
            mViewPager.setAdapter(mPagerAdapter);
            mTabs.setIndicatorColor(CommonUtil.getColor(R.color.blue));
            mTabs.setTextSelectColor(CommonUtil.getColor(R.color.blue));
            mTabs.setViewPager(mViewPager, mTitles);
        } else {//直接更新他的值
            String couponNotUsed = String.format(Locale.CHINA, MyCouponEunm.COUPON_NOT_USED.getDes(), couponBean.getNotUsed());
            String couponAlreadyUsed = String.format(Locale.CHINA, MyCouponEunm.COUPON_USED.getDes(), couponBean.getAlreadyUsed());
            String couponFailure = String.format(Locale.CHINA, MyCouponEunm.COUPON_FAILURE.getDes(), couponBean.getExpired());
            // Indexes 0 to 2 follow the order in which the titles were first set.
            mTabs.getTitleView(0).setText(couponNotUsed);
            mTabs.getTitleView(1).setText(couponAlreadyUsed);
            mTabs.getTitleView(2).setText(couponFailure);
        }
    }

    QaProgressDialog qaProgressDialog;

    /**
     * Created on first use and reused for every exchange. It cannot be cancelled, so it stays up
     * until onHandleComplete dismisses it.
     */
    private QaProgressDialog getQaProgressDialog() {
        if (CheckUtil.isEmpty(qaProgressDialog)) {
            qaProgressDialog = new QaProgressDialog(this, "提交中");
            qaProgressDialog.setCancelable(false);
        }
        return qaProgressDialog;
    }

    static String YDHXSTRING = "示例软件集团";


    /**
     * Sends the exchange code with the saved token and user id. A failed exchange with a parsed
     * result shows its message through noticeError; a body that cannot be parsed shows nothing.
     */
    private void toExchange(String exchangeCode) {
        getQaProgressDialog().show();
        final JsonObject object = BasicBean.newInstance(YunApplation.context);
        object.addProperty("token", Setting.getInstance().getToken());
        object.addProperty("userId", Setting.getInstance().getUserId());
        object.addProperty("code", exchangeCode);
        NetManager
                .getApiData("usersCoupons/exchangeCoupon", object, CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new BaseSubscriber<com.lzy.okgo.model.Response<String>>() {
                    @Override
                    public void onHandleSuccess(com.lzy.okgo.model.Response<String> stringResponse) {
                        YunduoApiResult apiResponseData = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiResult>() {
                                });
                        if (apiResponseData == null || apiResponseData.getFlag() != 0) {
                            if (apiResponseData != null) {
                                noticeError(apiResponseData.getMsg());
                            }
                        } else {
                            finishExchange();
                        }
                    }

                    @Override
                    protected void onHandleComplete() {
                        // The progress dialog is dismissed here once the request ends, either way.
                        getQaProgressDialog().dismiss();
                    }
                });
    }

    ConfirmDialog confirmDialog;

    //创建一个
    public ConfirmDialog getConfirmDialog() {
        if (CheckUtil.isEmpty(confirmDialog)) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.setRightBtnText(getString(R.string.i_know));
            confirmDialog.setCanBackCancel(false);
        }
        return confirmDialog;
    }

    /**
     * Each call replaces any earlier click listener. The button closes the dialog and then
     * refreshes the counts and the visible page.
     */
    private void finishExchange() {
        String string = getString(R.string.tips_exchange_coupon);
        getConfirmDialog().setText("兑换成功", string);
        getConfirmDialog().setOnlyOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getConfirmDialog().dismiss();
                refreshCurrentPage();
            }
        });
        getConfirmDialog().show();
    }

    /**
     * Starts two refreshes. initData reloads the counts, which at this point only retitles the
     * tabs. The fragment at the pager's current index reloads its own list after the base progress
     * dialog is shown. It relies on mFragments having been built by an earlier load.
     */
    private void refreshCurrentPage() {
        initData();//要刷新的两个对象就是他们了

        // getCurrentItem indexes mFragments directly, so with the used tab selected the second
        // fragment is refreshed.
        CouponFragment currentfragment = mFragments.get(mViewPager.getCurrentItem());
        getIProgressDialog().show();
        currentfragment.refresh();
    }
}
