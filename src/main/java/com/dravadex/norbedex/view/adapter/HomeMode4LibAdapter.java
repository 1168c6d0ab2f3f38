/*
 * Shows at most five question-bank tiles, each styled with one of four text colors and background
 * images looked up by name at bind time. convert derives a style index from the row's layout
 * position. getItemCount caps the count, so only the first MSIZE + 1 entries are ever bound.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.net.response.bean.TikuListBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.ResourcesUtils;

import java.util.ArrayList;

public class  HomeMode4LibAdapter extends BaseQuickAdapter<TikuListBean, BaseViewHolder> {

    static String YDHXSTRING = "Example Corp";
     Context context;
    private int MSIZE=4;

    public HomeMode4LibAdapter(Context activity, ArrayList<TikuListBean> list) {
        super(R.layout.item_home_mode4_footer_lib, list);
        this.context = activity;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final TikuListBean item) {
        helper.addOnClickListener(R.id.item_course_root);
        helper.setText(R.id.item_lib_name, item.getTikuName());
       // The suffix is (position - 1) % 4. Layout position 5 gives 0 and uses
       // yd_home_mode4_lib_item_text_color_0, and position 2 gives 1. Java's remainder keeps the
       // sign, so the suffix stays within 0 to 3 only for positions of 1 and above.
       String currentIndex= "yd_home_mode4_lib_item_text_color_" + (helper.getLayoutPosition() - 1) % MSIZE;
        helper.setTextColor(R.id.item_lib_name, CommonUtil.getColor(ResourcesUtils.getColorId(context, currentIndex)));

        RelativeLayout root= helper.getView(R.id.item_course_root);
        // The background uses the same suffix, so a tile's text color and background image always
        // pair up by index.
        root.setBackgroundResource(ResourcesUtils.getMipmapId(context, "yd_home_mode4_lib_item_bg_" + (helper.getLayoutPosition() - 1) % MSIZE));

    }

    @Override
    public int getItemCount() {
        // With five or more entries the adapter reports exactly MSIZE + 1 = 5 rows, and extra data
        // is never bound. Fewer entries fall back to the base adapter's own count.
        if(getData().size()>=(MSIZE+1)){
            return MSIZE + 1;
        }else {
            return super.getItemCount();
        }
    }
}
