/*
 * Supplies OrderDetailActivity's presenter. injectMembers takes one OrderDetailPresenter from the
 * provider on each call and assigns it to the activity's mPresenter field through the static
 * injectMPresenter. A caller already holding a presenter can call injectMPresenter directly, and
 * create only wraps the provider.
 */
package com.dravadex.norbedex.view.activity.mine;

import com.dravadex.norbedex.view.activity.presenter.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailPresenter> mPresenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<OrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailPresenter> mPresenterProvider) {
    return new OrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OrderDetailActivity instance, OrderDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
