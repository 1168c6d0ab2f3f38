/*
 * Copies a DaoSession and a NetManager into the activity's package-private fields, each taken from
 * its own Provider. injectMembers calls the two static setters in turn and calls get on each
 * provider every time it runs; the static setters can also be used one at a time.
 */
package com.dravadex.norbedex.view.activity.course;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMode5CourseOrCoursePkActivity_MembersInjector implements MembersInjector<HomeMode5CourseOrCoursePkActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public HomeMode5CourseOrCoursePkActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<HomeMode5CourseOrCoursePkActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new HomeMode5CourseOrCoursePkActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(HomeMode5CourseOrCoursePkActivity instance) {
    // get is called on each injection, so whether two activities share a session depends on the
    // provider's scope.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(HomeMode5CourseOrCoursePkActivity instance,
      DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(HomeMode5CourseOrCoursePkActivity instance,
      NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
