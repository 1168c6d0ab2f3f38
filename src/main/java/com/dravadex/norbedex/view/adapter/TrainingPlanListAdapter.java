/*
 * Binds a training plan into an item_training_plan_list row: the cover through Glide, the name,
 * the validity and the buyer count. The price cell is chosen in order. A bought plan shows blue
 * "已购买". A plan of sell type 0 shows a bold red yuan price when the real price is above 0, else
 * "免费". Any other sell type leaves the price empty.
 */
package com.dravadex.norbedex.view.adapter;

import android.widget.ImageView;

import cn.hungbot.mingdegk.edu.R;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.TrainingPlanBean;
import com.norbedex.edu.util.CommonUtil;

import java.util.Locale;

/**
 * A training plan in the plan list and the plan search: cover, name, validity, and the price
 * with the buyer count (or that the user has bought it).
 */
public class TrainingPlanListAdapter extends BaseQuickAdapter<TrainingPlanBean, BaseViewHolder> {

    public TrainingPlanListAdapter() {
        // Created without data, so BaseQuickAdapter starts from an empty list.
        super(R.layout.item_training_plan_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingPlanBean item) {
        ImageView cover = helper.getView(R.id.tp_item_cover);
        // The default image is shown while loading and on failure, so a reused row never keeps
        // another plan's cover.
        GlideApp.with(mContext).load(CommonUtil.getImageUrl(item.getCover())).placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default).into(cover);
        SpanUtils price = new SpanUtils();
        if (item.hasBuy()) {
            price.append("已购买").setForegroundColor(CommonUtil.getColor(R.color.blue));
        } else if (item.getSellType() == 0) {
            if (item.getRealPrice() > 0) {
                price.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice()))
                        .setForegroundColor(CommonUtil.getColor(R.color.red)).setBold();
            } else {
                price.append("免费").setForegroundColor(CommonUtil.getColor(R.color.free_color)).setBold();
            }
        }
        helper.setText(R.id.tp_item_name, item.getName())
                .setText(R.id.tp_item_validity, item.getValidityTime())
                .setText(R.id.tp_item_price, price.create())
                .setText(R.id.tp_item_people, String.format(Locale.CHINA, "%d人已购买", item.getSignUp()));
    }
}
