/*
 * Sets PayNewActivity's mNetManager field from a Provider when Dagger injects the activity; create
 * is the factory entry point and injectMNetManager does the assignment for one given instance.
 */
package com.dravadex.norbedex.view.activity.pay;

import cn.hungbot.mingdegk.edu.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayNewActivity_MembersInjector implements MembersInjector<PayNewActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  public PayNewActivity_MembersInjector(Provider<NetManager> mNetManagerProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<PayNewActivity> create(Provider<NetManager> mNetManagerProvider) {
    return new PayNewActivity_MembersInjector(mNetManagerProvider);
  }

  @Override
  public void injectMembers(PayNewActivity instance) {
    // Each call asks the provider again, so whether instances are shared depends on that
    // provider's scope.
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMNetManager(PayNewActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
