/*
 * Binds news items into rows with an optional picture, a title, and a meta line built from spans.
 * The meta line holds an optional bold blue "推荐" tag, the publish time and the view count. Taps on
 * the row root go to the host's item-child-click listener. A divider shows under every row except
 * the last adapter position, which is worked out from the adapter's total count.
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

public class HomeMode2NewsAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Education Ltd.";

    Context context;

    public HomeMode2NewsAdapter(Context context, ArrayList<NewsListBean> datas) {
        super(R.layout.item_home_mode2_news, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean info) {
        helper.addOnClickListener(R.id.item_news_root);
        ImageView imageView = helper.getView(R.id.img_portrait);
        // A row without a picture removes the image view from the layout, so the text takes its
        // space.
        if (CheckUtil.isNotEmpty(info.getNewsPic())) {
            imageView.setVisibility(View.VISIBLE);
            // centerCrop fills the view and crops whatever does not fit its aspect ratio.
            GlideApp.with(context).load(info.getNewsPic()).centerCrop().into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        {
            SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
            // Only flag value 1 adds the tag; any other value leaves it out.
            if (info.getRecommendFlag() == 1) {
                // 推荐：蓝色加粗
                SpecialTextUnit specialTextUnit = new SpecialTextUnit("推荐", CommonUtil.getColor(R.color.blue));
                // Example: publish time T and a click count of 56 give "推荐  T · 浏览 56".
                simplifySpanBuild.append(specialTextUnit.useTextBold()).append("  " + info.getPublishTime()).append(" · 浏览 ").append(String.valueOf(info.getClickCount())).build();
            } else {
                simplifySpanBuild.append(info.getPublishTime()).append(" · 浏览 ").append(String.valueOf(info.getClickCount())).build();
            }
            helper.setText(R.id.item_news_time, simplifySpanBuild.build());
        }
        helper.setText(R.id.item_news_title, info.getNewsTitle());
        // With 5 adapter positions, size is 3. Positions 0 to 3 show the divider, and position 4,
        // the last, hides it.
        int size = getItemCount() - 2;
        if (size >= helper.getLayoutPosition()) {
            helper.setVisible(R.id.line0, true);
        } else {
            helper.setVisible(R.id.line0, false);
        }
    }

}
