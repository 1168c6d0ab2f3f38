package com.norbedex.edu.view.dialog;

import android.content.Context;

/**
 * The wait dialog of a submission, with its message (e.g. "提交中") under the wheel.
 */
public class QaProgressDialog extends ProgressDialog {

    public QaProgressDialog(Context context, String message) {
        super(context, message);
    }
}
