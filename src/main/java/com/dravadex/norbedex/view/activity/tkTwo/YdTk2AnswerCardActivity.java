package com.dravadex.norbedex.view.activity.tkTwo;

import android.os.Bundle;

import cn.hungbot.mingdegk.edu.R;

import com.dravadex.norbedex.view.activity.base.BaseActivity;

/**
 * 答题卡: shows the answer card view over the answering screen; its close button goes back.
 */
public class YdTk2AnswerCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_activity_answer_card);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
    }
}
