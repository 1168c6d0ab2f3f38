package com.norbedex.edu.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

/**
 * A sheet of up to four choices at the foot of the screen, and cancel. The choices' view ids go
 * to the listener: item 1 userInfo_take_photo_btn, 3 userInfo_chose_homework_btn, 4
 * userInfo_chose_exam_btn. A choice tapped closes the sheet.
 */
public class ChoseMoreDialog extends BasicDialog {
    static String YDHXSTRING = "示例公司";
    private final TextView[] items = new TextView[4];

    public interface OnItemClickListener {
        void onClick(ChoseMoreDialog dialog, int id);
    }

    public ChoseMoreDialog(Context context, OnItemClickListener listener) {
        super(context);
        setContentView(R.layout.dialog_chose_more);
        int[] ids = {R.id.userInfo_take_photo_btn, R.id.chose_more_item2, R.id.userInfo_chose_homework_btn, R.id.userInfo_chose_exam_btn};
        for (int i = 0; i < ids.length; i++) {
            items[i] = findViewById(ids[i]);
            final int id = ids[i];
            items[i].setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onClick(this, id);
                }
            });
        }
        findViewById(R.id.chose_more_cancel).setOnClickListener(v -> dismiss());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setItem1Text(String text) {
        items[0].setText(text);
    }

    public void setItem3Text(String text) {
        items[2].setText(text);
    }

    public void setItem4Text(String text) {
        items[3].setText(text);
    }

    public void showAllItem() {
        for (TextView item : items) {
            item.setVisibility(View.VISIBLE);
        }
    }

    public void hideItem1() {
        items[0].setVisibility(View.GONE);
    }

    public void hideItem2() {
        items[1].setVisibility(View.GONE);
    }

    public void hideItem3() {
        items[2].setVisibility(View.GONE);
    }

    public void hideItem4() {
        items[3].setVisibility(View.GONE);
    }
}
