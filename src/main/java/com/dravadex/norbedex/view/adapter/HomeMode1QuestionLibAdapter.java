/*
 * Binds each TikuListBean in the list to one item_home_mode1_footer_lib row. The row shows an icon
 * loaded through Glide from the bean's icon URL and the bean's name as text. Taps on the row root
 * go to the base adapter's child-click listener and are not handled here.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.response.bean.TikuListBean;
import com.norbedex.edu.util.CommonUtil;

import java.util.ArrayList;

public class HomeMode1QuestionLibAdapter extends BaseQuickAdapter<TikuListBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Education Ltd.";

    Context context;

    public HomeMode1QuestionLibAdapter(Context context, ArrayList<TikuListBean> datas) {
        super(R.layout.item_home_mode1_footer_lib, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TikuListBean info) {
        // Registering the root as a child-click target lets the host's item-child-click listener
        // receive taps anywhere on the row.
        helper.addOnClickListener(R.id.item_course_root);
        ImageView imageView = helper.getView(R.id.img_icon);
        // head_big shows while loading and on failure, so a reused row never keeps the previous
        // item's icon.
        GlideApp.with(context).load(CommonUtil.getImageUrl(info.getIconUrl()))
                .error(R.mipmap.head_big).placeholder(R.mipmap.head_big).into(imageView);
        helper.setText(R.id.item_lib_name, info.getTikuName());
    }
}
