/*
 * Shows a money history as month header rows (type 1) followed by record rows (type 2). A header
 * shows its month and an obtained/used summary, and records the position just after itself in
 * postions. A record row hides its top divider when its position is in that set, so the first
 * record under each header has no line. The set is filled only as headers are bound and is emptied
 * whenever a new data list is set.
 */
package com.dravadex.norbedex.view.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.bean.MultipleItem;
import com.dravadex.norbedex.view.bean.MyMoneyBean;
import com.dravadex.norbedex.view.bean.MyPointsHeadBean;

import java.text.DecimalFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * <p>描述：我的-金额记录</p>
 */
public class MyMoneyAdapter extends BaseMultiItemQuickAdapter<MultipleItem<MyPointsHeadBean, MyMoneyBean.DataBean.DataListBean>,
        BaseViewHolder> {
     static String YDHXSTRING = "Example Corp";

    public MyMoneyAdapter(List<MultipleItem<MyPointsHeadBean, MyMoneyBean
            .DataBean.DataListBean>> data) {
        // Item type 1 uses the header layout and type 2 the record layout; items of any other type
        // are not filled by convert.
        super(data);
        addItemType(1, R.layout.item_my_points_head);
        addItemType(2, R.layout.item_my_points);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem<MyPointsHeadBean, MyMoneyBean.DataBean.DataListBean> item) {
        if(item.getItemType() == 1){
            MyPointsHeadBean headBean = item.getHead();
            if(CheckUtil.isNotEmpty(headBean)){
                helper.setText(R.id.tv_points_month, headBean.getYearMonth());
                TextView tv = helper.getView(R.id.tv_points_desc);
                tv.setText(getSpannable(headBean));
                // Header at position 5 adds 6, marking the record right below it as the first of
                // its month.
                int pos = helper.getLayoutPosition();
                postions.add(pos+1);
            }
        }else if(item.getItemType() == 2){
            int position = helper.getLayoutPosition();
            View divider = helper.getView(com.yunduo.video.R.id.divider);
            // INVISIBLE hides the line but keeps its space, so row heights stay equal. Only
            // positions whose header has already been bound are in the set.
            divider.setVisibility(postions.contains(position) ? View.INVISIBLE : View.VISIBLE);
            MyMoneyBean.DataBean.DataListBean itemBean = item.getData();
            if(CheckUtil.isNotEmpty(itemBean)){
                // Two fixed decimals: 12.5 shows "12.50" and -3 shows "-3.00".
                DecimalFormat format = new DecimalFormat("0.00");
                String point = format.format(itemBean.getChangeValue());
                // Zero counts as a gain: 0 shows "+0.00" in yellow, while only negative values are
                // gray with their own minus sign.
                if(itemBean.getChangeValue() >= 0.00){
                    helper.setTextColor(R.id.tv_points_record, CommonUtil.getColor(R.color.money_yellow));
                    helper.setText(R.id.tv_points_record, "+" + point);
                }else{
                    helper.setTextColor(R.id.tv_points_record, CommonUtil.getColor(R.color.money_grey));
                    helper.setText(R.id.tv_points_record, point);
                }

                helper.setText(R.id.tv_points_date, itemBean.getChangeTime());
                helper.setText(R.id.tv_points_reason, itemBean.getChangeDes());
            }
        }
    }

    /**
     * Builds e.g. "获取: 100  使用： 30": the labels are gray, the obtained value is bold yellow and
     * the used value is bold gray.
     */
    private SpannableStringBuilder getSpannable(MyPointsHeadBean bean){
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("获取: ").setForegroundColor(CommonUtil.getColor(com.gensee.demo.R.color.gray_one))
                .append(String.valueOf(bean.getObtain())).setBold().setForegroundColor
                        (CommonUtil.getColor(R.color.money_yellow)).append("  使用： ").setForegroundColor(CommonUtil
                .getColor(com.gensee.demo.R.color.gray_one)).append(bean.getUse()).setBold().setForegroundColor(CommonUtil.getColor
                (com.gensee.demo.R.color.gray_one));
        return spanUtils.create();
    }

    /**
     * A set, so rebinding the same header adds its position only once.
     */
    private Set<Integer> postions = new LinkedHashSet<>();

    @Override
    public void setNewData(List<MultipleItem<MyPointsHeadBean, MyMoneyBean.DataBean.DataListBean>> data) {
        // Positions recorded for the old list are dropped so they cannot hide dividers in the new
        // list.
        super.setNewData(data);
        postions.clear();
    }
}
