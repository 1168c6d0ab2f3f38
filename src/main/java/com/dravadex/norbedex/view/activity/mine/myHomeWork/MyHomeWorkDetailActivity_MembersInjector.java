/*
 * Dagger members injector for MyHomeWorkDetailActivity: createComponent's inject ends up in
 * injectMembers, which pulls one presenter from the provider and writes it into the
 * package-visible mPresenter field.
 */
package com.dravadex.norbedex.view.activity.mine.myHomeWork;

import com.dravadex.norbedex.view.activity.presenter.MyHomeWorkDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyHomeWorkDetailActivity_MembersInjector implements MembersInjector<MyHomeWorkDetailActivity> {
  private final Provider<MyHomeWorkDetailPresenter> mPresenterProvider;

  public MyHomeWorkDetailActivity_MembersInjector(Provider<MyHomeWorkDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyHomeWorkDetailActivity> create(Provider<MyHomeWorkDetailPresenter> mPresenterProvider) {
    return new MyHomeWorkDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyHomeWorkDetailActivity instance) {
    // Takes a fresh provider.get() for each activity instance injected.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyHomeWorkDetailActivity instance, MyHomeWorkDetailPresenter mPresenter) {
    // Writes the field directly, which is why mPresenter cannot be private.
    instance.mPresenter = mPresenter;
  }
}
