/*
 * Sets the DaoSession, NetManager and RegisterPressenter fields of a LoginNewActivity from three
 * providers. create or the constructor stores the providers. injectMembers then asks each provider
 * for one value per call, in that order, and assigns it through the static helpers. Those helpers
 * can also be called on their own to set a single field.
 */
package com.dravadex.norbedex.view.activity.login;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.presenter.RegisterPressenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginNewActivity_MembersInjector implements MembersInjector<LoginNewActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<RegisterPressenter> mPresenterProvider;

  public LoginNewActivity_MembersInjector(
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<RegisterPressenter> mPresenterProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginNewActivity> create(
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider,
      Provider<RegisterPressenter> mPresenterProvider) {
    return new LoginNewActivity_MembersInjector(
        mDaoSessionProvider, mNetManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginNewActivity instance) {
    // Each call asks the providers again; whether the same objects come back depends on how each
    // provider is scoped.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private; the activity is in the same
   * package.
   */
  public static void injectMDaoSession(LoginNewActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(LoginNewActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMPresenter(LoginNewActivity instance, RegisterPressenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
