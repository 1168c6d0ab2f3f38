/*
 * Fills the NetManager, DaoSession and ShowPresenter fields of a ShowActivity. The providers are
 * stored at construction, either directly or through create, and are read only when injectMembers
 * runs. injectMembers takes one value from each provider in order and hands it to a static method
 * that assigns one field. ShowActivity.onCreate reads mDaoSession and mPresenter, so injection has
 * to happen before that code runs.
 */
package com.dravadex.norbedex.view.activity.home;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.presenter.ShowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowActivity_MembersInjector implements MembersInjector<ShowActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<ShowPresenter> mPresenterProvider;

  public ShowActivity_MembersInjector(
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<ShowPresenter> mPresenterProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowActivity> create(
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<ShowPresenter> mPresenterProvider) {
    return new ShowActivity_MembersInjector(
        mNetManagerProvider, mDaoSessionProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowActivity instance) {
    // Each provider is queried once per call, so injecting the same activity twice overwrites the
    // fields with new get() results.
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMNetManager(ShowActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(ShowActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMPresenter(ShowActivity instance, ShowPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
