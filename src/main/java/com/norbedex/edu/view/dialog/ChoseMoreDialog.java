package com.norbedex.edu.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

/**
 * A choice of up to four actions from the bottom of the screen, with a cancel button. A tapped
 * action closes the dialog and reports its view id (userInfo_take_photo_btn, userInfo_chose_item2_btn,
 * userInfo_chose_homework_btn, userInfo_chose_exam_btn for items 1 to 4).
 */
public class ChoseMoreDialog extends BasicDialog {
    public interface OnItemClickListener {
        void onClick(ChoseMoreDialog dialog, int id);
    }

    private static final int[] ITEMS = {R.id.userInfo_take_photo_btn, R.id.userInfo_chose_item2_btn,
            R.id.userInfo_chose_homework_btn, R.id.userInfo_chose_exam_btn};

    public ChoseMoreDialog(Activity activity, OnItemClickListener listener) {
        super(activity);
        setContentView(R.layout.dialog_chose_more);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        for (int id : ITEMS) {
            findViewById(id).setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onClick(this, v.getId());
                }
            });
        }
        findViewById(R.id.userInfo_chose_cancel_btn).setOnClickListener(v -> dismiss());
    }

    private TextView item(int index) {
        return findViewById(ITEMS[index]);
    }

    public void setItem1Text(String text) {
        item(0).setText(text);
    }

    public void setItem3Text(String text) {
        item(2).setText(text);
    }

    public void setItem4Text(String text) {
        item(3).setText(text);
    }

    public void showAllItem() {
        for (int i = 0; i < ITEMS.length; i++) {
            item(i).setVisibility(View.VISIBLE);
        }
    }

    public void hideItem1() {
        item(0).setVisibility(View.GONE);
    }

    public void hideItem2() {
        item(1).setVisibility(View.GONE);
    }

    public void hideItem3() {
        item(2).setVisibility(View.GONE);
    }

    public void hideItem4() {
        item(3).setVisibility(View.GONE);
    }
}
