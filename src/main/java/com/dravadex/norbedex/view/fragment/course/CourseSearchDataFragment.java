/*
 * Lists a course's materials whose names match the search keywords. The keywords and course id
 * come from CourseDetailSearchActivity, which must host this fragment because context is cast to
 * it. The first show runs a search, and refresh is public so another search can run with new
 * keywords; onUserVisible does nothing. Each successful answer replaces the whole list. Tapping a
 * row that has a url hands it to the system through ACTION_VIEW.
 */
package com.dravadex.norbedex.view.fragment.course;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiListResult;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.course.CourseDetailSearchActivity;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;

import java.util.ArrayList;

/**
 * The materials tab of the search inside a course: the course's materials whose names hold the
 * keywords; one tapped opens its file.
 */
public class CourseSearchDataFragment extends BaseFragment {
    static String YDHXSTRING = "示例公司";
    /**
     * Created with the fragment, so the same adapter and its rows outlive a rebuilt view.
     */
    private final MaterialAdapter mAdapter = new MaterialAdapter();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course_search_list);
        RecyclerView list = mContentView.findViewById(R.id.recycleView);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(mAdapter);
        mAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.search_empty_view, null));
        SmartRefreshLayout refresh = mContentView.findViewById(R.id.smartRefresh);
        // Pull-to-refresh and load-more are both switched off: a search comes back in one answer
        // with no paging.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(false);
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            JsonObject material = mAdapter.getItem(position);
            // A row with no url key, or a JSON null url, ignores the tap.
            if (material != null && material.has("url") && !material.get("url").isJsonNull()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(material.get("url").getAsString())));
            }
        });
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        // Throws ClassCastException if the host is not CourseDetailSearchActivity.
        refresh(((CourseDetailSearchActivity) context).getKeyWords());
    }

    /** Searches again; empty keywords show nothing. */
    public void refresh(String keyWords) {
        // Empty keywords clear the list and send no request.
        if (CheckUtil.isEmpty(keyWords)) {
            mAdapter.setNewData(new ArrayList<>());
            return;
        }
        JsonObject params = BasicBean.newInstance(context);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("type", "0");
        params.addProperty("classTypeId", ((CourseDetailSearchActivity) context).getClassTypeId());
        params.addProperty("searchName", keyWords);
        // NO_CACHE makes each search go to the server.
        NetManager.getApiData("course/queryLectureResources", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<JsonObject> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<JsonObject>>() {
                });
                // On failure the message is shown and the previous results stay on screen.
                if (result.isSuccess()) {
                    mAdapter.setNewData(result.getData());
                } else {
                    noticeError(result.getMsg());
                }
            }
        });
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    /** A material row: its name. */
    static class MaterialAdapter extends BaseQuickAdapter<JsonObject, BaseViewHolder> {
        MaterialAdapter() {
            super(R.layout.item_course_search_data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JsonObject item) {
            // A missing or JSON null name shows empty text instead of throwing from getAsString.
            helper.setText(R.id.search_data_name, item.has("name") && !item.get("name").isJsonNull() ? item.get("name").getAsString() : "");
        }
    }
}
