package com.dravadex.norbedex.view.activity.mine.newexamination;

import com.dravadex.norbedex.view.activity.presenter.ExaminationListInfoPresenter;

/**
 * What Dagger's processor would generate to fill ExaminationListActivity's @Inject field.
 */
public final class ExaminationListActivity_MembersInjector {
  public static void injectMPresenter(ExaminationListActivity instance, ExaminationListInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
