/*
 * Loads one sign-up's detail by id through ExaminationInfoPresenter.post, with the progress dialog
 * shown, and passes the raw response to the view if it is still attached.
 */
package com.dravadex.norbedex.view.activity.presenter;

import com.dravadex.norbedex.view.activity.component.ExaminationInfoDetailContract;
import com.google.gson.JsonObject;

import javax.inject.Inject;

/**
 * One sign-up's exam: its notice, site, province, deadline and state (signUp/detail).
 */
public class ExaminationInfoDetailPresenter implements ExaminationInfoDetailContract.Presenter {
    private ExaminationInfoDetailContract.View mView;

    @Inject
    public ExaminationInfoDetailPresenter() {
    }

    @Override
    public void takeView(ExaminationInfoDetailContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void getHttpDetailData(int id) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        // The view serves as the progress dialog, since post takes an IProgressDialog.
        ExaminationInfoPresenter.post("signUp/detail", params, mView, true, response -> {
            if (mView != null) {
                mView.setHttpDetailData(response);
            }
        });
    }
}
