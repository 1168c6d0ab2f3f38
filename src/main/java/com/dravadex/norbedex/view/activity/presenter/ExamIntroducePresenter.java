/*
 * Runs the exam introduction screen in four steps. checkExamStatus loads the exam and its state,
 * and checkExamCondition decides between buying, the agreement and generating questions.
 * toCreateGeneratingExam creates the exam record and hands its id back to the view, and
 * toGeneratingExam opens the answering screen on that record. The view is set by takeView and
 * cleared by dropView. Replies that arrive after dropView change nothing, because each handler
 * checks for a null view. Each request still reads mView.getBaseActivity() when it is sent, so
 * every call needs takeView to have run first.
 */
package com.dravadex.norbedex.view.activity.presenter;

import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.component.ExamIntroduceContract;
import com.dravadex.norbedex.view.activity.tkTwo.myexam.YdTk2MyExamActivity;
import com.dravadex.norbedex.view.bean.Tk2LastExerciseBean;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.bean.ExamIntroduceBean;
import com.norbedex.edu.net.response.bean.FaceVerifyCommonCheckBean;
import com.norbedex.edu.net.subsciber.ApiTikuSubscriber;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseTypeEnum;

import java.util.Map;

import cn.hungbot.mingdegk.edu.net.NetManager;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;
import cn.hungbot.mingdegk.edu.net.UrlList;

/**
 * An exam's introduction: its state, what stands before starting it (buying, the agreement), its
 * record made from its paper, and the answering screen opened on that record.
 */
public class ExamIntroducePresenter implements ExamIntroduceContract.Presenter {
    /**
     * Shared path prefix of the exam endpoints here; the endpoint name is appended to it, as in
     * EXAM + "checkExamStatus".
     */
    private static final String EXAM = "question/api/v1/front/exam/";
    private ExamIntroduceContract.View mView;

    @Override
    public void takeView(ExamIntroduceContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    /**
     * GET parameters shared by the status and condition checks: BasicBean's base map plus examId,
     * and paperId as decimal text (42 becomes "42").
     */
    private static Map<String, String> examMap(String examId, long paperId) {
        Map<String, String> map = BasicBean.getBaseMap();
        map.put("examId", examId);
        map.put("paperId", String.valueOf(paperId));
        return map;
    }

    @Override
    public void checkExamStatus(String examId, long paperId) {
        NetTikuManager.getApiDataNoCache(EXAM + "checkExamStatus", examMap(examId, paperId))
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mView.getBaseActivity()) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // The body is parsed into the bean before the view check; success is
                        // carried inside the body, not by the HTTP result.
                        ExamIntroduceBean bean = JsonUtil.json2Bean(response.body(), new TypeToken<ExamIntroduceBean>() {
                        });
                        if (mView == null) {
                            return;
                        }
                        // Only the code "1" counts as success; any other code, null included,
                        // shows the server's message and leaves the screen unchanged.
                        if (!"1".equals(bean.getCode())) {
                            mView.noticeError(bean.getMessage());
                            return;
                        }
                        // The whole bean goes to the view first, then the state taken from its
                        // data.
                        mView.initExam(bean);
                        mView.initExamState(bean.getData().getExamState());
                    }
                });
    }

    /** Buying comes first, then the agreement; with both met the exam goes on to be generated. */
    @Override
    public void checkExamCondition(String examId, int examType, ExamIntroduceBean.DataBean dataBean) {
        // The condition check adds examType to the shared map; paperId comes from the exam data
        // loaded by checkExamStatus.
        Map<String, String> map = examMap(examId, dataBean.getPaperId());
        map.put("examType", String.valueOf(examType));
        NetTikuManager.getApiDataNoCache(EXAM + "checkExamCondition", map)
                .subscribe(new ApiTikuSubscriber<JsonObject>(mView.getBaseActivity()) {
                    @Override
                    protected void onHandleSuccess(JsonObject data) {
                        if (mView == null) {
                            return;
                        }
                        // needBuy is tested first, so a reply with both flags true only sends the
                        // user to buy; questions are generated only when both flags are false.
                        if (data.get("needBuy").getAsBoolean()) {
                            mView.toBuy();
                        } else if (data.get("needProtocol").getAsBoolean()) {
                            mView.toCheckProtocol();
                        } else {
                            mView.generatingQuestion();
                        }
                    }
                });
    }

    @Override
    public void toCreateGeneratingExam(String examId, int examType, long paperId) {
        // Unlike the checks, the record is created by a JSON POST to the full API URL, with no
        // cache, so a reply is never served from a cache.
        JsonObject params = BasicBean.newInstance();
        params.addProperty("examId", examId);
        params.addProperty("examType", examType);
        params.addProperty("paperId", paperId);
        NetManager.postApiDataWithAllUrl(UrlList.getApiUrl(EXAM + "createExamRecord"), params, CacheMode.NO_CACHE)
                .subscribe(new ApiTikuSubscriber<Tk2LastExerciseBean>(mView.getBaseActivity()) {
                    @Override
                    protected void onHandleSuccess(Tk2LastExerciseBean data) {
                        // Only the id of the returned record is used; it goes to the view as the
                        // record id.
                        if (mView != null) {
                            mView.initRecordId(data.getId());
                        }
                    }
                });
    }

    /** Back to 我的考试, with the record opened above it: handing in ends there. */
    @Override
    public void toGeneratingExam(FaceVerifyCommonCheckBean faceVerifyCommonCheckBean, String examId, int examType,
                                 long paperId, long recordId) {
        // The my-exam list is started first so that the answering screen, started next, sits above
        // it.
        BaseActivity activity = mView.getBaseActivity();
        YdTk2MyExamActivity.startTop(activity);
        // The answering screen opens in paper-exercise mode on the given record id.
        ModeController.startYdTk2TopicActivityActivity(activity, YdTk2ExerciseTypeEnum.PAPER_EXERCISE, recordId);
    }
}
