/*
 * A playback-speed menu docked at the right edge. The constructor stores the item strings, and
 * PopAdapter draws each one with an "x" suffix, colouring the checked position blue. onStart
 * rereads the stored "SPEED" position on every show, overriding the position given to the
 * constructor. A click forwards the position to the registered listener, records it and dismisses.
 * This class never writes "SPEED" itself.
 */
package com.dravadex.norbedex.view.fragment.video.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.dialog.BaseAlertDialog;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;

import java.util.ArrayList;

/**
 * 倍速  菜单
 */
public class YDSpeedMenuDialog extends BaseAlertDialog implements AdapterView.OnItemClickListener {
    static String YDHXSTRING = "Sample Company Ltd.";

    private Context context;
    private ListView listView;
    private ArrayList<String> itemList;
    private OnItemClickListener listener;
    private PopAdapter adapter;
    /**
     * Index into itemList of the highlighted speed row.
     */
    private int checkedPosition;

    public YDSpeedMenuDialog(Context context, int checkedPosition, String[] defaultItems) {
        super(context, R.style.SetVideoDialog);
        this.context = context;
        this.checkedPosition = checkedPosition;
        itemList = new ArrayList<String>();
        addItems(defaultItems);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Defaults to position 2, the third item, when nothing is stored; refreshing the adapter
        // applies the new highlight.
        checkedPosition = Setting.getInstance().getIntSp("SPEED", 2);
        if (CheckUtil.isNotEmpty(adapter))
            adapter.notifyDataSetChanged();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_yd_speed, null);
        setContentView(view);
        listView = view.findViewById(R.id.rv_list);
        adapter = new PopAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setDividerHeight(0);
        setWindow(context, 0.25F, Gravity.RIGHT);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is recorded only when a listener is registered; the dialog
        // dismisses either way.
        if (listener != null) {
            listener.onItemClick(position);
            this.checkedPosition = position;
            listView.invalidate();
        }

        dismiss();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int pos);
    }

    public void addItems(String[] items) {
        // Called from the constructor, so a null array throws there; items are appended after any
        // already present.
        for (String s : items) {
            itemList.add(s);
        }
    }

    public void addItem(String s) {
        itemList.add(s);
    }

    private final class PopAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call instead of reusing convertView.
            View view = View.inflate(context, R.layout.dialog_select_yd_speed_item, null);
            TextView tv_name = view.findViewById(R.id.tv_speed_item);
            // The stored string gets an "x" suffix, so "1.5" shows as "1.5x".
            String value = itemList.get(position) + "x";
            tv_name.setText(value);
            tv_name.setTag(position);

            // A list holding only one item always shows that item in blue, whatever
            // checkedPosition is.
            if (checkedPosition == position || itemList.size() == 1) {
                tv_name.setTextColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
            } else {
                tv_name.setTextColor(CommonUtil.getColor(bokecc.livesdk.R.color.white));
            }
            return view;
        }
    }
}
