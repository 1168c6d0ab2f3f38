/*
 * Fills a MainActivity's two injected fields, mNetManager and mDaoSession, from the providers
 * given at construction. On each call, injectMembers asks each provider for a value, in that
 * order. It hands each value to a static setter that writes the package-visible field directly, so
 * the setters can also be called on their own. It must run before the activity reads either field.
 */
package com.dravadex.norbedex.view.activity.home;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public MainActivity_MembersInjector(
      Provider<NetManager> mNetManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NetManager> mNetManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
    return new MainActivity_MembersInjector(mNetManagerProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call takes a new get() from the provider; whether that object is new or shared depends
    // on the provider.
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMNetManager(MainActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(MainActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
