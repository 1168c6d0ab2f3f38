/*
 * Lists the current user's answers to one question. All rows share a single question record
 * (dataBean), which supplies the title, pinned and featured badges and the course flag. Each row
 * shows a blue "[我的回答]" prefix followed by the answer text, plus the answer's times value. Tapping
 * a row opens the question detail screen through ModeController.
 */
package com.dravadex.norbedex.view.adapter;

import android.app.Activity;
import android.view.View;

import cn.hungbot.mingdegk.edu.R;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.MyAnswerBean;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.base.data.Setting;

import java.util.List;

/**
 * <p>描述：我的问答 问题列表 适配器</p>
 */

public class MyInitAnswerAdapter extends BaseQuickAdapter<MyAnswerBean.DataBean.OneAnswersBean, BaseViewHolder> {

    Activity context;
    /**
     * One question record is shared by every row, so title, badges and the detail-screen type are
     * the same for all answers in this adapter.
     */
    private MyAnswerBean.DataBean dataBean;

     static String YDHXSTRING = "Example Corp";

    public MyInitAnswerAdapter(Activity context, List<MyAnswerBean.DataBean.OneAnswersBean> data,
                               MyAnswerBean.DataBean dataBean) {
        super(R.layout.adapter_myqa_item, data);
        this.context = context;
        this.dataBean = dataBean;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyAnswerBean.DataBean.OneAnswersBean bean) {
        // With BaseViewHolder.setGone, true means VISIBLE, so the center block is always shown.
        helper.setGone(R.id.ll_center, true);
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        SpecialTextUnit MyAnswer = new SpecialTextUnit("[我的回答] ", CommonUtil.getColor(com.yunduo.video.R.color.blue));
        SpecialTextUnit AnswerDesc = new SpecialTextUnit(bean.getAnswerDesc(), CommonUtil.getColor(R.color
                .course_list_title));
        // The result is one string in two colors, e.g. "[我的回答] 选B" with the prefix in blue and the
        // answer in the title color.
        simplifySpanBuild.append(MyAnswer).append(AnswerDesc);
        simplifySpanBuild.build();
        helper.setText(R.id.tv_my_answer, simplifySpanBuild.build());
        helper.setText(R.id.tv_admire, bean.getTimes());
        helper.setText(R.id.tv_headline, dataBean.getQuestionTitle());
        // The pinned badge shows only when topFlag is 1, and the featured badge on the next line
        // only when essenceFlag is 1.
        helper.setGone(R.id.tv_top, dataBean.getTopFlag() == 1);//1 置顶
        helper.setGone(R.id.tv_essence, dataBean.getEssenceFlag() == 1);//1 精华
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens rather than when the row is bound,
                // so it reflects the row's current place in the list.
                int position = helper.getLayoutPosition();
                boolean isMy = (bean.getUserId() == Setting.getInstance().getUserId());
                // A question with courseFlag 1 opens detail type 2, and any other flag value opens
                // type 3.
                if (dataBean.getCourseFlag() == 1) {
                    jumpToQaDetail(2, isMy, dataBean.getQuestionId(), position);
                } else {
                    jumpToQaDetail(3, isMy, dataBean.getQuestionId(), position);
                }
            }
        });
        // The comment count view is GONE, but its text is still filled with the answer count.
        helper.setGone(R.id.tv_comment, false);
        helper.setText(R.id.tv_comment, String.valueOf(bean.getAnswerCount()));

    }

    /**
     * 跳转到问答详情
     *
     * @param anInt      问答类型
     * @param isMy       是否是自己的回答
     * @param questionId questionId
     * @param position   列表位置
     */
    public void jumpToQaDetail(int anInt, boolean isMy, int questionId, int position) {
        // Only the type, ownership flag and question id are forwarded, with empty strings for the
        // last two arguments; position is not passed on.
        ModeController.qa2QaDetailActivity(anInt, isMy, questionId, "", "");
    }
}
