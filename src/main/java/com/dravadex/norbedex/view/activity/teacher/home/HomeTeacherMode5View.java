/*
 * Builds the same horizontal strip of compact cards as the fourth mode, using
 * HomeTeacherMode4Adapter with the item_home_teacher4 layout. It inflates its own container layout
 * and makes its title bold. Taps on the more link go to the listener held by
 * HomeTeacherModeAbsView.
 */
package com.dravadex.norbedex.view.activity.teacher.home;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

import com.norbedex.edu.util.TextViewUtils;

import java.util.List;

public class HomeTeacherMode5View extends HomeTeacherModeAbsView {
    static String YDHXSTRING = "Example Corp";

    private HomeTeacherMode4Adapter mAdapter;
    private RecyclerView recyclerView;

    public HomeTeacherMode5View(Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_home_teacher5, this);
        recyclerView = findViewById(R.id.rv_foot);
        mTitle = findViewById(R.id.item_home_title_name);
        // The style is applied once, right after the title view is found. setTitle later changes
        // only the text and does not touch this styling.
        TextViewUtils.setTextStyle(mTitle, Typeface.BOLD);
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
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }


    @Override
    public void setNewData(List<HomeTeacherBean> list) {
        if (mAdapter != null) {
            // The list goes to the adapter as it is, with no size check, unlike the first mode's
            // indicator logic.
            mAdapter.setNewData(list);
        }
    }
}
