/*
 * Adds a progress dialog to BaseSubscriber's callbacks. onSubscribe records the Disposable and
 * then shows the dialog. onError and onComplete close the dialog before the base class runs
 * onHandleError or onHandleComplete. When showProgress is false or no host is given, both dialog
 * steps are skipped.
 */
package com.norbedex.edu.net.subsciber;

import android.app.Dialog;

import io.reactivex.disposables.Disposable;

/**
 * A BaseSubscriber that shows the host's progress dialog while the request runs, unless told not
 * to, and closes it when the request ends either way.
 */
public abstract class YunduoProgressSubscriber<T> extends BaseSubscriber<T> {
    private final IProgressDialog mProgressDialog;
    private final boolean mShowProgress;

    public YunduoProgressSubscriber(IProgressDialog progressDialog) {
        this(progressDialog, true);
    }

    public YunduoProgressSubscriber(IProgressDialog progressDialog, boolean showProgress) {
        mProgressDialog = progressDialog;
        mShowProgress = showProgress;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        if (mShowProgress && mProgressDialog != null) {
            Dialog dialog = mProgressDialog.getIProgressDialog();
            // Checking isShowing stops one host dialog shared by overlapping requests from being
            // shown again.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is closed first, so it is gone before onHandleError's toast and
        // onHandleComplete run.
        dismiss();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismiss();
        super.onComplete();
    }

    private void dismiss() {
        if (mShowProgress && mProgressDialog != null) {
            Dialog dialog = mProgressDialog.getIProgressDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
