/*
 * Full-screen host for a training plan list fragment. onCreate reads the category code, the
 * category id and an optional title from the intent extras and passes them to the fragment. When
 * the title is empty, the trainingplan string resource is used instead. createComponent injects
 * the database session and the network manager, which the MenuBarTab getters hand out. Pressing
 * back posts an event asking the main screen to show its bottom bar again.
 */
package com.dravadex.norbedex.view.activity.trainingplan;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.norbedex.edu.YunApplation;
import com.norbedex.edu.util.BundleUtil;
import com.norbedex.edu.view.event.CourseVisibleMainActivityBottomBarEvent;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseStatusBarDarkFontActivity;
import com.dravadex.norbedex.view.fragment.component.MenuBarTab;
import com.dravadex.norbedex.view.fragment.trainingplan.TrainingPlanListFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 培训计划列表
 */

public class TrainingPlanListActivity extends BaseStatusBarDarkFontActivity implements MenuBarTab {

    public static final String KEY_CATEGORIEID = "categorieId";

    public static final String KEY_CATEGORYCODE = "categoryCode";

    public static final int REQUEST_CODE = 1000;

    public static final int RESULT_CODE = 1001;

    private TrainingPlanListFragment mFragment;

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    static String YDHXSTRING = "Example Co.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String categoryCode = BundleUtil.getStringFormBundle(extras, KEY_CATEGORYCODE);
        int categorieId = BundleUtil.getIntFormBundle(extras, KEY_CATEGORIEID);
        String title = BundleUtil.getStringFormBundle(extras, "homeTabTitle");
        mFragment = TrainingPlanListFragment.newInstance(categoryCode, categorieId,
                CheckUtil.isEmpty(title)?getResources().getString(R.string.trainingplan):title);

        // After recreation the fragment manager restores the earlier fragment into
        // android.R.id.content, so adding only on a fresh start avoids stacking a second copy;
        // mFragment is still rebuilt every time.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, mFragment)
                    .commit();
        }
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        // Fills mDaoSession and mNetManager, which getDaoSession and getNetManager return; they
        // are null until this runs.
        YunApplation yunApplation = (YunApplation) getApplication();
        yunApplation.getAppComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public NetManager getNetManager() {
        return mNetManager;
    }

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Posted before super handles the key, so subscribers hear of the back press whatever
            // the base class then does with it.
            EventBus.getDefault().post(new CourseVisibleMainActivityBottomBarEvent(View.VISIBLE));
        }
        return super.onKeyDown(keyCode, event);
    }
}
