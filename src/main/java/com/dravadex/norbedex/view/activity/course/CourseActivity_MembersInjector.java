/*
 * Fills CourseActivity's two injected fields under Dagger's MembersInjector contract.
 * injectMembers asks each provider for a value on every call, network manager first and DAO
 * session second. It hands each value to its static setter, which writes the package-private field
 * directly. The static create method only wraps the two providers in a new injector.
 */
package com.dravadex.norbedex.view.activity.course;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseActivity_MembersInjector implements MembersInjector<CourseActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public CourseActivity_MembersInjector(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<CourseActivity> create(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    return new CourseActivity_MembersInjector(mNetManagerProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(CourseActivity instance) {
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMNetManager(CourseActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(CourseActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
