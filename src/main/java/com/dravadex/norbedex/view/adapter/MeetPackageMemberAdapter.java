package com.dravadex.norbedex.view.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.CoursePackageNewBean;
import com.norbedex.edu.net.response.bean.MemberBean;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the VIP prices of a course package, with an icon, a level name, a price and a buy button.
 * Unlike the course version, getMemberDiscount here is shown directly as the price, not used as a
 * multiplier. initUnCollapsed switches the list between all entries and the single entry with the
 * lowest value. Clicking a buy button opens the VIP area.
 */
public class MeetPackageMemberAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {
    Resources res;
    Activity mActivity;
    static String YDHXSTRING = "Example Co.";
    CoursePackageNewBean courseDetail;

    public MeetPackageMemberAdapter(Activity activity, CoursePackageNewBean courseDetail) {
        // The constructor reads the VIP price list from courseDetail, so courseDetail must be
        // non-null here.
        super(R.layout.item_meet_course_detail_member_item, courseDetail.getCommodityVipPrices());
        this.mActivity = activity;
        this.courseDetail = courseDetail;
        res = mActivity.getResources();
        // Only sb_buy is registered as a child click, and the position is ignored, so every row's
        // button opens the same screen.
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ModeController.startVipAreaActivity();
            }
        });
    }

    /**
     * Since the value here is the price itself, collapsing keeps the cheapest entry. With equal
     * prices the first one is kept, for example 30, 20, 20 keeps the first 20. If the list is
     * empty, the current data stays as it is.
     */
    public void initUnCollapsed(boolean collapsed) {
        if (CheckUtil.isEmpty(courseDetail)) return;
        if (collapsed) {
            List<MemberBean> data = new ArrayList<>();
            MemberBean tempBean = null;
            if (CheckUtil.isNotEmpty(courseDetail.getCommodityVipPrices())) {
                for (MemberBean bean : courseDetail.getCommodityVipPrices()) {
                    if (CheckUtil.isEmpty(tempBean)) {
                        tempBean = bean;
                    } else if (bean.getMemberDiscount() < tempBean.getMemberDiscount()) {
                        tempBean = bean;
                    }
                }
                data.add(tempBean);
                this.setNewData(data);
            }
        } else {
            this.setNewData(courseDetail.getCommodityVipPrices());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        ImageView imageView = helper.getView(com.yunduo.video.R.id.img_icon);
        TextView tv = helper.getView(R.id.detail_live_item_time);
        SuperButton sbBuy = helper.getView(R.id.sb_buy);
        helper.addOnClickListener(R.id.sb_buy);

        GlideApp
                .with(mActivity)
                .load(item.getIco())
                .placeholder(R.mipmap.vip_default)
                .error(R.mipmap.vip_default)
                .into(imageView);
        helper.setText(R.id.detail_live_item_name, item.getMemberLevel());

        //展示VIP价格
        double price = item.getMemberDiscount();
        price = CommonUtil.covertYuanToUp(price);
        // The zero test runs after covertYuanToUp, so the "free" label depends on the adjusted
        // value.
        if (price == 0) {
            tv.setText("免费");
            tv.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.free_color));
        } else {
            tv.setText("￥" + CommonUtil.covertYuanToString(price));
            tv.setTextColor(CommonUtil.getColor(R.color.price_color));
        }

        //展示VIP开通方式
        if (item.getOpenWay() == 1) {
            sbBuy.setText(mActivity.getResources().getString(R.string.buy_only_server));
            sbBuy.setShapeSolidColor(CommonUtil.getColor(R.color.buy_enable)).setUseShape();
            sbBuy.setEnabled(false);
        } else {//普通购买
            sbBuy.setText(mActivity.getResources().getString(R.string.buy_open));
            sbBuy.setShapeSolidColor(CommonUtil.getColor(com.yunduo.video.R.color.blue)).setUseShape();
            sbBuy.setEnabled(true);
        }
    }
}
