/*
 * Serves the settings screen through separate actions, each of which calls back the view only if
 * one is still attached at that moment. Contact data goes from the server's answer through
 * toContactUs, which keeps only switched-on channels that have a value. The cache size and cache
 * clearing walk the app's cache directory recursively through size and delete. The report and
 * logout requests both carry the stored login token. Both outcomes of the logout request end in
 * clearUser.
 */
package com.dravadex.norbedex.view.activity.presenter;

import android.text.format.Formatter;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.component.SettingContract;
import com.dravadex.norbedex.view.bean.ContactUsBean;
import com.dravadex.norbedex.view.bean.ContactUsItemBean;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.BaseYunduoApi;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.view.event.LoginOutEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * Settings: the contact channels the school switches on (app/contactUs), the app's cache, the
 * device report (app/uploadLog) and logging out (user/logout; the stored user is cleared even
 * when the server can't be reached).
 */
public class SettingPresenter implements SettingContract.Presenter {
    private final NetManager mNetManager;
    private final DaoSession mDaoSession;
    private SettingContract.View mView;

    @Inject
    public SettingPresenter(NetManager netManager, DaoSession daoSession) {
        mNetManager = netManager;
        mDaoSession = daoSession;
    }

    @Override
    public void takeView(SettingContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void getContactUs() {
        NetManager.getApiDataFirstNet("app/contactUs", BasicBean.newInstanceIncludeMore(YunApplation.context))
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<List<ContactUsItemBean>> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<List<ContactUsItemBean>>>() {
                                });
                        // A parsed but unsuccessful answer does not call the view at all, whereas
                        // a request error (below) calls it with null.
                        if (mView != null && result != null && result.isSuccess()) {
                            mView.showContactUs(toContactUs(result.getData()));
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        if (mView != null) {
                            // null means there is nothing to show, the same value toContactUs
                            // returns when no channel is on.
                            mView.showContactUs(null);
                        }
                    }
                });
    }

    /** The switched-on channels by type (phone, QQ, WX, WeiBo); null when none is on. */
    static ContactUsBean toContactUs(List<ContactUsItemBean> items) {
        ContactUsBean bean = new ContactUsBean();
        if (items != null) {
            for (ContactUsItemBean item : items) {
                // A channel needs its switch on and a non-empty value; a skipped channel leaves
                // its field unset.
                if (!item.isOpenSwitch() || CheckUtil.isEmpty(item.getValue())) {
                    continue;
                }
                // Types match regardless of case, so "qq" and "QQ" both set QQ; a later item of
                // the same type overwrites an earlier one, and an unknown type matches no branch.
                String type = String.valueOf(item.getContactType());
                if (type.equalsIgnoreCase("phone")) {
                    bean.setPhone(item.getValue());
                } else if (type.equalsIgnoreCase("QQ")) {
                    bean.setQQ(item.getValue());
                } else if (type.equalsIgnoreCase("WX")) {
                    bean.setWX(item.getValue());
                } else if (type.equalsIgnoreCase("WeiBo")) {
                    bean.setWeiBo(item.getValue());
                }
            }
        }
        // Checked after the loop, so items that are all of unknown types still give null; one open
        // WX item gives a bean with only WX set.
        boolean any = bean.getPhone() != null || bean.getQQ() != null || bean.getWX() != null || bean.getWeiBo() != null;
        return any ? bean : null;
    }

    @Override
    public String getCacheSize() {
        // Turns the recursive byte total of the cache directory into a short, readable size.
        return Formatter.formatFileSize(YunApplation.context, size(YunApplation.context.getCacheDir()));
    }

    @Override
    public void clearCache() {
        // Empties the cache directory but keeps the directory itself; if listFiles returns null,
        // nothing is deleted.
        File[] files = YunApplation.context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
        if (mView != null) {
            // The size is measured again after deleting, so any entry that could not be deleted
            // still counts.
            mView.showCacheSize(getCacheSize());
        }
    }

    /**
     * Sums the lengths of every regular file below file; a missing path counts as 0, and so do the
     * contents of a directory that cannot be listed.
     */
    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    /**
     * Deletes depth first because File.delete removes only empty directories; for a plain file
     * listFiles gives null and only the file itself goes. The result of delete is not checked.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    @Override
    public void uploadLog() {
        JsonObject params = BasicBean.newInstance();
        params.addProperty("token", Setting.getInstance().getToken());
        // The device details from BasicBean.getMobileInfo go in as a nested object next to the
        // token.
        params.add("device", BasicBean.getMobileInfo());
        NetManager.postApiDataNoCache("app/uploadLog", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        BaseYunduoApi result = JsonUtil.json2Bean(response.body(), BaseYunduoApi.class);
                        // Any parsed answer, successful or not, goes to the view with the server's
                        // message; an unparsable body calls nothing.
                        if (mView != null && result != null) {
                            mView.onUploadLog(result.isSuccess(), result.getMsg());
                        }
                    }
                });
    }

    @Override
    public void logout() {
        JsonObject params = BasicBean.newInstance();
        params.addProperty("token", Setting.getInstance().getToken());
        NetManager.postApiDataNoCache("user/logout", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        clearUser();
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        // A request error ends in the same clearing as a success; super is not
                        // called here, so the base class's error handling does not run.
                        clearUser();
                    }
                });
    }

    /** Forgets the user here: the stored login and record go, and every screen hears of it. */
    void clearUser() {
        // The stored login is cleared before LoginOutEvent is posted, and the view is told last.
        Setting.getInstance().setToken(null);
        // -1 is the value used here for "no user".
        Setting.getInstance().setUserId(-1);
        // Deletes every locally stored user record, not only the current user's.
        mDaoSession.getUserInfoDao().deleteAll();
        EventBus.getDefault().post(new LoginOutEvent());
        if (mView != null) {
            mView.onLogout();
        }
    }
}
