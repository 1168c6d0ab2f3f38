/*
 * Sets MyNewOrderActivity's two injected fields, mDaoSession and mNetManager. Each value comes
 * from its own Provider, which is asked each time injectMembers runs. The static setters let
 * callers assign one field directly without going through an instance of this class.
 */
package com.dravadex.norbedex.view.activity.mine;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyNewOrderActivity_MembersInjector implements MembersInjector<MyNewOrderActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public MyNewOrderActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<MyNewOrderActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new MyNewOrderActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(MyNewOrderActivity instance) {
    // Each provider.get() call is made when injection happens, so whether the activity gets a
    // shared instance or a new one depends on how the provider is scoped.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  /**
   * Plain field assignment. No null check is done, so a null from the provider is stored as given.
   */
  public static void injectMDaoSession(
      MyNewOrderActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(
      MyNewOrderActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
