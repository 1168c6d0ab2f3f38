/*
 * Pages through the user's sign-ups: each call posts the page index and a fixed page size of 10 to
 * signUp/myList through the shared post helper. The same showDialog flag controls the progress
 * dialog and is passed to the view, so the view knows how the load was asked for.
 */
package com.dravadex.norbedex.view.activity.presenter;

import com.dravadex.norbedex.view.activity.component.ExaminationListInfoContract;
import com.google.gson.JsonObject;

import javax.inject.Inject;

/**
 * The user's exam sign-ups, a page at a time (signUp/myList).
 */
public class ExaminationListInfoPresenter implements ExaminationListInfoContract.Presenter {
    public static final int PAGE_SIZE = 10;
    private ExaminationListInfoContract.View mView;

    @Inject
    public ExaminationListInfoPresenter() {
    }

    @Override
    public void takeView(ExaminationListInfoContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void getHttpExamListData(int page, boolean showDialog) {
        JsonObject params = new JsonObject();
        // The page index is sent as given; the caller decides whether counting starts at 0 or 1.
        params.addProperty("pageIndex", page);
        params.addProperty("pageSize", PAGE_SIZE);
        ExaminationInfoPresenter.post("signUp/myList", params, mView, showDialog, response -> {
            if (mView != null) {
                mView.setHttpExamListData(response, showDialog);
            }
        });
    }
}
