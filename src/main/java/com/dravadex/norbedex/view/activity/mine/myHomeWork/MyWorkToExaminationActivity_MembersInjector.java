/*
 * Dagger members injector for MyWorkToExaminationActivity: injectMembers takes one presenter from
 * the provider and stores it in the package-visible mPresenter field, which createComponent's
 * inject call triggers.
 */
package com.dravadex.norbedex.view.activity.mine.myHomeWork;

import com.dravadex.norbedex.view.activity.presenter.MyWorkToExaminationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWorkToExaminationActivity_MembersInjector implements MembersInjector<MyWorkToExaminationActivity> {
  private final Provider<MyWorkToExaminationPresenter> mPresenterProvider;

  public MyWorkToExaminationActivity_MembersInjector(Provider<MyWorkToExaminationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyWorkToExaminationActivity> create(Provider<MyWorkToExaminationPresenter> mPresenterProvider) {
    return new MyWorkToExaminationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWorkToExaminationActivity instance) {
    // A fresh provider.get() is taken for each instance injected.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyWorkToExaminationActivity instance, MyWorkToExaminationPresenter mPresenter) {
    // Direct field write, so mPresenter has to stay non-private.
    instance.mPresenter = mPresenter;
  }
}
