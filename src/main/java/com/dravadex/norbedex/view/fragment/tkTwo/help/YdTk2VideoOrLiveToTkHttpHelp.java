/*
 * Asks the server for the after-class exercise of a lecture and hands back its lowerPractiseId
 * through a callback. getCourseAfterClassPractise builds the request from the saved token and user
 * id plus the lecture id and the course exercise id, and sends it without cache. It parses the
 * body into a result that wraps a JSON object and calls the callback only when the call succeeded
 * and the data holds lowerPractiseId; in any other case it shows the server's message as a toast.
 */
package com.dravadex.norbedex.view.fragment.tkTwo.help;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.CourseExerciseBean;
import com.norbedex.edu.net.response.bean.YunduoLecture;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;

/**
 * From a lecture or live lesson into the question bank: starts (or finds) the user's
 * after-class exercise of a lecture and hands on its id.
 */
public class YdTk2VideoOrLiveToTkHttpHelp {
    static String YDHXSTRING = "示例公司";

    /**
     * Called once with the exercise id, and only on a reply that passes every check.
     */
    public interface YunDuoVideoHttpHelpCoursePractiseSuccess {
        void successData(long lowerPractiseId);
    }

    public static void getCourseAfterClassPractise(YunduoLecture lecture, YunDuoVideoHttpHelpCoursePractiseSuccess success) {
        CourseExerciseBean exercise = lecture.getCourseExercise();
        JsonObject params = BasicBean.newInstance();
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        params.addProperty("lectureId", lecture.getId());
        // A lecture with no course exercise sends 0 as the exercise id.
        params.addProperty("courseExerciseId", exercise == null ? 0 : exercise.getId());
        NetManager.getApiData("course/afterClassPractise", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                // The data is kept as a plain JSON object, so only the one field has to be
                // present.
                YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
                });
                // All three checks must hold; e.g. a success whose data is {} still goes to the
                // else branch and shows getMsg.
                if (result.isSuccess() && result.getData() != null && result.getData().has("lowerPractiseId")) {
                    success.successData(result.getData().get("lowerPractiseId").getAsLong());
                } else {
                    // The toast uses the application context rather than a screen's.
                    YDToastUtil.showStringToast(YunApplation.context, result.getMsg());
                }
            }
        });
    }
}
