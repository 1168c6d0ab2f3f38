/*
 * Shows the booking screen's teachers for its course as a paged list with pull-to-refresh and
 * load-more. findTeachers posts one page request and, on success, replaces the list for page 1 or
 * appends for later pages. The page counter advances only on success. Load-more is allowed while
 * the returned page is below the total page count. The course id comes from the host
 * MeetMainActivity.
 */
package com.dravadex.norbedex.view.fragment.meet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.course.MeetMainActivity;
import com.dravadex.norbedex.view.adapter.MeetTeacherAdapter;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.dravadex.norbedex.view.widget.EmptyHintView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.MeetDataTeacherBean;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * Tab "约老师" of the booking screen: the course's one-to-one teachers, page by page; "约课" on one
 * opens that teacher's free times.
 */
public class MeetMainTeachersFragment extends BaseFragment {
    static String YDHXSTRING = "示例公司";
    /** Type of the teacher list of MeetTeacherAdapter: booking by teacher. */
    private static final int TYPE_MEET = 1000;

    private MeetMainActivity activity;
    private MeetTeacherAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private EmptyHintView empty;
    /**
     * The last page loaded successfully; load-more asks for the page after it.
     */
    private int page = 1;

    public static MeetMainTeachersFragment newInstance(MeetMainActivity activity) {
        MeetMainTeachersFragment fragment = new MeetMainTeachersFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // newInstance sets the activity only in the field, so a fragment recreated by the system
        // starts with it null and takes the host activity instead.
        if (activity == null) {
            activity = (MeetMainActivity) getActivity();
        }
        setContentView(R.layout.fragment_meet_main_teachers);
        refreshLayout = mContentView.findViewById(R.id.swipeToLoadLayout);
        empty = mContentView.findViewById(R.id.empty);
        empty.setHintContent("暂无可预约的老师");
        RecyclerView recyclerView = mContentView.findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter also gets the course id, for the booking action on each teacher.
        adapter = new MeetTeacherAdapter(activity, new ArrayList<>(), TYPE_MEET, activity.getClassTypeId());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(layout -> findTeachers(true, 1));
        // If a load-more fails, page is unchanged, so the next pull asks for the same page again.
        refreshLayout.setOnLoadMoreListener(layout -> findTeachers(false, page + 1));
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        // The first page loads only when the tab is first seen; after that, only pull-to-refresh
        // and load-more fetch.
        findTeachers(true, 1);
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    private void findTeachers(boolean isClear, int pageNo) {
        JsonObject param = BasicBean.newInstance(context);
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("classTypeId", activity.getClassTypeId());
        // queryType 0 is the value this list sends; the time tab's teacher list lives elsewhere.
        param.addProperty("queryType", 0);
        param.addProperty("pageNo", pageNo);
        param.addProperty("stuId", Setting.getInstance().getStuId());
        NetManager.getApiDataFirstNet("course/findTeacherCanMeet", param)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiResult<MeetDataTeacherBean> result = JsonUtil.json2Bean(t.body(),
                                new TypeToken<YunduoApiResult<MeetDataTeacherBean>>() {});
                        // The refresh or load-more spinner is stopped before the result is
                        // checked, so it stops on a server failure too.
                        finishLoad(isClear);
                        if (result.getFlag() == 0) {
                            page = pageNo;
                            MeetDataTeacherBean data = result.getData();
                            // For example, page 2 of 3 keeps load-more on, while page 3 of 3 turns
                            // it off.
                            refreshLayout.setEnableLoadMore(data.getPageNo() < data.getTotalPage());
                            if (isClear) {
                                adapter.setNewData(data.getTeachers());
                            } else {
                                adapter.addData(data.getTeachers());
                            }
                        } else {
                            noticeError(result.getMsg());
                        }
                        // The empty hint is decided after every success response, failed ones
                        // included, from what the adapter now holds.
                        empty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        // A transport error keeps the list as it was and only stops the spinner.
                        finishLoad(isClear);
                    }
                });
    }

    private void finishLoad(boolean isClear) {
        if (isClear) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
