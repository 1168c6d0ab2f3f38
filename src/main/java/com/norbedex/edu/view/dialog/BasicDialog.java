package com.norbedex.edu.view.dialog;

import android.app.Dialog;
import android.content.Context;

import cn.hungbot.mingdegk.edu.R;

/**
 * Base of the app's small centred dialogs: no title bar, a transparent window so that the
 * content's own rounded background shows, and the screen dimmed behind it.
 */
public class BasicDialog extends Dialog {

    public BasicDialog(Context context) {
        super(context, R.style.WidgetBasicDialog);
    }
}
