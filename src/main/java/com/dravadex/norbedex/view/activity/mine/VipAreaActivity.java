/*
 * Hosts a VipAreaFragment as the activity's whole content and exposes the injected NetManager and
 * DaoSession to callers. onCreate builds the fragment from the homeTabTitle extra and places it in
 * the root content container. onResume then asks that fragment to show its back icon.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.os.Bundle;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.norbedex.edu.YunApplation;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.fragment.component.MenuBarTab;
import com.dravadex.norbedex.view.fragment.mine.VipAreaFragment;

import javax.inject.Inject;

public class VipAreaActivity extends BaseActivity implements MenuBarTab {
    static String YDHXSTRING = "Example Corp";
    private VipAreaFragment mFragment;

    @Inject
    NetManager mNetManager;

    @Inject
    DaoSession mDaoSession;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment = VipAreaFragment.newInstance(getIntent().getStringExtra("homeTabTitle"));
        // Replaces android.R.id.content directly, so no layout file is set, and a recreated
        // activity replaces whatever fragment is already there.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mFragment).commit();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on onCreate having assigned mFragment.
        mFragment.showBackIcon();
    }

    /**
     * Returns null until createComponent has injected the field.
     */
    @Override
    public NetManager getNetManager() {
        return mNetManager;
    }

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
