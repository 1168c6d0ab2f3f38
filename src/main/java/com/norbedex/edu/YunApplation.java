package com.norbedex.edu;

import android.app.Application;
import android.content.Context;

import com.dravadex.norbedex.database.dao.DaoMaster;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.norbedex.edu.data.database.YunduoOpenHelper;

/**
 * The app's Application: sets up what the app needs at launch.
 */
public class YunApplation extends Application {
    public static Context context;
    /** Set when the splash image is tapped. */
    public static boolean isClick;
    public static String appId;
    private static YunApplation yunApplation;
    private DaoSession mDaoSession;

    public static YunApplation getYunApplation() {
        return yunApplation;
    }

    /** The main database's session, opened (and upgraded) through YunduoOpenHelper on first use. */
    public DaoSession getMDaoSession() {
        if (mDaoSession == null) {
            mDaoSession = new DaoMaster(new YunduoOpenHelper(this).getWritableDb()).newSession();
        }
        return mDaoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        yunApplation = this;
        context = getApplicationContext();
    }
}
