package com.norbedex.edu.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

/**
 * A title, a message and two buttons: the left one cancels, the right one confirms and closes.
 * After setOnlyOnclick only the right button is left, and it runs the given listener.
 */
public class ConfirmDialog extends BasicDialog {

    private final TextView title;
    private final TextView content;
    private final TextView leftButton;
    private final TextView rightButton;
    private final View divider;

    public ConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_widget_confirm);
        title = findViewById(R.id.confirm_title);
        content = findViewById(R.id.confirm_content);
        leftButton = findViewById(R.id.confirm_left);
        rightButton = findViewById(R.id.confirm_right);
        divider = findViewById(R.id.confirm_divider);
        leftButton.setOnClickListener(v -> dismiss());
        rightButton.setOnClickListener(v -> dismiss());
    }

    public void setText(String titleText, String contentText) {
        title.setText(titleText);
        content.setText(contentText);
    }

    public void setRightBtnText(String text) {
        rightButton.setText(text);
    }

    /** Whether the back key and a tap outside close the dialog. */
    public void setCanBackCancel(boolean canCancel) {
        setCancelable(canCancel);
        setCanceledOnTouchOutside(canCancel);
    }

    /** Leaves the right button alone; a tap on it runs listener (which closes the dialog if it wants). */
    public void setOnlyOnclick(View.OnClickListener listener) {
        leftButton.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        rightButton.setOnClickListener(listener);
    }
}
