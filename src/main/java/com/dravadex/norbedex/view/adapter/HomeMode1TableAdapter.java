/*
 * Renders top tab entries as an icon plus a name and spaces the icons evenly across the screen
 * width. setSingleLine works out one horizontal margin from the screen width and a fixed icon
 * width, and convert applies that margin to every icon. setSingleLine therefore has to be called
 * before rows bind, or the margin stays 0. Icons come either from a local resource id or, when the
 * bean has an ico string, from a remote image through Glide, with a fallback to the local resource
 * or a default icon on failure.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.hungbot.mingdegk.edu.R;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.ScreenUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.bean.HomeTopTabBean;

import java.util.List;

public class HomeMode1TableAdapter extends BaseQuickAdapter<HomeTopTabBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Education Ltd.";

    Context context;

    // 是否单行显示
    boolean isSingleLine = false;
    /**
     * Left and right margin in pixels for every icon; only setSingleLine sets it, and it is 0
     * until then.
     */
    int home_banner_item_space;

    public HomeMode1TableAdapter(Context context, List<HomeTopTabBean> datas) {
        super(R.layout.item_home_mode1_top_tab, datas);
        this.context = context;
    }

    public void setSingleLine(boolean isSingleLine) {
        this.isSingleLine = isSingleLine;
        if (isSingleLine) {
            int wide = (int) context.getResources().getDimension(R.dimen.home_banner_item_one_img_width);
            // Each item takes the icon width plus two margins, so 4.5 icons and nine margins fill
            // the screen exactly. Example: screen 1080 and icon 180 give (1080 - 810) / 9 = 30 px
            // per side.
            home_banner_item_space = (int) ((ScreenUtils.getScreenWidth(context) - wide * 4.5) / 9);

        } else {
            int wide = (int) context.getResources().getDimension(R.dimen.home_banner_item_one_img_width);
            // Here four icons and eight margins fill the width exactly; with screen 1080 and icon
            // 180, (1080 - 720) / 8 = 45 px.
            home_banner_item_space = (int) ((ScreenUtils.getScreenWidth(context) - wide * 4) / 8);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTopTabBean bean) {

        // Turning off recycling keeps each tab on its own view, so an async image load started for
        // one tab cannot land in a view rebound to another tab.
        helper.setIsRecyclable(false);
        ImageView imageView = helper.getView(R.id.item_image);
        LinearLayout.LayoutParams imgLayoutParam = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Changes the existing layout params in place; the margins take effect on the next layout
        // pass.
        imgLayoutParam.setMargins(home_banner_item_space, 0, home_banner_item_space, 0);
        selectTabImage(imageView, bean);
        helper.setText(R.id.item_name, bean.getName());
    }

    private void selectTabImage(ImageView imageView, HomeTopTabBean data) {
        // A blank ico means the bundled resource id is shown directly, with no network load.
        if (CheckUtil.isEmpty(data.getIco())) {
            imageView.setImageResource(data.getImgResId());
        } else {
            GlideApp.with(context).asDrawable().load(CommonUtil.getImageUrl(data.getIco()))
                    .error(R.mipmap.my_home).into(new CustomTarget<Drawable>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    imageView.setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // A value of 0 or below is treated as no local image, and the default home
                    // icon is used.
                    if (data.getImgResId() > 0) {
                        imageView.setImageResource(data.getImgResId());
                    } else {
                        imageView.setImageResource(R.mipmap.my_home);
                    }
                }
            });
        }

    }

}
