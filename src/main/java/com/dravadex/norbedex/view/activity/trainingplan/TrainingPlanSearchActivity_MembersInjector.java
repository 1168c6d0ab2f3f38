/*
 * Supplies the DaoSession and NetManager fields of TrainingPlanSearchActivity. Each injectMembers
 * call fetches one value from each provider and writes it straight into the activity's
 * package-private fields through the static helpers. The search screen's history queries have
 * their session only after injection has run.
 */
package com.dravadex.norbedex.view.activity.trainingplan;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingPlanSearchActivity_MembersInjector implements MembersInjector<TrainingPlanSearchActivity> {
  private final Provider<DaoSession> mDaoSessionProvider;

  private final Provider<NetManager> mNetManagerProvider;

  public TrainingPlanSearchActivity_MembersInjector(Provider<DaoSession> mDaoSessionProvider,
      Provider<NetManager> mNetManagerProvider) {
    this.mDaoSessionProvider = mDaoSessionProvider;
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<TrainingPlanSearchActivity> create(
      Provider<DaoSession> mDaoSessionProvider, Provider<NetManager> mNetManagerProvider) {
    return new TrainingPlanSearchActivity_MembersInjector(mDaoSessionProvider, mNetManagerProvider);
  }

  @Override
  public void injectMembers(TrainingPlanSearchActivity instance) {
    // The provider decides whether get returns a shared or a new object; this class only forwards
    // what it receives.
    injectMDaoSession(instance, mDaoSessionProvider.get());
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMDaoSession(TrainingPlanSearchActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }

  public static void injectMNetManager(TrainingPlanSearchActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
