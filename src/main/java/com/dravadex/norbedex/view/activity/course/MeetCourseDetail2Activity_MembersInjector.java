/*
 * Copies a DaoSession and a NetManager into MeetCourseDetail2Activity's fields, each taken from
 * its own Provider. injectMembers calls the two static setters in order and calls get on each
 * provider every time it runs. The setters write the fields directly, which needs them to be
 * visible from this package.
 */
package com.dravadex.norbedex.view.activity.course;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetCourseDetail2Activity_MembersInjector implements MembersInjector<MeetCourseDetail2Activity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public MeetCourseDetail2Activity_MembersInjector(Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<MeetCourseDetail2Activity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new MeetCourseDetail2Activity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(MeetCourseDetail2Activity instance) {
    // A new get call is made on every injection, so any reuse of an instance depends only on the
    // provider's scope.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(MeetCourseDetail2Activity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(MeetCourseDetail2Activity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
