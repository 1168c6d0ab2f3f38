/*
 * Fills VipAreaMoreActivity's two injected fields, mNetManager and mDaoSession. injectMembers
 * takes one value from each provider per call, the network manager first, and assigns them through
 * the static inject methods. Those methods can also be called one at a time. create only wraps the
 * two providers in a new injector.
 */
package com.dravadex.norbedex.view.activity.mine;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipAreaMoreActivity_MembersInjector implements MembersInjector<VipAreaMoreActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  /**
   * The providers are stored as given and read only in injectMembers, so the values are resolved
   * at injection time rather than at construction.
   */
  public VipAreaMoreActivity_MembersInjector(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<VipAreaMoreActivity> create(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    return new VipAreaMoreActivity_MembersInjector(mNetManagerProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(VipAreaMoreActivity instance) {
    // Each call to injectMembers asks each provider again, so the injected values are whatever the
    // providers return at that moment.
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMNetManager(VipAreaMoreActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(VipAreaMoreActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
