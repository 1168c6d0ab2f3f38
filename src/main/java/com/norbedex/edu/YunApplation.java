package com.norbedex.edu;

import android.app.Application;
import android.content.Context;

import com.bokecc.ccdocview.CCDocInteractSDK;

import com.dravadex.norbedex.basemodule.BaseModuleApplication;
import com.dravadex.norbedex.basemodule.router.ARouterUtils;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.database.dao.DaoMaster;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.norbedex.edu.data.database.YunduoOpenHelper;

/**
 * The app's Application: opens the local database, builds the Dagger component and starts the
 * router, the toasts and the live classroom's document SDK.
 */
public class YunApplation extends Application {
    public static Context context;
    /** Set when the splash image is tapped. */
    public static boolean isClick;
    /** The school's WeChat app id, set by the login screen from the register configuration. */
    public static String appId;
    private static YunApplation yunApplation;
    private DaoSession mDaoSession;
    private AppComponent appComponent;

    public static YunApplation getYunApplation() {
        return yunApplation;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        yunApplation = this;
        context = getApplicationContext();
        BaseModuleApplication.getInstance().init(this);
        // utilcodex starts from its own provider in a merged manifest; here the app starts it.
        com.blankj.utilcode.util.Utils.init(this);
        YDToastUtil.init(this);
        mDaoSession = new DaoMaster(new YunduoOpenHelper(this).getWritableDb()).newSession();
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        ARouterUtils.init(this);
        // The live classroom's document SDK.
        CCDocInteractSDK.getInstance().init(this);
    }

    public DaoSession getMDaoSession() {
        return mDaoSession;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
