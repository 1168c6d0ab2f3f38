/*
 * Sets FavoriteActivity's NetManager and DaoSession from two providers. injectMembers draws a
 * value from each provider on every call, network manager first, and hands it to the matching
 * static setter. The static setters can also be used alone to set a single field.
 */
package com.dravadex.norbedex.view.activity.mine;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector. The target fields are package-private so they can be assigned directly
 * from this class.
 */
public final class FavoriteActivity_MembersInjector implements MembersInjector<FavoriteActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public FavoriteActivity_MembersInjector(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<FavoriteActivity> create(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    return new FavoriteActivity_MembersInjector(mNetManagerProvider, mDaoSessionProvider);
  }

  /**
   * Provider.get runs once per field on each call.
   */
  @Override
  public void injectMembers(FavoriteActivity instance) {
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMNetManager(FavoriteActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(FavoriteActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
