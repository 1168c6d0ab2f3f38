/*
 * Dagger injector for YdTk2MyExamActivity. It holds one provider per injected field. injectMembers
 * takes a value from each provider and writes it straight into the activity's package-visible
 * fields. The constructor and create only store the providers, so nothing is fetched until
 * injectMembers runs, and each injection asks the providers again. The static inject methods let a
 * single field be set on its own.
 */
package com.dravadex.norbedex.view.activity.tkTwo.myexam;

import cn.hungbot.mingdegk.edu.net.NetTikuManager;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YdTk2MyExamActivity_MembersInjector implements MembersInjector<YdTk2MyExamActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetTikuManager> mNetManagerProvider;

  public YdTk2MyExamActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider,
      Provider<NetTikuManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<YdTk2MyExamActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetTikuManager> mNetManagerProvider) {
    return new YdTk2MyExamActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(YdTk2MyExamActivity instance) {
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(YdTk2MyExamActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(YdTk2MyExamActivity instance, NetTikuManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
