/*
 * Shows one Q&A question. onCreate picks the title from KEY_TYPE, wires up the answer list and
 * calls load, which posts the token and KEY_QUESTION_ID to qa/queryQuestionDetail. On a usable
 * reply, the question title fills the headline and the answers replace the adapter's rows; any
 * other reply goes to noticeError. The answer rows prefix the current user's own answers, found by
 * comparing user ids with Setting.
 */
package com.dravadex.norbedex.view.activity.qa;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.google.gson.JsonObject;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.bean.MyAnswerBean;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * A question and its answers, the user's own marked. Type 2 is a question asked under a course,
 * type 3 one of the open Q&amp;A (ModeController.qa2QaDetailActivity).
 */
public class QaDetailActivity extends BaseActivity {
    public static final String KEY_TYPE = "qa_type";
    public static final String KEY_IS_MY = "qa_is_my";
    public static final String KEY_QUESTION_ID = "qa_question_id";
    public static final String KEY_COURSE_ID = "qa_course_id";
    public static final String KEY_LESSON_ID = "qa_lesson_id";

    private TextView headline;
    private AnswerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below. The title then reads KEY_TYPE with
        // default 3, so a missing extra gets the general detail title, not the course one.
        setContentView(R.layout.activity_qa_detail);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getIntExtra(KEY_TYPE, 3) == 2
                ? R.string.mine2_qa_course_detail : R.string.mine2_qa_detail);
        ((Button) findViewById(R.id.toolbar_left)).setOnClickListener(v -> finish());
        headline = findViewById(R.id.tv_headline);
        RecyclerView list = findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnswerAdapter();
        list.setAdapter(adapter);
        // load runs last because its callback writes to headline and adapter, and both are
        // assigned just above.
        load();
    }

    private void load() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance().getToken());
        // A missing extra sends questionId 0.
        params.addProperty("questionId", getIntent().getIntExtra(KEY_QUESTION_ID, 0));
        NetManager.getApiData("qa/queryQuestionDetail", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // The body is parsed here through a TypeToken, because the subscriber
                        // hands over the raw Response<String> rather than a bean.
                        YunduoApiResult<MyAnswerBean.DataBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<MyAnswerBean.DataBean>>() {});
                        // A reply that does not parse, reports failure or has no data stops here;
                        // its message is passed on when there is one, otherwise null.
                        if (result == null || !result.isSuccess() || result.getData() == null) {
                            noticeError(result == null ? null : result.getMsg());
                            return;
                        }
                        MyAnswerBean.DataBean question = result.getData();
                        headline.setText(question.getQuestionTitle());
                        adapter.setNewData(question.getOneAnswers());
                    }
                });
    }

    private static class AnswerAdapter extends BaseQuickAdapter<MyAnswerBean.DataBean.OneAnswersBean, BaseViewHolder> {
        AnswerAdapter() {
            super(R.layout.item_qa_answer, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyAnswerBean.DataBean.OneAnswersBean item) {
            // A row counts as the reader's own when its user id equals the signed-in user id held
            // by Setting, and only those rows get the prefix.
            boolean mine = item.getUserId() == Setting.getInstance().getUserId();
            helper.setText(R.id.tv_my_answer, (mine ? "[我的回答] " : "") + item.getAnswerDesc())
                    .setText(R.id.tv_admire, item.getTimes());
        }
    }
}
