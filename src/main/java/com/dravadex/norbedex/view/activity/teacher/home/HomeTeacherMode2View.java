/*
 * Shows teachers in a two-column grid bound by HomeTeacherMode2Adapter. Unlike the other modes it
 * wires no handler to a more link, so a listener set on it is never called.
 */
package com.dravadex.norbedex.view.activity.teacher.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

import java.util.List;

public class HomeTeacherMode2View extends HomeTeacherModeAbsView {
    static String YDHXSTRING = "Example Corp";
    private HomeTeacherMode2Adapter mAdapter;
    private RecyclerView recyclerView;

    public HomeTeacherMode2View(Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_home_teacher2, this);
        recyclerView = findViewById(R.id.rv_foot);
        // The title is looked up under tv_title, not the item_home_title_name id the other modes
        // use. view_home_teacher2 must provide that id for setTitle to have any effect.
        mTitle = findViewById(com.yunduo.video.R.id.tv_title);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(manager);
        mAdapter = new HomeTeacherMode2Adapter(R.layout.item_home_teacher2);
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void setNewData(List<HomeTeacherBean> list) {
        if (mAdapter != null) {
            mAdapter.setNewData(list);
        }
    }

}
