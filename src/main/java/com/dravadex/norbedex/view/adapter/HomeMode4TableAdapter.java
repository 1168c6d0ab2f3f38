/*
 * Lays out home-page shortcut tabs, each an icon plus a name, with horizontal margins spread
 * across the screen width. setSingleLine computes one shared side margin from the screen width and
 * a fixed icon width. convert applies that margin to each item image and then loads the tab icon,
 * either from a bundled resource or from a remote image fetched by Glide. setSingleLine has to run
 * before rows are bound, otherwise the margin stays 0.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.hungbot.mingdegk.edu.R;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.ScreenUtils;
import com.dravadex.norbedex.basemodule.ui.ShadowImageView;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.bean.HomeTopTabBean;

import java.util.List;

/**
 * 描述：  首页条目
 **/
public class HomeMode4TableAdapter extends BaseQuickAdapter<HomeTopTabBean, BaseViewHolder> {


    static String YDHXSTRING = "Example Corp";
    /**
     * This side margin, in pixels, goes on both the left and right of every item image. It is 0
     * until setSingleLine runs.
     */
    int home_banner_item_space;
    Context context;
    boolean isSingleLine = false;


    public HomeMode4TableAdapter(Context activity, List<HomeTopTabBean> list) {
        super(R.layout.item_home_mode1_top_tab, list);
        this.context = activity;
    }

    public void setSingleLine(boolean singleLine) {

        isSingleLine = singleLine;
        if (isSingleLine) {
            int w = (int) context.getResources().getDimension(R.dimen.home_banner_item_one_img_width);
            // In single-line mode, five icons split the leftover width into ten half-gaps. On a
            // 1080px screen with 150px icons this gives (1080 - 750) / 10 = 33px per side. Integer
            // division drops any remainder.
            home_banner_item_space = (ScreenUtils.getScreenWidth(context) - 5 * w) / 10;
        } else {
            int w = (int) context.getResources().getDimension(R.dimen.home_banner_item_one_img_width);
            // Otherwise four icons split it into eight half-gaps. With the same numbers, (1080 -
            // 600) / 8 = 60px per side.
            home_banner_item_space = (ScreenUtils.getScreenWidth(context) - 4 * w) / 8;
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeTopTabBean item) {
        // Holders are marked non-recyclable, so each tab keeps its own views. The asynchronous
        // icon load below then cannot land on a holder reused for another tab.
        helper.setIsRecyclable(false);
        ImageView imageView = helper.getView(R.id.item_image);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.setMargins(home_banner_item_space, 0, home_banner_item_space, 0);

        ShadowImageView siv_default = helper.getView(R.id.siv_default);
        selectTabImage(siv_default, item);
        helper.setText(R.id.item_name, item.getName());
    }


    /**
     * A tab whose ico is empty uses its bundled imgResId. Otherwise the ico path goes through
     * CommonUtil.getImageUrl, and Glide delivers the drawable to a CustomTarget that sets it on
     * the ShadowImageView.
     */
    private void selectTabImage(final ShadowImageView siv_default, HomeTopTabBean item) {
        if (CheckUtil.isEmpty(item.getIco())) {
            siv_default.setImageResource(item.getImgResId());
        } else {
            GlideApp.with(context)
                    .asDrawable()
                    .load(CommonUtil.getImageUrl(item.getIco()))
                    .error(R.mipmap.my_home)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                  siv_default.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            siv_default.setImageDrawable(errorDrawable);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
    }

}
