package com.norbedex.edu.data;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.BaseYunduoApi;
import com.norbedex.edu.net.response.bean.MsgCountBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.net.subsciber.IProgressDialog;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.view.event.EventShowDotEvent;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * The user's messages: deleting and reading one, the unread count (posted as EventShowDotEvent
 * for the "mine" tab's badge and the message list) and how a message's time is shown.
 */
public class MineSettingHelper {

    /** code 0: done; else the server's flag, or -1 when the request failed. */
    public interface ResultCallback {
        void onResult(int code);
    }

    public static void deleteMsg(IProgressDialog dialog, long id, ResultCallback callback) {
        msgAction("msg/deleteMsg", dialog, id, callback);
    }

    public static void readMsg(long id) {
        msgAction("msg/readMsg", null, id, null);
    }

    /** Marks every message read. */
    public static void readAllMsg(IProgressDialog dialog, ResultCallback callback) {
        msgAction("msg/readAllMsg", dialog, 0, callback);
    }

    private static void msgAction(String path, IProgressDialog dialog, long id, ResultCallback callback) {
        JsonObject params = BasicBean.newInstance();
        params.addProperty("token", Setting.getInstance().getToken());
        if (id > 0) {
            params.addProperty("id", id);
        }
        NetManager.postApiDataNoCache(path, params).subscribe(new YunduoProgressSubscriber<Response<String>>(dialog, dialog != null) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                BaseYunduoApi result = JsonUtil.json2Bean(response.body(), BaseYunduoApi.class);
                int code = result == null ? -1 : result.getFlag();
                if (code == 0) {
                    refreshMsgCount();
                }
                if (callback != null) {
                    callback.onResult(code);
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                if (callback != null) {
                    callback.onResult(-1);
                }
            }
        });
    }

    /** Asks for the unread count and posts it as EventShowDotEvent. Nothing when logged out. */
    public static void refreshMsgCount() {
        if (CheckUtil.isEmpty(Setting.getInstance().getToken())) {
            return;
        }
        JsonObject params = BasicBean.newInstance();
        params.addProperty("token", Setting.getInstance().getToken());
        NetManager.getApiData("msg/countMsg", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<MsgCountBean> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiResult<MsgCountBean>>() {
                        });
                if (result != null && result.isSuccess() && result.getData() != null) {
                    EventBus.getDefault().post(new EventShowDotEvent(result.getData().getUnRead()));
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                // A badge that cannot be refreshed keeps its count.
            }
        });
    }

    /**
     * Today "HH:mm", yesterday "昨天 HH:mm", earlier this year "MM-dd HH:mm", before that
     * "yyyy-MM-dd"; no date gives "".
     */
    public static String getMsgShowTime(Date date) {
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) - 1) {
            pattern = "昨天 HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
