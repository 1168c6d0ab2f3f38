/*
 * Binds each collected-question row to its type name and its question count, written as text.
 */
package com.dravadex.norbedex.view.adapter;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.bean.YdTk2CollectionsBean;

/**
 * 收藏 - 试题列表适配器
 */
public class YdTk2CollectionsAdapter extends BaseQuickAdapter<YdTk2CollectionsBean.CollectListBean, BaseViewHolder> {

    public YdTk2CollectionsAdapter() {
        super(R.layout.yd_tk2_item_collections);
    }

    static String YDHXSTRING = "示例机构";

    @Override
    protected void convert(BaseViewHolder helper, YdTk2CollectionsBean.CollectListBean entity) {
        // A null entity leaves the row's text as it was, including text left over from a recycled
        // row.
        if (CheckUtil.isNotEmpty(entity)) {
            helper.setText(R.id.yd_tik2_item_col_title, entity.getTypeName())
                    .setText(R.id.yd_tik2_item_col_num, String.valueOf(entity.getQuestionNum()));
        }
    }


}
