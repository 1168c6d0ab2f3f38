/*
 * Binds each member level into a row with its icon, name and discount text, plus a consumption
 * hint. The hint's colour and visibility depend on the level's open way and on the config's
 * becomeMember flag. When buying is allowed, one inflated sub-row is added per cmld entry, each
 * with a price and a button. The button text and the type sent to PayNewActivity come from two
 * checks: whether isVip is 1, and whether the row's id equals userMemberId. isVip can change
 * through setIsVip, but rows already bound keep their old buttons until they are bound again.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.Common;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.VipAreabBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.TextViewUtils;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.activity.pay.PayNewActivity;

import java.util.List;

/**
 * vip 专区会员等级列表
 */
public class VipAreaAdpater extends BaseQuickAdapter<VipAreabBean.CompanyMemberLevelAndLevelDetial, BaseViewHolder> {
    Context context;
    VipAreabBean.CompanyMemberConfig config;
    public int isVip;
    /**
     * Set in the constructor, but convert overwrites it from isVip on every bind, so the
     * constructor value only lasts until the first row is bound.
     */
    boolean userIsVip = false;

    /**
     * Only stores the flag; it takes effect the next time convert runs for a row.
     */
    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    /**
     * Compared with each level's id to tell the level the user already holds (renew) from any
     * other level (upgrade).
     */
    int userMemberId;
    static String YDHXSTRING = "示例机构";

    /**
     * config must be non-null, because convert reads config.getBecomeMember() for every row.
     */
    public VipAreaAdpater(Context context, int isVip, int userMemberId, VipAreabBean.CompanyMemberConfig config, List<VipAreabBean.CompanyMemberLevelAndLevelDetial> list) {
        super(R.layout.item_vip_area, list);
        this.config = config;
        this.userMemberId = userMemberId;
        this.context = context;
        this.isVip = isVip;
        if (isVip == 1) userIsVip = true;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipAreabBean.CompanyMemberLevelAndLevelDetial item) {
        ImageView img_icon = helper.getView(R.id.img_section_icon);
        TextView tv_name = helper.getView(com.yunduo.video.R.id.tv_name);
        TextView tv_privilege = helper.getView(R.id.tv_privilege);
        TextView tv_consumption = helper.getView(R.id.tv_consumption);
        LinearLayout li_items = helper.getView(R.id.li_items);

        Glide.with(context).load(CommonUtil.getImageUrl(item.getIco())).into(img_icon);
        TextViewUtils.setText(tv_name, item.getVipName());
        // A discount of 0 shows the free text; otherwise the number is put before 折, so a discount
        // of 8 shows 部分课程8折.
        TextViewUtils.setText(tv_privilege, item.getDiscount() == 0 ? "优惠：部分课程免费" : "优惠：部分课程" + item.getDiscount() + "折");

        //开通方式为 1 时提示联系管理员，并且字体颜色为红色
        if (item.getOpenWay() == 1) {
            helper.setVisible(R.id.tv_consumption, true);
            tv_consumption.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.red));
            TextViewUtils.setText(tv_consumption, "开通此会员需要联系管理员");
        } else {
            // The colour is reset here because a recycled row may still carry the red set for an
            // open-way-1 level.
            tv_consumption.setTextColor(CommonUtil.getColor(R.color.text_black));
            // For levels that can be opened, the consumption hint shows only when becomeMember is
            // 1; with 0, the buy buttons below are shown instead.
            helper.setVisible(R.id.tv_consumption, config.getBecomeMember() == 1);
            TextViewUtils.setText(tv_consumption, "累积消费" + item.getConsumption() + "元，即可成为" + item.getVipName());
        }

        // Re-read on every bind so that a value given through setIsVip is used here rather than
        // the constructor's.
        userIsVip = isVip == 1;
        boolean isCurrentVip;

        //是不是可以购买
        if (config.getBecomeMember() == 0 && CheckUtil.isNotEmpty(item.getCmld()) && item.getOpenWay() != 1) {
            li_items.setVisibility(View.VISIBLE);
            // The container is reused between binds, so old sub-rows must be cleared or they would
            // pile up under the new ones.
            li_items.removeAllViews();
            isCurrentVip = item.getId() == userMemberId;

            //buy_memberTitle 区分按钮的文字
            //buy_membertype 传给支付页的类型：xx 续费，sj 升级，gm 开通
            String buy_membertype;
            String buy_memberTitle;
            // Example: a VIP user with userMemberId 5 sees 续费/xx on the level with id 5 and 升级/sj
            // on the level with id 7; a non-VIP user sees 去开通/gm on every level.
            if (userIsVip) {
                if (isCurrentVip) {
                    buy_memberTitle = "续费";
                    buy_membertype = "xx";
                } else {
                    buy_memberTitle = "升级";
                    buy_membertype = "sj";
                }
            } else {
                buy_memberTitle = "去开通";
                buy_membertype = "gm";
            }
            for (VipAreabBean.Cmld cmld : item.getCmld()) {
                // Inflated with a null parent, so the sub-row takes the LinearLayout's default
                // layout params when it is added.
                View view = View.inflate(context, R.layout.item_vip_area_item, null);
                TextView tv_cmld_name = view.findViewById(R.id.tv_cmld_name);
                TextView tv_price = view.findViewById(com.yunduo.video.R.id.tv_price);
                Button bt_buy = view.findViewById(R.id.bt_buy);
                TextViewUtils.setText(tv_cmld_name, cmld.getName());


                // A price of 0 shows the free text in free_color; any other price is passed
                // through covertYuanToString and prefixed with ￥.
                if (cmld.getPrice() == 0) {
                    tv_price.setText("免费");
                    tv_price.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.free_color));
                } else {
                    tv_price.setText("￥" + CommonUtil.covertYuanToString(cmld.getPrice()));
                    tv_price.setTextColor(CommonUtil.getColor(R.color.price_color));
                }

                CommonUtil.setGradientDrawable(bt_buy, com.yunduo.video.R.color.blue);
                bt_buy.setText(buy_memberTitle);
                // The listener captures this cmld entry and the buy type chosen during this bind.
                bt_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A user id of -1 sends the user to login, and the pay page is not opened.
                        if (Setting.getInstance().getUserId() == -1) {
                            ModeController.startLogin(context);
                            return;
                        }
                        Intent intent = new Intent(context, PayNewActivity.class);
                        // The cmld entry's id, not the level's id, is passed twice: once under
                        // PAY_KEY_MEMBERID and once as a string under comId.
                        intent.putExtra(Common.PAY_KEY_MEMBERID, cmld.getId());
                        intent.putExtra("comId", String.valueOf(cmld.getId()));
                        intent.putExtra(Common.PAY_KEY_MEMBERTYPE, buy_membertype);
                        context.startActivity(intent);
                    }
                });
                li_items.addView(view);
            }
        } else {
            // Hiding the container also hides sub-rows left over from an earlier bind of this
            // recycled view.
            li_items.setVisibility(View.GONE);
        }
    }
}
