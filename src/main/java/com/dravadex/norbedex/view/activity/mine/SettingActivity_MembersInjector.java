/*
 * Assigns a SettingActivity's three injectable fields (presenter, DaoSession and NetManager) from
 * Dagger providers. injectMembers pulls one value from each provider and hands it to a static
 * setter, which writes straight into the activity's field. That direct write works only because
 * those fields are reachable from this package.
 */
package com.dravadex.norbedex.view.activity.mine;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {

  private final Provider<SettingPresenter> mPresenterProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public SettingActivity_MembersInjector(
      Provider<SettingPresenter> mPresenterProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {

    this.mPresenterProvider = mPresenterProvider;

    this.mDaoSessionProvider = mDaoSessionProvider;

    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingPresenter> mPresenterProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {

    return new SettingActivity_MembersInjector(
        mPresenterProvider,
        mDaoSessionProvider,
        mNetManagerProvider
    );

  }

  /**
   * Calls each provider's get in the order presenter, DaoSession, NetManager, so any object those
   * providers create is obtained at this point rather than when the injector is constructed.
   */
  @Override
  public void injectMembers(SettingActivity instance) {

    injectMPresenter(instance, mPresenterProvider.get());

    injectMDaoSession(instance, mDaoSessionProvider.get());

    injectMNetManager(instance, mNetManagerProvider.get());

  }


  /**
   * The static setters let a caller set one field without the others; each overwrites the field
   * with whatever it is given, null included.
   */
  public static void injectMPresenter(SettingActivity instance, SettingPresenter mPresenter) {

    instance.mPresenter = mPresenter;

  }


  public static void injectMDaoSession(SettingActivity instance, DaoSession mDaoSession) {

    instance.mDaoSession = mDaoSession;

  }


  public static void injectMNetManager(SettingActivity instance, NetManager mNetManager) {

    instance.mNetManager = mNetManager;

  }

}
