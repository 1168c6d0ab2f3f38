/*
 * Binds news rows: an optional picture, a time line that starts with a bold blue 推荐 tag for
 * recommended items, the title, and a divider under each row except the last. Taps on the row root
 * go through the adapter's child click listener.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import cn.hungbot.mingdegk.edu.R;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.NewsListBean;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;

import java.util.ArrayList;

/**
 * 资讯 网课
 */
public class HomeMode1NewsAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Corp";

    Context context;

    public HomeMode1NewsAdapter(Context context, @Nullable ArrayList<NewsListBean> data) {
        super(R.layout.item_home_mode1_news, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        helper.addOnClickListener(com.gensee.demo.R.id.item_course_root);
        RoundedImageView imgPic = (RoundedImageView) helper.getView(R.id.img_portrait);
        // The picture view is hidden rather than left blank when CheckUtil.isNotEmpty rejects the
        // picture URL.
        if (CheckUtil.isNotEmpty(item.getNewsPic())){
            imgPic.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(item.getNewsPic())
                    .placeholder(R.mipmap.img_default)
                    .centerCrop()
                    .into(imgPic);
        }else{
            imgPic.setVisibility(View.GONE);
        }


        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        // Only a recommend flag of exactly 1 adds the tag, giving for example "推荐  <publish time>
        // · 浏览 36". Any other value starts the line with the publish time.
        if(item.getRecommendFlag()==1){
            spanBuild.append(new SpecialTextUnit("推荐", CommonUtil.getColor(com.yunduo.video.R.color.blue)).useTextBold())
                    .append("  " + item.getPublishTime())
                    .append(" · 浏览 ").append(String.valueOf(item.getClickCount()))
                    .build();
        }else{
            spanBuild.append(item.getPublishTime())
                    .append(" · 浏览 ").append(String.valueOf(item.getClickCount()))
                    .build();
        }

        helper.setText(R.id.item_news_time, spanBuild.build());
        helper.setText(R.id.item_news_title, item.getNewsTitle());

        // The item count and the layout position are compared directly. With 5 rows and no header,
        // positions 0 to 3 show the divider and position 4 hides it. setVisible with false makes
        // it invisible, not gone.
        if (getItemCount() - 2 >= helper.getLayoutPosition()) {
            helper.setVisible(R.id.line0, true);
        } else {
            helper.setVisible(R.id.line0, false);
        }
    }
}
