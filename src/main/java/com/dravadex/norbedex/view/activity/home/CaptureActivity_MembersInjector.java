/*
 * Fills CaptureActivity's two @Inject fields for Dagger. injectMembers takes a NetManager and a
 * DaoSession from the providers passed to create or to the constructor, then writes them through
 * the static inject methods.
 */
package com.dravadex.norbedex.view.activity.home;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptureActivity_MembersInjector implements MembersInjector<CaptureActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public CaptureActivity_MembersInjector(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<CaptureActivity> create(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    return new CaptureActivity_MembersInjector(mNetManagerProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(CaptureActivity instance) {
    // Fetches from each provider on every call, so each injected activity gets whatever its
    // providers return at that moment.
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  /**
   * Writes the package-private field directly, which requires this injector to sit in
   * CaptureActivity's package.
   */
  public static void injectMNetManager(CaptureActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(CaptureActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
