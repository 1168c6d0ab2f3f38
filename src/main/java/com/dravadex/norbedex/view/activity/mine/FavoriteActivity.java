/*
 * Hosts a favourite training-plan fragment in the favorite_content container and forwards taps on
 * the toolbar's option entry to it. The fragment is built with this activity as both its context
 * and its CallBack, together with the injected network and database handles, so it can show or
 * hide the option entry through initOptionViewible. Injection must have filled mNetManager and
 * mDaoSession before onCreate builds the fragment.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.norbedex.edu.YunApplation;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseStatusBarDarkFontActivity;
import com.dravadex.norbedex.view.fragment.mine.CallBack;
import com.dravadex.norbedex.view.fragment.mine.FavoriteBaseFragment;
import com.dravadex.norbedex.view.fragment.mine.FavoriteTrainingPlanFragment;
import com.dravadex.norbedex.view.fragment.mine.Mode;

import javax.inject.Inject;

/**
 * 我的收藏: the user's favourite training plans, with an option entry that shows only while
 * there is something in the list.
 */
public class FavoriteActivity extends BaseStatusBarDarkFontActivity implements CallBack {
    public static final String PATH = "/yd/FavoriteActivity";

    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    private TextView mOption;
    private FavoriteBaseFragment mFragment;

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        findViewById(R.id.favorite_back).setOnClickListener(v -> finish());
        mOption = findViewById(R.id.favorite_option);
        // The injected fields are read here, so createComponent has to run before this line.
        mFragment = FavoriteTrainingPlanFragment.newInstance(this, Mode.NORMAL, mNetManager, mDaoSession, this);
        mOption.setOnClickListener(v -> mFragment.option());
        // replace removes whatever fragment the container already holds, so running onCreate again
        // still leaves one fragment in it.
        getSupportFragmentManager().beginTransaction().replace(R.id.favorite_content, mFragment).commit();
    }

    /** Shows (VISIBLE) or hides (INVISIBLE) the option entry. */
    public void initOptionViewible(int visibility) {
        mOption.setVisibility(visibility);
    }
}
