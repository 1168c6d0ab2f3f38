package com.dravadex.norbedex.view.activity.mine.newexamination;

import com.dravadex.norbedex.view.activity.presenter.ExaminationInfoPresenter;

/**
 * What Dagger's processor would generate to fill ExaminationInfoActivity's @Inject field.
 */
public final class ExaminationInfoActivity_MembersInjector {
  public static void injectMPresenter(ExaminationInfoActivity instance, ExaminationInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
