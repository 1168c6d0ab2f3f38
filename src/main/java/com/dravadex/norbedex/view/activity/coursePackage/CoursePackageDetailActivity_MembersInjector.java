/*
 * Sets CoursePackageDetailActivity's injected API client and database session from two providers.
 * injectMembers asks each provider for one value per call and hands it to the matching static
 * setter; the setters assign the package-private fields directly, which is why they sit in the
 * activity's package.
 */
package com.dravadex.norbedex.view.activity.coursePackage;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursePackageDetailActivity_MembersInjector implements MembersInjector<CoursePackageDetailActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public CoursePackageDetailActivity_MembersInjector(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<CoursePackageDetailActivity> create(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    // Same as calling the constructor with the two providers in order.
    return new CoursePackageDetailActivity_MembersInjector(mNetManagerProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(CoursePackageDetailActivity instance) {
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMNetManager(CoursePackageDetailActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(CoursePackageDetailActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
