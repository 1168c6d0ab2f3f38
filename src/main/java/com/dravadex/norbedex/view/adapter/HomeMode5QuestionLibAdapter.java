/*
 * Shows at most six question banks, each with its name and one of six rotating background mipmaps
 * picked by row position. The row root is registered for child clicks.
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

public class HomeMode5QuestionLibAdapter extends BaseQuickAdapter<TikuListBean, BaseViewHolder> {
    static String YDHXSTRING = "Example Org";
    Context context;
    /**
     * Serves both as the cap on shown rows and as the number of background variants.
     */
    private int MSize = 6;

    public HomeMode5QuestionLibAdapter(Context context, ArrayList<TikuListBean> data) {
        super(R.layout.item_home_mode5_footer_lib, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TikuListBean item) {
        helper.addOnClickListener(R.id.item_course_root);
        RelativeLayout mLayout = helper.getView(R.id.item_course_root);
        // The mipmap is looked up by name at bind time. For example, layout position 7 gives 7 % 6
        // = 1, so "home5_tiku_bg1" is used. The layout position includes any header rows.
        mLayout.setBackground(CommonUtil.getDrawable(ResourcesUtils.getMipmapId(context,"home5_tiku_bg" + (helper.getLayoutPosition() % MSize))));
        helper.setText(R.id.item_lib_name, item.getTikuName());

    }

    @Override
    public int getItemCount() {
        // With 10 banks only 6 rows show. With 4, the base adapter's own count is used.
        return getData().size() >= MSize ? MSize : super.getItemCount();
    }
}
