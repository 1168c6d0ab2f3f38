package com.dravadex.norbedex.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.norbedex.view.activity.mine.myHomeWork.MyHomeWorkDetailActivity;
import com.dravadex.norbedex.view.activity.mine.myHomeWork.MyWorkToExaminationActivity;
import com.dravadex.norbedex.view.bean.MyWorkBean;
import com.dravadex.norbedex.view.bean.MyWorkDetailBean;

import java.util.List;

import cn.hungbot.mingdegk.edu.R;

/**
 * Rows of the homework list: the homework, its course, when it is due and, once reviewed, the
 * score. A tap opens the homework, an exam-type one on its exam screen.
 */
public class MyWorkFragmentAdapter extends BaseQuickAdapter<MyWorkBean.StudentHomeworkListBean, BaseViewHolder> {
    private final Activity activity;

    public MyWorkFragmentAdapter(List<MyWorkBean.StudentHomeworkListBean> data, Activity activity) {
        super(R.layout.item_my_work, data);
        this.activity = activity;
        setOnItemClickListener((adapter, view, position) -> {
            MyWorkBean.StudentHomeworkListBean item = getItem(position);
            Class<?> screen = item.getHomeworkType() == MyWorkDetailBean.TYPE_EXAM
                    ? MyWorkToExaminationActivity.class : MyHomeWorkDetailActivity.class;
            activity.startActivity(new Intent(activity, screen)
                    .putExtra(MyHomeWorkDetailActivity.HOMEWORK_ID, String.valueOf(item.getId())));
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWorkBean.StudentHomeworkListBean item) {
        helper.setText(R.id.tv_name, item.getHomeworkName())
                .setText(R.id.tv_course_name, item.getCourseName())
                .setText(R.id.tv_time, activity.getString(R.string.mine2_work_end_time, item.getEndTime()));
        // Only a reviewed homework has a score; the others hide the line.
        boolean scored = !TextUtils.isEmpty(item.getScore());
        helper.setGone(R.id.tv_score, scored);
        if (scored) {
            helper.setText(R.id.tv_score, activity.getString(R.string.mine2_work_score, item.getScore()));
        }
    }
}
