/*
 * Copies a DaoSession and a NetManager from two providers into a MeetMainActivity's
 * package-private fields. injectMembers pulls one value from each provider per call and assigns it
 * through the static helpers, which callers can also invoke on their own.
 */
package com.dravadex.norbedex.view.activity.course;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetMainActivity_MembersInjector
    implements MembersInjector<MeetMainActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public MeetMainActivity_MembersInjector(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  /**
   * Equivalent to calling the constructor with the same two providers.
   */
  public static MembersInjector<MeetMainActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new MeetMainActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(MeetMainActivity instance) {
    // The providers are asked again on each call, so whether activities share instances depends on
    // the providers' scope.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(
      MeetMainActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(
      MeetMainActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
