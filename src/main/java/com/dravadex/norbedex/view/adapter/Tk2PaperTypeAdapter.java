/*
 * Binds each question-type summary of a paper to a row showing its custom type name. A second line
 * gives the question count and the total score formatted by DateUtil.getScoreFormat.
 */
package com.dravadex.norbedex.view.adapter;

import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.view.bean.Tk2PaperTypeBean;

public class Tk2PaperTypeAdapter extends BaseQuickAdapter<Tk2PaperTypeBean, BaseViewHolder> {

    static String YDHXSTRING = "示例企业";

    public Tk2PaperTypeAdapter() {
        super(R.layout.yd_tk2_exam_introduce, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tk2PaperTypeBean item) {
        TextView name = helper.getView(R.id.yd_tk2_introduce_title1);
        name.setText(item.getCustomTypeName());
        // The label puts the count and formatted total into one phrase, for example 20 questions
        // and a total of 40 points.
        helper.setText(R.id.yd_tk2_introduce_title2, "共" + item.getQsNum() + "道，"
                + "共" + DateUtil.getScoreFormat(item.getTotalQsScore()) + "分");
    }

}
