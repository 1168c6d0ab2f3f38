package com.dravadex.norbedex.view.activity.presenter;

import com.dravadex.norbedex.database.bean.Tk2UnLoginSubject;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.cache.CacheMode;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.DeviceInfoManager;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.ApiTikuSubscriber;

import java.io.File;
import java.util.Map;

import cn.hungbot.mingdegk.edu.net.NetManager;
import cn.hungbot.mingdegk.edu.net.UrlList;

/**
 * A guest's exercises: the server keeps them under this device's id and the local record's id.
 * Answers not yet sent wait in a file of the app's files directory named by the record id (a
 * JSON array of {questionId, answer}); submitCache sends them and removes the file.
 */
public class SubjectUnLoginPresenter {

    public interface SubjectUnLoginInterface {
        void submitCacheSuccess(long mUnLoginRecordId, Object obj);
    }

    /** The parameters that name a guest's record on the server. */
    public static Map<String, String> guestParams(Tk2UnLoginSubject subject) {
        Map<String, String> map = BasicBean.getBaseMap();
        map.put("uuid", DeviceInfoManager.getInstance(YunApplation.context).getUUID());
        map.put("subjectId", String.valueOf(subject.getSubjectId()));
        map.put("chapterId", String.valueOf(subject.getChapterId()));
        map.put("sectionId", String.valueOf(subject.getSectionId()));
        return map;
    }

    /** The file of the record's answers not yet sent. */
    public static File cacheFile(long recordId) {
        return new File(YunApplation.context.getFilesDir(), String.valueOf(recordId));
    }

    /**
     * Sends the cached answers of the guest's record; on success the file goes and the callback
     * hears of it with obj (the record), else the message is shown and the file stays.
     */
    public static void submitCache(BaseActivity activity, long recordId, String cacheAnswerStr, Object obj,
                                   SubjectUnLoginInterface callback) {
        JsonObject params = new JsonObject();
        if (obj instanceof Tk2UnLoginSubject) {
            for (Map.Entry<String, String> entry : guestParams((Tk2UnLoginSubject) obj).entrySet()) {
                params.addProperty(entry.getKey(), entry.getValue());
            }
        }
        params.add("answers", JsonParser.parseString(cacheAnswerStr));
        String url = UrlList.getApiUrl("question/v1/question/front/unlogin/records/" + recordId + "/answers");
        NetManager.postApiDataWithAllUrl(url, params, CacheMode.NO_CACHE)
                .subscribe(new ApiTikuSubscriber<Object>(activity) {
                    @Override
                    protected void onHandleSuccess(Object data) {
                        cacheFile(recordId).delete();
                        if (callback != null) {
                            callback.submitCacheSuccess(recordId, obj);
                        }
                    }
                });
    }
}
