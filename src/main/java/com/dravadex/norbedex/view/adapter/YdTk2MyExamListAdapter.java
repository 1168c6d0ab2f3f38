/*
 * Binds each exam record into a yd_tk2_item_my_exam row. The row shows the name, type, state, the
 * window as "start 至 end", and the score or "未出分" when none is set. Tapping a row opens
 * YdTk2ExamIntroduceActivity with that record.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.view.activity.tkTwo.myexam.YdTk2ExamIntroduceActivity;
import com.norbedex.edu.net.response.bean.MyExamBean;

import java.util.List;

/**
 * 我的考试列表: each exam's name, type, state, time window, and its score once marked. A row opens
 * the exam's introduction.
 */
public class YdTk2MyExamListAdapter extends BaseQuickAdapter<MyExamBean.DataBean.RecordsBean, BaseViewHolder> {

    public YdTk2MyExamListAdapter(Context context, List<MyExamBean.DataBean.RecordsBean> data) {
        // The given list becomes the adapter's data.
        super(R.layout.yd_tk2_item_my_exam, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyExamBean.DataBean.RecordsBean item) {
        // A null score shows "未出分"; any other value is formatted by DateUtil.getScoreFormat inside
        // "得分：…分".
        helper.setText(R.id.yd_tk2_id_exam_name, item.getExamName())
                .setText(R.id.yd_tk2_id_exam_type, item.getExamTypeName())
                .setText(R.id.yd_tk2_id_exam_state, item.getExamStateName())
                .setText(R.id.yd_tk2_id_exam_time, item.getStartTime() + " 至 " + item.getEndTime())
                .setText(R.id.yd_tk2_id_exam_score, item.getScore() == null ? "未出分"
                        : "得分：" + DateUtil.getScoreFormat(item.getScore()) + "分");
        // The listener is set at each bind, so a reused row always opens the record it currently
        // shows.
        helper.itemView.setOnClickListener(v -> YdTk2ExamIntroduceActivity.start(v.getContext(), item));
    }
}
