/*
 * Binds ranking rows with a rank badge or number, name, time used, score and avatar. The row
 * background and the rank display depend on isBlack and on the rank value.
 */
package com.dravadex.norbedex.view.adapter;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.view.bean.Tk2RankingInterface;

import java.util.Locale;

/**
 * 排行榜列表
 */
public class YdTk2DailyRankingListAdapter extends BaseQuickAdapter<Tk2RankingInterface, BaseViewHolder> {

    static String YDHXSTRING = "示例机构";

    public YdTk2DailyRankingListAdapter() {
        super(R.layout.yd_tk2_item_exam_pay_no_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tk2RankingInterface item) {

        // isBlack rows get a highlighted background and always show the rank as plain text with no
        // icon, even for ranks 1 to 3.
        if (item.isBlack()) {
            holder.itemView.setBackgroundColor(YunApplation.context.getResources().getColor(R.color.yd_tiku2_option_config_btn_solid));
            holder.setText(R.id.yd_tk2_exam_pay_number, String.valueOf(item.getUserRanking())).setBackgroundRes(R.id.yd_tk2_exam_pay_number, 0);
        } else {
            // Any other row gets a white background, so a recycled row loses an earlier highlight.
            holder.itemView.setBackgroundColor(YunApplation.context.getResources().getColor(bokecc.livesdk.R.color.white));
            // Ranks 1 to 3 get an icon found from the "yd_tk2_daily_icon_" prefix and the rank, and
            // no rank text; other ranks get the number and no icon. A reused row keeps neither.
            if (item.getUserRanking() <= 3) {
                holder.setBackgroundRes(R.id.yd_tk2_exam_pay_number, CommonUtil.getResId("yd_tk2_daily_icon_", item.getUserRanking())).setText(R.id.yd_tk2_exam_pay_number, "");
            } else {
                holder.setText(R.id.yd_tk2_exam_pay_number, String.valueOf(item.getUserRanking())).setBackgroundRes(R.id.yd_tk2_exam_pay_number, 0);
            }
        }

        // Time is inserted as given, and the score is first formatted by DateUtil.getScoreFormat;
        // both strings use Locale.CHINA.
        holder.setText(R.id.yd_tk2_exam_pay_name, item.getName())
                .setText(R.id.yd_tk2_exam_pay_time, String.format(Locale.CHINA, "用时： %s", item.getTime()))
                .setText(R.id.yd_tk2_exam_pay_score, String.format(Locale.CHINA, "%s分", DateUtil.getScoreFormat(item.getScore())));

        RoundedImageView roundedImageView = (RoundedImageView) holder.getView(R.id.yd_tk2_exam_pay_image);
        // The photo URL is loaded as is, without CommonUtil.getImageUrl, and head_big is shown
        // while loading and on failure.
        GlideApp.with(mContext).load(item.getUserPhoto()).error(R.mipmap.head_big).placeholder(R.mipmap.head_big).into(roundedImageView);


    }
}
