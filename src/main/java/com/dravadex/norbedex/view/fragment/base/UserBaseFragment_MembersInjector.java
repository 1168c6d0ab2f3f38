/*
 * Fills UserBaseFragment's three injected fields. The constructor and create both store the three
 * providers. injectMembers takes one object from each provider and writes them in order:
 * presenter, database session, API client. Whether each object is fresh or shared is decided by
 * the provider's binding, not here.
 */
package com.dravadex.norbedex.view.fragment.base;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.fragment.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserBaseFragment_MembersInjector implements MembersInjector<UserBaseFragment> {
  private final Provider<UserPresenter> mUserPresenterProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public UserBaseFragment_MembersInjector(
      Provider<UserPresenter> mUserPresenterProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.mUserPresenterProvider = mUserPresenterProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<UserBaseFragment> create(
      Provider<UserPresenter> mUserPresenterProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new UserBaseFragment_MembersInjector(mUserPresenterProvider, mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(UserBaseFragment instance) {
    // Each provider is asked once per injectMembers call, so injecting the same fragment twice
    // replaces all three fields.
    injectMUserPresenter(instance, mUserPresenterProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  /**
   * These static setters assign one field directly with no null check, so they can be called
   * without a provider.
   */
  public static void injectMUserPresenter(UserBaseFragment instance, UserPresenter mUserPresenter) {
    instance.mUserPresenter = mUserPresenter;
  }

  public static void injectMDaoSession(UserBaseFragment instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(UserBaseFragment instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
