/*
 * Sets the one DaoSession field of a SearchBranchSchoolActivity from a provider held since
 * construction. injectMembers takes one value per call and assigns it through the static
 * injectMDaoSession, which can also be used by itself.
 */
package com.dravadex.norbedex.view.activity.home;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchBranchSchoolActivity_MembersInjector implements MembersInjector<SearchBranchSchoolActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  public SearchBranchSchoolActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<SearchBranchSchoolActivity> create(
      Provider<DaoSession> mDaoSessionProvider) {
    return new SearchBranchSchoolActivity_MembersInjector(mDaoSessionProvider);
  }

  @Override
  public void injectMembers(SearchBranchSchoolActivity instance) {
    // getData reads this field in onCreate, so injection must run before that.
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMDaoSession(
      SearchBranchSchoolActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
