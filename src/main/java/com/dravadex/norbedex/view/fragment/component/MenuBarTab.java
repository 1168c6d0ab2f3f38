package com.dravadex.norbedex.view.fragment.component;

import com.dravadex.norbedex.database.dao.DaoSession;

import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * A screen that hosts a main-menu tab hands the tab its API client and database session.
 */
public interface MenuBarTab {
    NetManager getNetManager();

    DaoSession getDaoSession();
}
