package com.norbedex.edu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the video player's side menus: a dialog in the given theme that setWindow docks to one
 * edge of the screen as a full-height panel.
 */
public class BaseAlertDialog extends Dialog {

    public BaseAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Makes the window full height and scale of the screen's width wide, placed at gravity (e.g.
     * 0.4 and Gravity.RIGHT gives a panel on the right two fifths of the screen).
     */
    public void setWindow(Context context, float scale, int gravity) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * scale);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = gravity;
        window.setAttributes(params);
    }
}
