/*
 * Injects the NetManager and DaoSession fields of LeaningCodeListActivity from two Dagger
 * providers. injectMembers draws one value from each provider and passes it to a static setter
 * that assigns the field directly. The setters are public, so other code can set a single field.
 * The activity reads the DaoSession in its init, so this injection must run before that.
 */
package com.dravadex.norbedex.view.activity.mine;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaningCodeListActivity_MembersInjector
    implements MembersInjector<LeaningCodeListActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<DaoSession> mDaoSessionProvider;

  public LeaningCodeListActivity_MembersInjector(Provider<NetManager> mNetManagerProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<LeaningCodeListActivity> create(
      Provider<NetManager> mNetManagerProvider, Provider<DaoSession> mDaoSessionProvider) {
    return new LeaningCodeListActivity_MembersInjector(mNetManagerProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(LeaningCodeListActivity instance) {
    // The order of these two calls does not change the result, since each writes a separate field.
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMDaoSession(instance, mDaoSessionProvider.get());
  }

  public static void injectMNetManager(
      LeaningCodeListActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMDaoSession(LeaningCodeListActivity instance, DaoSession mDaoSession) {
    instance.mDaoSession = mDaoSession;
  }
}
