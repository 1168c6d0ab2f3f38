/*
 * Fills MeetTeacherTimeActivity's two injected fields, the API client and the database session,
 * from the providers it was built with. Each injectMembers call takes one value from each provider
 * and passes it to a static setter, which writes the package-private field directly and so has to
 * live in the activity's package.
 */
package com.dravadex.norbedex.view.activity.course;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetTeacherTimeActivity_MembersInjector implements MembersInjector<MeetTeacherTimeActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public MeetTeacherTimeActivity_MembersInjector(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  /**
   * Factory form of the constructor, taking the same two providers in the same order.
   */
  public static MembersInjector<MeetTeacherTimeActivity> create(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    return new MeetTeacherTimeActivity_MembersInjector(mNetManagerProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(MeetTeacherTimeActivity instance) {
    // The order of the two calls does not matter, since each sets an independent field.
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMNetManager(MeetTeacherTimeActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(MeetTeacherTimeActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
