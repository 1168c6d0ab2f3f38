/*
 * Shows a course's live or face-to-face lessons grouped by module. initView reads the course id
 * and teach type from the arguments, and params turns them, with the stored token and user id,
 * into the base of both requests. The first show fetches the modules and builds a
 * MeetLiveModuleAdapter that is given this fragment. getClassModuleLessonsBymid pages one module's
 * lessons into a given MeetLiveLessonAdapter. After each page it writes the module adapter's
 * single loadMoreType field and updates the footer TextView that was passed in.
 */
package com.dravadex.norbedex.view.fragment.course;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiListResult;
import com.norbedex.edu.net.response.bean.LiveFace;
import com.norbedex.edu.net.response.bean.MeetLiveModuleBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.presenter.MeetDetail2Presenter;
import com.dravadex.norbedex.view.adapter.MeetLiveLessonAdapter;
import com.dravadex.norbedex.view.adapter.MeetLiveModuleAdapter;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;

import java.util.List;

/**
 * A course's live (or face-to-face) lessons by module: the modules load when the tab is first
 * shown; a module opened loads its lessons ten at a time.
 */
public class MeetLiveModuleLessonFragment extends BaseFragment {
    static String YDHXSTRING = "示例公司";
    static final int PAGE_SIZE = 10;
    private long classTypeId;
    private String teachType;
    private MeetLiveModuleAdapter mAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Kept in the arguments, so both values survive the fragment being recreated.
     */
    public static MeetLiveModuleLessonFragment newInstance(long classTypeId, String teachType) {
        MeetLiveModuleLessonFragment fragment = new MeetLiveModuleLessonFragment();
        Bundle args = new Bundle();
        args.putLong("classTypeId", classTypeId);
        args.putString("teachType", teachType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        classTypeId = requireArguments().getLong("classTypeId");
        teachType = requireArguments().getString("teachType");
        setContentView(R.layout.fragment_meet_live_module);
        mRecyclerView = mContentView.findViewById(R.id.live_module_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void setListener() {
    }

    /**
     * A new object on each call, so adding moduleId and paging keys for one module cannot leak
     * into the module-list request.
     */
    private JsonObject params() {
        JsonObject params = BasicBean.newInstance(context);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        params.addProperty("classTypeId", classTypeId);
        params.addProperty("teachType", teachType);
        return params;
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        NetManager.getApiData("course/liveModule/list", params(), CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                MeetLiveModuleBean result = JsonUtil.json2Bean(response.body(), MeetLiveModuleBean.class);
                // A non-zero flag, missing data or a view already gone all show the message and
                // build no adapter.
                if (result.getFlag() != 0 || result.getData() == null || mRecyclerView == null) {
                    noticeError(result.getMsg());
                    return;
                }
                mAdapter = new MeetLiveModuleAdapter(MeetLiveModuleLessonFragment.this, result.getData().getData());
                // Only TEACH_LIVE gives the live tab type; any other teachType, null included,
                // gives the face-to-face type.
                mAdapter.setTabType(MeetDetail2Presenter.TEACH_LIVE.equals(teachType) ? MeetLiveLessonAdapter.TAB_LIVE : MeetLiveLessonAdapter.TAB_FACE);
                mRecyclerView.setAdapter(mAdapter);
            }
        });
    }

    /**
     * One page of a module's lessons into its row: the first page replaces, a further page adds.
     * Once all are shown, the footer folds and unfolds the list instead of loading.
     */
    public void getClassModuleLessonsBymid(long moduleId, MeetLiveLessonAdapter adapter, boolean loadMore, TextView moreTv) {
        JsonObject params = params();
        params.addProperty("moduleId", moduleId);
        // Paging uses the row's current count as the start index: with 10 lessons shown, load-more
        // asks from 10, while a first load always starts at 0.
        params.addProperty("firstIndex", loadMore ? adapter.getData().size() : 0);
        params.addProperty("pageSize", PAGE_SIZE);
        NetManager.getApiData("course/liveModule/lessons", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<LiveFace> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<LiveFace>>() {
                });
                if (!result.isSuccess()) {
                    noticeError(result.getMsg());
                    return;
                }
                List<LiveFace> lessons = result.getData();
                // A first page replaces the row's lessons and a further page appends, so repeated
                // first loads do not duplicate rows.
                if (loadMore) {
                    adapter.addData(lessons);
                } else {
                    adapter.setNewData(lessons);
                }
                // Example with a total of 25: after 10 and after 20 lessons, load-more stays on.
                // At 30 shown, 30 >= 25 and 30 > 10, so the footer loses its icon, reads the fold
                // text, and the type becomes PUT. With a total of 7, 7 >= 7 and 7 <= 10, so the
                // footer is hidden. loadMoreType is one field on the module adapter, written by
                // whichever module answered last.
                if (adapter.getData().size() >= result.getTotalCount()) {
                    if (adapter.getData().size() > PAGE_SIZE) {
                        mAdapter.loadMoreType = MeetLiveModuleAdapter.TYPE_LESSON_PUT;
                        moreTv.setCompoundDrawables(null, null, null, null);
                        moreTv.setText("收起");
                    } else {
                        moreTv.setVisibility(View.GONE);
                    }
                } else {
                    mAdapter.loadMoreType = MeetLiveModuleAdapter.TYPE_LESSON_LOADMORE;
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
}
