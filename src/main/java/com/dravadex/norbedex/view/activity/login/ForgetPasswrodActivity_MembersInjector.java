/*
 * Sets ForgetPasswrodActivity's mPresenter from the provider given at construction. injectMembers
 * takes one presenter from the provider per call and passes it to the static injectMPresenter,
 * which writes the package-visible field and can also be called on its own. It must run before the
 * activity's onCreate calls takeView on the presenter.
 */
package com.dravadex.norbedex.view.activity.login;

import com.dravadex.norbedex.view.activity.presenter.ForgetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswrodActivity_MembersInjector implements MembersInjector<ForgetPasswrodActivity> {
  private final Provider<ForgetPasswordPresenter> mPresenterProvider;

  public ForgetPasswrodActivity_MembersInjector(Provider<ForgetPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPasswrodActivity> create(
      Provider<ForgetPasswordPresenter> mPresenterProvider) {
    return new ForgetPasswrodActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswrodActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ForgetPasswrodActivity instance, ForgetPasswordPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
