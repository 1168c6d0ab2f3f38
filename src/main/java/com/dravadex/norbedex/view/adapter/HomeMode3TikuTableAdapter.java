/*
 * Binds each question-bank entry into a tile of the item_home_mode3_lib_tab layout. The icon URL
 * is resolved through CommonUtil.getImageUrl and loaded by Glide into item_image, and the bank
 * name goes into item_name. Taps on item_root are reported through the adapter's child-click
 * listener, so the host screen handles them.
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

public class HomeMode3TikuTableAdapter extends BaseQuickAdapter<TikuListBean, BaseViewHolder> {

    static String YDHXSTRING = "Example Corp";
    Context context;


    public HomeMode3TikuTableAdapter(Context activity, ArrayList<TikuListBean> list) {
        super(R.layout.item_home_mode3_lib_tab, list);
        this.context = activity;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final TikuListBean item) {
        // Registering the root for child clicks sends taps to whatever OnItemChildClickListener
        // the caller sets on this adapter.
        helper.addOnClickListener(R.id.item_root);
        ImageView imageView = helper.getView(R.id.item_image);
        {
            String image = item.getIconUrl();
            // head_big is both placeholder and error image, so a recycled tile shows head_big
            // instead of the previous entry's icon while loading or after a failed load.
            GlideApp.with(context).load(CommonUtil.getImageUrl(image))
                    .error(R.mipmap.head_big)
                    .placeholder(R.mipmap.head_big)
                    .into(imageView);
        }
        helper.setText(R.id.item_name, item.getTikuName());

    }


}
