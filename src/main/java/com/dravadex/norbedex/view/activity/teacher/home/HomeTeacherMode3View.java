/*
 * Shows teachers in a three-column grid by reusing HomeTeacherMode2Adapter with the
 * item_home_teacher3 layout. Taps on the more link go to the listener inherited from
 * HomeTeacherModeAbsView.
 */
package com.dravadex.norbedex.view.activity.teacher.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

import java.util.List;

public class HomeTeacherMode3View extends HomeTeacherModeAbsView {
    static String YDHXSTRING = "Example Corp";
    private HomeTeacherMode2Adapter mAdapter;
    private RecyclerView recyclerView;

    public HomeTeacherMode3View(Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_home_teacher3, this);
        recyclerView = findViewById(R.id.rv_foot);
        mTitle = findViewById(R.id.item_home_title_name);
        findViewById(R.id.item_home_title_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener stays null until setOnMoreListener is called, so a tap before then does
                // nothing.
                if (listener != null) {
                    listener.onMoreClick();
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        // This is the same adapter as the two-column mode, with only the item layout and column
        // count changed. item_home_teacher3 therefore needs the same view ids that the adapter
        // looks up.
        mAdapter = new HomeTeacherMode2Adapter(R.layout.item_home_teacher3);
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void setNewData(List<HomeTeacherBean> list) {
        if (mAdapter != null) {
            mAdapter.setNewData(list);
        }
    }

}
