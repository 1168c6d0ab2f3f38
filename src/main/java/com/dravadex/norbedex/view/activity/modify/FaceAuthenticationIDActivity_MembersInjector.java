/*
 * Assigns the DaoSession field of FaceAuthenticationIDActivity from a Dagger provider, asking the
 * provider for an instance on each injectMembers call.
 */
package com.dravadex.norbedex.view.activity.modify;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FaceAuthenticationIDActivity_MembersInjector implements MembersInjector<FaceAuthenticationIDActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  public FaceAuthenticationIDActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<FaceAuthenticationIDActivity> create(
      Provider<DaoSession> mDaoSessionProvider) {
    return new FaceAuthenticationIDActivity_MembersInjector(mDaoSessionProvider);
  }

  @Override
  public void injectMembers(FaceAuthenticationIDActivity instance) {
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  // Static so that the field can be set directly without a provider, for example from a component.
  public static void injectMDaoSession(FaceAuthenticationIDActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
