/*
 * An episode picker docked at the right edge that lists course chapters for choosing a video. The
 * constructor collapses each top-level VideoCourseBean and collects them into a MultiItemEntity
 * list. onCreate builds a RecyclerView over that list with YunDuoVideoListAdapter, which also gets
 * the raw list and the SelectEpisode callback, then expands every chapter. notifyData redraws
 * after outside changes, and it works only once onCreate has created the adapter.
 */
package com.dravadex.norbedex.view.fragment.video.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbedex.edu.net.response.bean.VideoCourseBean;
import com.norbedex.edu.view.dialog.BaseAlertDialog;
import com.dravadex.norbedex.view.adapter.YunDuoVideoListAdapter;
import com.dravadex.norbedex.view.fragment.video.inter.SelectEpisode;

import java.util.ArrayList;
import java.util.List;

/**
 * 选集 菜单
 */
public class YDSelectEpisodeDialog extends BaseAlertDialog {
    static String YDHXSTRING = "Sample Company Ltd.";

    private YunDuoVideoListAdapter adapter;
    private RecyclerView recyclerView;
    private Activity context;
    ArrayList<MultiItemEntity> arrayList;
    SelectEpisode selectedEpisode;

    private TextView tv_list_title;
    String currentName;
    private boolean isNeedHideChapterName;
    /**
     * The same list passed to the constructor, kept and handed to the adapter alongside the
     * flattened entity list.
     */
    protected List<VideoCourseBean> video;

    public YDSelectEpisodeDialog(Activity context, String currentName, List<VideoCourseBean> video, SelectEpisode selectedEpisode, boolean isNeedHideChapterName) {
        super(context, R.style.SetVideoDialog);
        this.context = context;
        this.video = video;
        this.selectedEpisode = selectedEpisode;
        this.currentName = currentName;
        this.isNeedHideChapterName = isNeedHideChapterName;
        // 新建 List ，并设置为合闭状态
        addData(video);

    }

    /**
     * 新建 List ，并设置为合闭状态
     */
    private void addData(List<VideoCourseBean> video) {
        // Called from the constructor, so a null list throws there, before the dialog exists.
        arrayList = new ArrayList<>();

        //循环遍历一级列表
        for (int i = 0; i < video.size(); i++) {
            VideoCourseBean level0Item = video.get(i);
            // 设置 所有 二级 都为 合闭状态
            level0Item.setExpanded(false);
            // Adds the caller's own bean objects, so the expanded flags set here and by the
            // adapter are visible through the caller's list too.
            arrayList.add(level0Item);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_episode, null);
        setContentView(view);
        tv_list_title = view.findViewById(R.id.tv_list_title);
        // 设置 标题
        tv_list_title.setText(currentName);
        recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new YunDuoVideoListAdapter(context, arrayList, video, true, selectedEpisode);
        // Stable ids are enabled before the adapter is attached to the RecyclerView.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, so the dialog opens with every chapter expanded even
        // though addData collapsed them.
        adapter.expandAll();

        setWindow(context, 0.35F, Gravity.RIGHT);
    }

    public void notifyData() {
        // Throws NullPointerException if called before onCreate, because the adapter does not
        // exist yet.
        adapter.notifyDataSetChanged();
    }

}
