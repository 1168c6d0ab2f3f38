/*
 * Binds news entries into item_home_mode4_news rows. Each row shows an optional picture and a
 * title led either by a bold blue recommended marker or by the publish time. It also shows the
 * view count, the publish time and a divider. The divider appears on every row but the last,
 * judged by comparing the layout position with getItemCount.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.hungbot.mingdegk.edu.R;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.NewsListBean;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;

import java.util.ArrayList;

public class HomeMode4NewsAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {

    static String YDHXSTRING = "Example Corp";
    Context context;

    public HomeMode4NewsAdapter(Context activity, ArrayList<NewsListBean> list) {
        super(R.layout.item_home_mode4_news, list);
        this.context = activity;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewsListBean item) {
        helper.addOnClickListener(R.id.item_course_root);
        ImageView imageView = helper.getView(R.id.img_portrait);

        // The image is set VISIBLE again explicitly because a recycled holder may have been hidden
        // by an earlier row that had no picture.
        if (CheckUtil.isNotEmpty(item.getNewsPic())) {
            imageView.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(item.getNewsPic())
                    .centerCrop()
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        SimplifySpanBuild builder = new SimplifySpanBuild();
        // Recommended items (flag 1) get the bold blue prefix 【推荐】, meaning recommended. All other
        // items get the publish time prepended instead.
        if (item.getRecommendFlag() == 1) {
            builder.append(new SpecialTextUnit("【推荐】 ", CommonUtil.getColor(R.color.blue)).useTextBold()).append(item.getNewsTitle()).build();
        } else {
            builder.append(item.getPublishTime())
                    .append(item.getNewsTitle())
                    .build();
        }

        // The count is followed by 人浏览, "people viewed", for example 120人浏览.
        helper.setText(R.id.item_news_count, item.getClickCount() + "人浏览");
        helper.setText(R.id.item_news_time, item.getPublishTime());
        helper.setText(R.id.item_news_title, builder.build());

        // With 5 rows, positions 0 to 3 satisfy 5 - 2 >= position and show line0, while position
        // 4, the last, hides it. This only holds when layout positions start at 0 for the first
        // data item.
        if ((getItemCount() - 2) >= helper.getLayoutPosition()) {
            helper.setVisible(R.id.line0, true);
        } else {
            helper.setVisible(R.id.line0, false);
        }

    }


}
