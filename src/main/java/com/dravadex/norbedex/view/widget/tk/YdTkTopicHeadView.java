/*
 * Header bar for the topic screen. It requires a YdTk2TopicActivity as its context and binds a
 * timer, a timer container and four icon views from its layout. Construction inflates and binds,
 * then at once starts the timer in countdown mode with 100, so the countdown starts when the view
 * is created, not when a caller asks. stopExamTimer stops the timer and returns what the timer's
 * stopTimer reports.
 */
package com.dravadex.norbedex.view.widget.tk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hungbot.mingdegk.edu.R;

import com.dravadex.norbedex.view.activity.tkTwo.YdTk2TopicActivity;
import com.dravadex.norbedex.view.widget.MyChronometer;

public class YdTkTopicHeadView extends LinearLayout {

    static String YDHXSTRING = "示例在线教育";

    @BindView(R.id.exam_timer)
    MyChronometer mExamTimer;
    @BindView(R.id.yd_tk2_li_exam_timer)
    LinearLayout yd_tk2_li_exam_timer;
    @BindView(R.id.yd_tk2_answercard)
    ImageView yd_tk2_answercard;
    @BindView(R.id.yd_tk2_yichu)
    ImageView yd_tk2_yichu;
    @BindView(R.id.yd_tk2_collection)
    ImageView yd_tk2_collection;
    @BindView(R.id.yd_tk2_more)
    ImageView yd_tk2_more;

    YdTk2TopicActivity activity;

    public YdTkTopicHeadView(Context context) {
        this(context, null);
    }

    public YdTkTopicHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public YdTkTopicHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Throws ClassCastException unless the view is inflated with that activity as its context.
        activity = (YdTk2TopicActivity) context;
        ButterKnife.bind(this, inflate(context, R.layout.yd_tk2_topic_head_view, this));

        // Must come after binding, because it uses mExamTimer.
        initExamTimer(true,100);
    }


    public void initMenuViewByTopic(){

    }
    public void initMenuViewState(){

    }


    /**
     * 初始化考试计时器
     */
    private void initExamTimer(boolean isReduction, int complete) {
        // The mode is set before the timer starts, and the finish listener is registered only when
        // isReduction is true.
        mExamTimer.setTimerReduce(isReduction);
        mExamTimer.startTimer(complete);
        if (isReduction) {
            mExamTimer.setOnTimeReduceFinishListener(new MyChronometer.TimeReduceFinishListener() {
                @Override
                public void onTimeReduceFinish() {
                }
            });
        }
    }

    public int stopExamTimer() {
        // Returns the value from MyChronometer.stopTimer unchanged.
        return mExamTimer.stopTimer();
    }


}
