/*
 * Fills the four dependency fields of a SchoolScanLoginActivity from providers handed in at
 * construction. The constructor and create only store the providers, and nothing is fetched until
 * injectMembers runs. It calls get() on each provider in a fixed order and passes each value to a
 * static method that assigns exactly one field. Those static methods can also be called alone to
 * set a single field.
 */
package com.dravadex.norbedex.view.activity.home;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.presenter.SchoolLoginPresenter;
import com.dravadex.norbedex.view.activity.presenter.ShowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolScanLoginActivity_MembersInjector implements MembersInjector<SchoolScanLoginActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<ShowPresenter> mPresenterProvider;

  private final Provider<SchoolLoginPresenter> schoolLoginPresenterProvider;

  public SchoolScanLoginActivity_MembersInjector(
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<ShowPresenter> mPresenterProvider,
      Provider<SchoolLoginPresenter> schoolLoginPresenterProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.schoolLoginPresenterProvider = schoolLoginPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor; the caller sees only the
   * MembersInjector interface.
   */
  public static MembersInjector<SchoolScanLoginActivity> create(
      Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider,
      Provider<ShowPresenter> mPresenterProvider,
      Provider<SchoolLoginPresenter> schoolLoginPresenterProvider) {
    return new SchoolScanLoginActivity_MembersInjector(
        mNetManagerProvider, mDaoSessionProvider, mPresenterProvider, schoolLoginPresenterProvider);
  }

  @Override
  public void injectMembers(SchoolScanLoginActivity instance) {
    // Each get() runs at injection time, so the activity receives whatever its provider yields at
    // that moment. These fields stay null until this method has run.
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectSchoolLoginPresenter(instance, schoolLoginPresenterProvider.get());
  }

  public static void injectMNetManager(SchoolScanLoginActivity instance, NetManager mNetManager) {
    // Assigns the field directly, so the field cannot be private to the activity. A null argument
    // simply leaves the field null.
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(SchoolScanLoginActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMPresenter(SchoolScanLoginActivity instance, ShowPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectSchoolLoginPresenter(
      SchoolScanLoginActivity instance, SchoolLoginPresenter schoolLoginPresenter) {
    instance.schoolLoginPresenter = schoolLoginPresenter;
  }
}
