package com.norbedex.edu.net.subsciber;

import android.app.Dialog;

/**
 * Something that can show a progress dialog while a request runs.
 */
public interface IProgressDialog {
    Dialog getIProgressDialog();
}
