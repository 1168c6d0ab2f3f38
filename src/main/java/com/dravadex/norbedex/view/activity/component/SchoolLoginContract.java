package com.dravadex.norbedex.view.activity.component;

import com.dravadex.norbedex.database.bean.School;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.norbedex.edu.base.BasePresenter;

/**
 * Choosing the school to log in to: from the company's schools, or by scanning the school's QR
 * code.
 */
public interface SchoolLoginContract {

    interface Presenter extends BasePresenter<View> {
        /** Makes one of the stored schools the app's school. */
        void chooseSchool(School school);

        /** Asks the server which school the scanned code names, and makes it the app's school. */
        void scanLogin(String qrCode);
    }

    interface View {
        /** The app's school is set: the screen moves on. */
        void onSchoolChosen();

        BaseActivity getBaseActivity();
    }
}
