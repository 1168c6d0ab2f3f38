/*
 * Binds exam introduction rows that each show a question type name and a summary line giving the
 * number of questions and the total score. The activity passed to the constructor is not stored.
 */
package com.dravadex.norbedex.view.adapter;

import android.app.Activity;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.net.response.bean.ExamIntroduceBean;
import com.dravadex.norbedex.basemodule.util.DateUtil;

import java.util.List;

public class YdTk2ExamIntroduceListAdapter extends BaseQuickAdapter<ExamIntroduceBean.DataBean.IntroduceDTOListBean, BaseViewHolder> {

    public YdTk2ExamIntroduceListAdapter(Activity activity, List<ExamIntroduceBean.DataBean.IntroduceDTOListBean> data) {
        super(R.layout.yd_tk2_exam_introduce, data);
    }


    static String YDHXSTRING = "示例机构";

    @Override
    protected void convert(BaseViewHolder helper, ExamIntroduceBean.DataBean.IntroduceDTOListBean item) {

        // The summary line joins the question count and the total score; the score is first
        // formatted by DateUtil.getScoreFormat, so 10 questions give 共10道，共 followed by the
        // formatted score and 分.
        helper.setText(R.id.yd_tk2_introduce_title1, item.getQuestionTypeName())
                .setText(R.id.yd_tk2_introduce_title2, "共" + item.getQuestionTypeNumber() + "道，共" + DateUtil.getScoreFormat(item.getQuestionScore()) + "分");

    }


}
