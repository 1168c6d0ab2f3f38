/*
 * Shows teachers as a horizontal strip of compact cards through HomeTeacherMode4Adapter, with a
 * title and a more link. The more link sends taps to the listener held by HomeTeacherModeAbsView.
 */
package com.dravadex.norbedex.view.activity.teacher.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

import java.util.List;

public class HomeTeacherMode4View extends HomeTeacherModeAbsView {

    static String YDHXSTRING = "Example Corp";

    private HomeTeacherMode4Adapter mAdapter;
    private RecyclerView recyclerView;


    public HomeTeacherMode4View(Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_home_teacher4, this);
        recyclerView = findViewById(R.id.rv_foot);
        mTitle = findViewById(R.id.item_home_title_name);
        // The adapter is created in initView, which the base constructor calls, so it already
        // exists when the constructor returns and setNewData can pass data straight to it.
        mAdapter = new HomeTeacherMode4Adapter(R.layout.item_home_teacher4);
        findViewById(R.id.item_home_title_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onMoreClick();
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        // The layout is horizontal and not reversed, so items run left to right and the strip
        // scrolls sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void setNewData(List<HomeTeacherBean> list) {
        if (mAdapter != null) {
            mAdapter.setNewData(list);
        }
    }
}
