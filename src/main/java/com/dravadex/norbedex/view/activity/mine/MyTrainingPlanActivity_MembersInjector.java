/*
 * Puts a DaoSession into MyTrainingPlanActivity's @Inject field. Each injectMembers call takes one
 * value from the Provider and passes it to the static setter, which assigns the package-visible
 * field directly.
 */
package com.dravadex.norbedex.view.activity.mine;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTrainingPlanActivity_MembersInjector implements MembersInjector<MyTrainingPlanActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  public MyTrainingPlanActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<MyTrainingPlanActivity> create(
      Provider<DaoSession> mDaoSessionProvider) {
    return new MyTrainingPlanActivity_MembersInjector(mDaoSessionProvider);
  }

  @Override
  public void injectMembers(MyTrainingPlanActivity instance) {
    // This is the only dependency: DaoSession is injected here, and no other field is filled.
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMDaoSession(MyTrainingPlanActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
