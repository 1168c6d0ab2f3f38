/*
 * Fills BasicInfoActivity's mPresenter field under Dagger's MembersInjector contract.
 * injectMembers asks the provider for a presenter on each call and passes it to the static setter,
 * which writes the package-private field directly.
 */
package com.dravadex.norbedex.view.activity.base;

import com.dravadex.norbedex.view.activity.presenter.BasicInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasicInfoActivity_MembersInjector implements MembersInjector<BasicInfoActivity> {
  private final Provider<BasicInfoPresenter> mPresenterProvider;

  public BasicInfoActivity_MembersInjector(Provider<BasicInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BasicInfoActivity> create(Provider<BasicInfoPresenter> mPresenterProvider) {
    return new BasicInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasicInfoActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BasicInfoActivity instance, BasicInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
