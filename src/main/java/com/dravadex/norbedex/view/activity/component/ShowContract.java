package com.dravadex.norbedex.view.activity.component;

import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.norbedex.edu.base.BasePresenter;

/**
 * The splash: the view shows the stored ad; the presenter loads the school's start configuration
 * and opens the next screen.
 */
public interface ShowContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * Loads and stores the start configuration, then opens the next screen.
         *
         * @param fromSchoolLogin the school was just chosen by the user, so no school choice follows
         * @param keepSplash      the splash stays up for its display time before moving on
         * @param refreshOnly     only the stored configuration is refreshed; no screen opens
         * @param requestCode     handed to the next screen when it is opened for a result (0: none)
         */
        void toNeedMain(boolean fromSchoolLogin, boolean keepSplash, boolean refreshOnly, int requestCode);
    }

    interface View {
        void showAdImage();

        BaseActivity getBaseActivity();
    }
}
