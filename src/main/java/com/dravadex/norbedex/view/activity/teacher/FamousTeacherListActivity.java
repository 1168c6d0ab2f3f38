/*
 * Shows the school's teachers in one vertical list. The adapter is bound to the RecyclerView
 * first; then teacher/list is requested with the base parameters, and its reply replaces the
 * adapter's rows.
 */
package com.dravadex.norbedex.view.activity.teacher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.view.activity.base.BaseTitleActivity;
import com.dravadex.norbedex.view.activity.teacher.adapter.TeacherListAdapter;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherBean;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.ApiSubscriber;

import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * 名师 (route /yd/FamousTeacherListActivity): the school's teachers, which a home teacher section's
 * "more" opens; a teacher tapped opens that teacher's page.
 */
public class FamousTeacherListActivity extends BaseTitleActivity {
    public static final String PATH = "/yd/FamousTeacherListActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_famous_teacher_list;
    }

    @Override
    public void initViewsAndEvents() {
        getAppTitle().setText(R.string.teacher_list_title);
        TeacherListAdapter adapter = new TeacherListAdapter(R.layout.item_teacher_list);
        RecyclerView list = findViewById(R.id.teacher_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Only the success callback touches the adapter; the adapter is already attached, so the
        // callback just swaps the data in, and the list stays empty until it runs.
        NetManager.getApiDataFirstNet("teacher/list", BasicBean.newInstanceIncludeMore(this))
                .subscribe(new ApiSubscriber<List<TeacherBean>>(this) {
                    @Override
                    protected void onHandleSuccess(List<TeacherBean> teachers) {
                        adapter.setNewData(teachers);
                    }
                });
    }
}
