/*
 * Lists downloaded lessons from the local database, grouped into one row per course, with an edit
 * mode for deleting whole courses. loadDownloads rebuilds the adapter data from the database on
 * each call and shows or hides the empty hint and the edit button. setEditStatus switches mode and
 * clears every selection, and row taps change a selection only in edit mode. deleteSelected
 * removes all stored lessons of the picked courses in one transaction, reloads the list and goes
 * back to normal mode.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.database.bean.DownLoadVideo;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.MyDownloadAdapter;
import com.dravadex.norbedex.view.bean.CourseDownloadBean;
import com.dravadex.norbedex.view.widget.EmptyHintView;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.view.typeEnum.EditStatusEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * My downloads: one row per course with its cached lessons; in edit mode rows get check boxes and
 * the picked courses' downloads can be deleted.
 */
public class MyDownloadActivity extends BaseActivity {
    static String YDHXSTRING = "示例公司";

    @Inject
    DaoSession mDaoSession;

    /**
     * Starts in NORMAL; only EDIT lets a row tap toggle that course's selection.
     */
    private EditStatusEnum editStatusEnum = EditStatusEnum.NORMAL;
    private MyDownloadAdapter adapter;
    private TextView tvEdit;
    private View bottomBar;
    private EmptyHintView empty;

    public EditStatusEnum getEditStatusEnum() {
        return editStatusEnum;
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_download);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        tvEdit = findViewById(R.id.tv_download_edit);
        bottomBar = findViewById(R.id.li_download_bottom);
        empty = findViewById(R.id.empty);
        empty.setHintContent("暂无下载的课程");
        RecyclerView recyclerView = findViewById(R.id.rv_download);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyDownloadAdapter(this);
        recyclerView.setAdapter(adapter);
        // In normal mode a tap does nothing here; in edit mode it flips the course's flag and
        // redraws just that row.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (editStatusEnum == EditStatusEnum.EDIT) {
                CourseDownloadBean bean = adapter.getItem(position);
                bean.setSelected(!bean.isSelected());
                adapter.notifyItemChanged(position);
            }
        });
        // One button toggles between the two modes, and its label is set in setEditStatus.
        tvEdit.setOnClickListener(v -> setEditStatus(editStatusEnum == EditStatusEnum.NORMAL ? EditStatusEnum.EDIT : EditStatusEnum.NORMAL));
        findViewById(R.id.tv_download_delete).setOnClickListener(v -> deleteSelected());
        loadDownloads();
    }

    /** The stored downloads, grouped by course in the order they were stored. */
    private void loadDownloads() {
        // LinkedHashMap keeps courses in the order first seen: lessons of courses 7, 3, 7 give row
        // 7 with two lessons, then row 3.
        Map<Long, CourseDownloadBean> courses = new LinkedHashMap<>();
        for (DownLoadVideo video : mDaoSession.getDownLoadVideoDao().loadAll()) {
            CourseDownloadBean bean = courses.get(video.getCourseId());
            if (bean == null) {
                bean = new CourseDownloadBean();
                bean.setCourseId(video.getCourseId());
                bean.setList(new ArrayList<>());
                courses.put(video.getCourseId(), bean);
            }
            bean.getList().add(video);
        }
        adapter.setNewData(new ArrayList<>(courses.values()));
        // With nothing stored the edit button hides, so edit mode can't be entered on an empty
        // list.
        empty.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
        tvEdit.setVisibility(courses.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Selections are cleared on every switch, so entering or leaving edit mode starts with nothing
     * picked; notifyDataSetChanged redraws all rows with or without check boxes.
     */
    private void setEditStatus(EditStatusEnum status) {
        editStatusEnum = status;
        for (CourseDownloadBean bean : adapter.getData()) {
            bean.setSelected(false);
        }
        tvEdit.setText(status == EditStatusEnum.EDIT ? "完成" : "编辑");
        bottomBar.setVisibility(status == EditStatusEnum.EDIT ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Collects every lesson of each selected course; with nothing selected a toast asks for a
     * choice and nothing changes.
     */
    private void deleteSelected() {
        List<DownLoadVideo> picked = new ArrayList<>();
        for (CourseDownloadBean bean : adapter.getData()) {
            if (bean.isSelected()) {
                picked.addAll(bean.getList());
            }
        }
        if (picked.isEmpty()) {
            YDToastUtil.showStringToast(this, "请选择要删除的课程");
            return;
        }
        mDaoSession.getDownLoadVideoDao().deleteInTx(picked);
        // The reload comes before the mode switch, so setEditStatus clears the flags on the fresh
        // beans and hides the bottom bar.
        loadDownloads();
        setEditStatus(EditStatusEnum.NORMAL);
        YDToastUtil.showStringToast(this, "删除成功");
    }
}
