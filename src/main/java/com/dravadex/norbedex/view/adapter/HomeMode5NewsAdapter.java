/*
 * Binds news entries into item_home_mode5_news rows. Each row shows a center-cropped picture, a
 * recommended badge, a meta line joining publish time and view count, and a bold title. Taps on
 * item_course_root go to the adapter's child-click listener.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;
import cn.iwgang.simplifyspan.SimplifySpanBuild;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.NewsListBean;
import com.norbedex.edu.util.TextViewUtils;

import java.util.ArrayList;

public class HomeMode5NewsAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {

    static String YDHXSTRING = "Example Corp";
    Context context;

    public HomeMode5NewsAdapter(Context activity, ArrayList<NewsListBean> list) {
        super(R.layout.item_home_mode5_news, list);
        this.context = activity;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewsListBean item) {
        helper.addOnClickListener(R.id.item_course_root);
        ImageView imageView = helper.getView(R.id.img_portrait);
        SuperButton colorBadgeView=helper.getView(R.id.item_news_sb_recommend);

        // The picture is requested for every row and the image view is never hidden. No
        // placeholder is set, and img_default appears only when the load fails.
        GlideApp.with(context).load(item.getNewsPic())
                .error(R.mipmap.img_default)
                .centerCrop()
                .into(imageView);

        // Visibility is set in both branches because holders are recycled. Otherwise a badge shown
        // for a recommended row would stay on the next row bound into that holder.
        if(item.getRecommendFlag()==1){
            colorBadgeView.setVisibility(View.VISIBLE);
        }else {
            colorBadgeView.setVisibility(View.GONE);
        }

        SimplifySpanBuild builder = new SimplifySpanBuild();
        // The meta line is the publish time, two spaces, 浏览 (views), and the count followed by 次
        // (times), for example the time then 浏览 12次.
        builder.append(item.getPublishTime())
                .append("  浏览 ")
                .append(item.getClickCount()+"次")
                .build();
        helper.setText(R.id.item_news_time, builder.build());
        helper.setText(R.id.item_news_title, item.getNewsTitle());

        // Bold is applied to the title again on every bind through TextViewUtils.setTextStyle.
        TextViewUtils.setTextStyle((TextView) helper.getView(R.id.item_news_title), Typeface.BOLD);
    }


}
