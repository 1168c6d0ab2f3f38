package com.dravadex.norbedex.view.activity.mine.newexamination;

import com.dravadex.norbedex.view.activity.presenter.ExaminationInfoDetailPresenter;

/**
 * What Dagger's processor would generate to fill ExaminationInfoDetailActivity's @Inject field.
 */
public final class ExaminationInfoDetailActivity_MembersInjector {
  public static void injectMPresenter(ExaminationInfoDetailActivity instance, ExaminationInfoDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
