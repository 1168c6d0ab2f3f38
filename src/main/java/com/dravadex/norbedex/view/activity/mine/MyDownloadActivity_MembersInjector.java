/*
 * Hands MyDownloadActivity its DaoSession. injectMembers takes one value from the provider on each
 * call and writes it into the activity's mDaoSession field through the static injectMDaoSession,
 * which a caller already holding a session can also use on its own.
 */
package com.dravadex.norbedex.view.activity.mine;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDownloadActivity_MembersInjector implements MembersInjector<MyDownloadActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  /**
   * The provider is stored as given and is read only inside injectMembers, so the session is
   * resolved when injection happens, not here.
   */
  public MyDownloadActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<MyDownloadActivity> create(Provider<DaoSession> mDaoSessionProvider) {
    return new MyDownloadActivity_MembersInjector(mDaoSessionProvider);
  }

  @Override
  public void injectMembers(MyDownloadActivity instance) {
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMDaoSession(MyDownloadActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
