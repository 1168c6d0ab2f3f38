package com.dravadex.norbedex.view.activity.component;

import com.dravadex.norbedex.view.bean.ContactUsBean;
import com.norbedex.edu.base.BasePresenter;
import com.norbedex.edu.base.BaseView;
import com.norbedex.edu.net.subsciber.IProgressDialog;

/**
 * The settings screen: the school's contact channels, the cache, the log upload and logging out.
 */
public interface SettingContract {

    interface Presenter extends BasePresenter<View> {
        void getContactUs();

        /** The size of the app's cache, formatted for reading. */
        String getCacheSize();

        void clearCache();

        void uploadLog();

        void logout();
    }

    interface View extends BaseView<Presenter>, IProgressDialog {
        /** The switched-on channels; null when the school shows none. */
        void showContactUs(ContactUsBean contactUsBean);

        void showCacheSize(String size);

        void onUploadLog(boolean success, String msg);

        /** The stored user is gone: the screen goes back to login. */
        void onLogout();
    }
}
