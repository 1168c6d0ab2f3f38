/*
 * Dagger members injector for PayStep1Activity. injectMembers asks the provider for a NetManager
 * on each call and passes it to injectMNetManager. That helper assigns the activity's mNetManager
 * field directly, so the field cannot be private.
 */
package com.dravadex.norbedex.view.activity.pay;

import cn.hungbot.mingdegk.edu.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayStep1Activity_MembersInjector implements MembersInjector<PayStep1Activity> {
  private final Provider<NetManager> mNetManagerProvider;

  public PayStep1Activity_MembersInjector(Provider<NetManager> mNetManagerProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<PayStep1Activity> create(Provider<NetManager> mNetManagerProvider) {
    return new PayStep1Activity_MembersInjector(mNetManagerProvider);
  }

  @Override
  public void injectMembers(PayStep1Activity instance) {
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMNetManager(PayStep1Activity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
