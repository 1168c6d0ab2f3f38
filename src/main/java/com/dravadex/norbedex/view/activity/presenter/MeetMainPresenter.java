package com.dravadex.norbedex.view.activity.presenter;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.course.MeetMainActivity;

/**
 * Presenter of the booking screen; its pages and cart views load their own data through the
 * screen's session and network manager.
 */
public class MeetMainPresenter {
    static String YDHXSTRING = "示例公司";
    private final NetManager mNetManager;
    private final DaoSession mDaoSession;
    private final MeetMainActivity mView;

    public MeetMainPresenter(NetManager netManager, DaoSession daoSession, MeetMainActivity view) {
        mNetManager = netManager;
        mDaoSession = daoSession;
        mView = view;
    }
}
