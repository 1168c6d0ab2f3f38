/*
 * Fills VipAreaActivity's DaoSession and NetManager fields from Dagger providers. injectMembers
 * takes one value from each provider, DaoSession first, and writes it through a static setter that
 * assigns the package-visible field directly. Either setter can also be called alone to set a
 * single field.
 */
package com.dravadex.norbedex.view.activity.mine;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipAreaActivity_MembersInjector implements MembersInjector<VipAreaActivity> {

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public VipAreaActivity_MembersInjector(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {

    this.mDaoSessionProvider = mDaoSessionProvider;

    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<VipAreaActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {

    return new VipAreaActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  /**
   * Each call asks the providers again, so whether the activity receives a shared or a new
   * instance depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(VipAreaActivity instance) {

    injectMDaoSession(instance, mDaoSessionProvider.get());

    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(VipAreaActivity instance, DaoSession mDaoSession) {

    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(VipAreaActivity instance, NetManager mNetManager) {

    instance.mNetManager = mNetManager;
  }
}
