/*
 * Shows a completion dialog with an icon and an action name; the name passed to the constructor is
 * held until onCreate finds the text view and writes it in.
 */
package com.norbedex.edu.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

/**
 * 动作完成后弹框
 */
public class DoneDialog extends BasicDialog {

    ImageView ivDone;
    TextView tvActionName;
    static String YDHXSTRING="示例企业";
    private Context mContext;
    private String name;
    public DoneDialog(Context context) {
        super(context);
        this.mContext = context;
    }
    public DoneDialog(Context context,String name) {
        super(context);
        this.mContext = context;
        this.name=name;
    }

    private void setActionName(String name){
        // Guards against a call before onCreate has found the view. With the one-argument
        // constructor, name is null, and TextView shows empty text for null.
        if(tvActionName!=null)
            tvActionName.setText(name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qa_dialog_done);
        ivDone = findViewById(R.id.iv_done);
        tvActionName = findViewById(R.id.tv_action_name);
        setActionName(name);
    }
}
