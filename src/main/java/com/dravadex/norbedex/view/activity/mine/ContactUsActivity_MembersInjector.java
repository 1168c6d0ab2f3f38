/*
 * Assigns ContactUsActivity's two @Inject fields, the NetManager and the contact-info presenter,
 * from the providers it is built with. injectMembers asks each provider for a value on every call,
 * network manager first, and writes it straight into the package-private field. The static inject
 * methods set one field each and can be called on their own.
 */
package com.dravadex.norbedex.view.activity.mine;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.view.activity.component.ContactInfoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsActivity_MembersInjector implements MembersInjector<ContactUsActivity> {
  private final Provider<NetManager> mNetManagerProvider;

  private final Provider<ContactInfoContract.Presenter> mPresenterProvider;

  public ContactUsActivity_MembersInjector(Provider<NetManager> mNetManagerProvider,
      Provider<ContactInfoContract.Presenter> mPresenterProvider) {
    this.mNetManagerProvider = mNetManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactUsActivity> create(Provider<NetManager> mNetManagerProvider,
      Provider<ContactInfoContract.Presenter> mPresenterProvider) {
    return new ContactUsActivity_MembersInjector(mNetManagerProvider, mPresenterProvider);
  }

  /**
   * Each call asks the providers again, so whether instances are shared depends on how they are
   * scoped.
   */
  @Override
  public void injectMembers(ContactUsActivity instance) {
    injectMNetManager(instance, mNetManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMNetManager(ContactUsActivity instance, NetManager mNetManager) {
    instance.mNetManager = mNetManager;
  }

  public static void injectMPresenter(ContactUsActivity instance, ContactInfoContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
