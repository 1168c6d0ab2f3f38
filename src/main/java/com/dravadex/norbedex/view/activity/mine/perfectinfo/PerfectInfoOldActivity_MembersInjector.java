/*
 * Assigns a PerfectInfoOldActivity's presenter, DaoSession and NetManager fields from three Dagger
 * providers. create() wraps the providers. injectMembers() asks each provider for one instance, in
 * the order presenter, session, network manager. The static inject methods also allow each field
 * to be set on its own.
 */
package com.dravadex.norbedex.view.activity.mine.perfectinfo;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.presenter.PerfectInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PerfectInfoOldActivity_MembersInjector implements MembersInjector<PerfectInfoOldActivity> {
  private final Provider<PerfectInfoPresenter> mPresenterProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public PerfectInfoOldActivity_MembersInjector(
      Provider<PerfectInfoPresenter> mPresenterProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<PerfectInfoOldActivity> create(
      Provider<PerfectInfoPresenter> mPresenterProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    return new PerfectInfoOldActivity_MembersInjector(mPresenterProvider, mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(PerfectInfoOldActivity instance) {
    // Each call to injectMembers calls get() on every provider again, so the provider decides
    // whether the activity receives a shared or a new instance.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMPresenter(PerfectInfoOldActivity instance, PerfectInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDaoSession(PerfectInfoOldActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(PerfectInfoOldActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
