/*
 * Binds course subject entries into item_home_mode4_footer_subject tiles. Each tile shows the item
 * name, and its icon background cycles through four drawables by position. Taps on
 * item_course_root go to the adapter's child-click listener.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.net.response.bean.CourseItemListBean;
import com.norbedex.edu.util.CommonUtil;

import java.util.ArrayList;

public class HomeMode4SubjectAdapter extends BaseQuickAdapter<CourseItemListBean, BaseViewHolder> {

    static String YDHXSTRING = "Example Corp";
    Context context;


    public HomeMode4SubjectAdapter(Context activity, ArrayList<CourseItemListBean> list) {
        super(R.layout.item_home_mode4_footer_subject, list);
        this.context = activity;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseItemListBean item) {
        helper.addOnClickListener(R.id.item_course_root);
        // The index is the layout position modulo 4, resolved by CommonUtil.getResId from the
        // yd_home4_subject_bg base name. Positions 0, 4 and 8 share one drawable, and position 5
        // uses index 1.
        helper.setBackgroundRes(R.id.img_icon,CommonUtil.getResId( "yd_home4_subject_bg",helper.getLayoutPosition()%4));

        helper.setText(R.id.item_lib_name, item.getItemName());

    }


}
