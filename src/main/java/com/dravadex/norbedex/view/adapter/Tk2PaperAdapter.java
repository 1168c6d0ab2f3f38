/*
 * Binds each exercise paper to a list row. The paper's exercise status code decides the action
 * button label, whether the report button shows, and whether score and time show. Clicks on the
 * action and report buttons are passed, with the bound paper, to the hosting paper activity, which
 * decides what happens next.
 */
package com.dravadex.norbedex.view.adapter;

import android.view.View;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2PaperActivity;
import com.dravadex.norbedex.view.bean.Tk2PaperBean;

public class Tk2PaperAdapter extends BaseQuickAdapter<Tk2PaperBean, BaseViewHolder> {
    /**
     * Host activity that receives report and action clicks; the click handlers skip the call when
     * it is null.
     */
    YdTk2PaperActivity mActivity;
    static String YDHXSTRING = "示例企业";

    public Tk2PaperAdapter(YdTk2PaperActivity activity) {
        // No initial list is passed; every row uses the single paper item layout.
        super(R.layout.yd_tk2_paper_list_item, null);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Tk2PaperBean item) {
        TextView name = helper.getView(R.id.yd_tk2_id_paper_name);
        name.setText(item.getPaperName());
        TextView score = helper.getView(R.id.yd_tk2_id_paper_score);
        TextView time = helper.getView(R.id.yd_tk2_id_paper_time);
        final TextView report = helper.getView(R.id.yd_tk2_id_paper_report);
        TextView done = helper.getView(R.id.yd_tk2_id_paper_again);
        done.setBackground(DrawableUtils.getSolidDrawable(com.yunduo.video.R.color.blue, 14));
        // Both in-progress states, exercising and paused, share one layout: a continue label, the
        // score view reused to show an unfinished marker, and report and time hidden. Every branch
        // sets each view's visibility, so a recycled row never keeps the previous paper's state.
        if (YdTk2ExerciseSatusEnum.EXERCISING.getCode() == item.getExerciseStatusEnum()
                || YdTk2ExerciseSatusEnum.PAUSING.getCode() == item.getExerciseStatusEnum()) {
            done.setText("继续做题");
            report.setVisibility(View.GONE);
            score.setVisibility(View.VISIBLE);
            score.setText("未完成");
            time.setVisibility(View.GONE);
        } else if (YdTk2ExerciseSatusEnum.SUBMITTED.getCode() == item.getExerciseStatusEnum()) {
            done.setText("重新做题");
            report.setVisibility(View.VISIBLE);
            report.setBackground(DrawableUtils.getStrokeDrawable(com.yunduo.video.R.color.blue, 14));
            score.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
            score.setText("得分：" + DateUtil.getScoreFormat(item.getScore()) + "分");
            time.setText("用时：" + DateUtil.getCostTime(item.getCostTime()));
        } else {
            done.setText("开始做题");
            report.setVisibility(View.GONE);
            score.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind because rows are recycled; each new listener
        // captures the item now bound, so a click reports the paper the row currently shows.
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) {
                    mActivity.onClickReport(item);
                }
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) {
                    mActivity.onClickDone(item);
                }
            }
        });
    }


}
