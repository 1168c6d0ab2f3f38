/*
 * Dagger member injector for MyCouponActivity: it holds providers for NetManager and DaoSession,
 * and injectMembers pulls one instance from each and writes it straight into the activity's
 * fields. The static injectors write those package-visible fields directly, so these fields must
 * not be made private.
 */
package com.dravadex.norbedex.view.activity.mine.myMoney;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCouponActivity_MembersInjector
    implements MembersInjector<MyCouponActivity> {
  /**
   * Supplies the NetManager; get() is called once for each injectMembers call.
   */
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public MyCouponActivity_MembersInjector(
      Provider<NetManager> mNetManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<MyCouponActivity> create(
      Provider<NetManager> mNetManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
    return new MyCouponActivity_MembersInjector(mNetManagerProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(MyCouponActivity instance) {
    // NetManager is written before DaoSession, but neither value depends on the other.
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMNetManager(MyCouponActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(MyCouponActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
