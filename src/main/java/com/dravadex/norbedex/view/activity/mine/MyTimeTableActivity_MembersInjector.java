/*
 * Puts a DaoSession and a NetManager into MyTimeTableActivity's @Inject fields. Each injectMembers
 * call takes a fresh value from both Providers and passes it to the static setters, which assign
 * the package-visible fields directly. Injection must finish before initView runs, because
 * initView uses both values.
 */
package com.dravadex.norbedex.view.activity.mine;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTimeTableActivity_MembersInjector implements MembersInjector<MyTimeTableActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public MyTimeTableActivity_MembersInjector(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<MyTimeTableActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new MyTimeTableActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(MyTimeTableActivity instance) {
    // DaoSession is set before NetManager. Neither setter reads the other field.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(MyTimeTableActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(MyTimeTableActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
