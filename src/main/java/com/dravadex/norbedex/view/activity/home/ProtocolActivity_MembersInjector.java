/*
 * Sets ProtocolActivity's mNetManager from the provider given at construction. injectMembers takes
 * one value from the provider per call and passes it to the static setter, which writes the
 * package-visible field and can also be called on its own. create builds the same object as the
 * constructor.
 */
package com.dravadex.norbedex.view.activity.home;

import cn.hungbot.mingdegk.edu.net.NetManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProtocolActivity_MembersInjector implements MembersInjector<ProtocolActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  public ProtocolActivity_MembersInjector(Provider<NetManager> mNetManagerProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
  }

  public static MembersInjector<ProtocolActivity> create(Provider<NetManager> mNetManagerProvider) {
    return new ProtocolActivity_MembersInjector(mNetManagerProvider);
  }

  @Override
  public void injectMembers(ProtocolActivity instance) {
    injectMNetManager(instance, mNetManagerProvider.get());
  }

  public static void injectMNetManager(ProtocolActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }
}
