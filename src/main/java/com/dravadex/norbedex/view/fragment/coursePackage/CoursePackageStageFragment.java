/*
 * Shows a course package's stages as expandable rows, with each stage's courses beneath it. Stages
 * can arrive before the view exists: setData stores them in mPending, and initView replays them
 * once the list is built. Buying a single stage goes through CoursePackageDetailActivity, which
 * comes from newInstance or, after re-creation, from the host.
 */
package com.dravadex.norbedex.view.fragment.coursePackage;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbedex.edu.net.response.bean.StageAndClassTypesBean;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.activity.coursePackage.CoursePackageDetailActivity;
import com.dravadex.norbedex.view.adapter.ExpandableItemAdapter;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The stages of a package, each opening onto its courses; a stage sold on its own can be bought
 * from its row.
 */
public class CoursePackageStageFragment extends BaseFragment {
    static String YDHXSTRING = "示例公司";
    private CoursePackageDetailActivity activity;
    private int pkgId;
    private RecyclerView mRecyclerView;
    private List<StageAndClassTypesBean> mPending;

    public static CoursePackageStageFragment newInstance(CoursePackageDetailActivity activity, int pkgId) {
        CoursePackageStageFragment fragment = new CoursePackageStageFragment();
        // The activity reference is kept only on this instance; initView takes it from the host
        // again when it is missing. pkgId is also written to the arguments so it survives
        // re-creation.
        fragment.activity = activity;
        fragment.pkgId = pkgId;
        Bundle args = new Bundle();
        args.putInt("pkgId", pkgId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course_package_stage);
        if (getArguments() != null) {
            // The argument wins; the field's current value is only the fallback when the key is
            // absent.
            pkgId = getArguments().getInt("pkgId", pkgId);
        }
        if (activity == null && getActivity() instanceof CoursePackageDetailActivity) {
            activity = (CoursePackageDetailActivity) getActivity();
        }
        mRecyclerView = mContentView.findViewById(R.id.pkg_stage_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (mPending != null) {
            setData(mPending);
        }
    }

    /** Shows the stages; kept until the view exists. The first stage starts open. */
    public void setData(List<StageAndClassTypesBean> stages) {
        mPending = stages;
        // Null stages draw nothing and also replace any pending list with null.
        if (mRecyclerView == null || stages == null) {
            return;
        }
        List<MultiItemEntity> rows = new ArrayList<>();
        for (StageAndClassTypesBean stage : stages) {
            if (CheckUtil.isNotEmpty(stage.getClassTypes())) {
                // Each course gets its index within its own stage, counted from 0 again for every
                // stage.
                for (int i = 0; i < stage.getClassTypes().size(); i++) {
                    stage.getClassTypes().get(i).setPostion(i);
                }
            }
            rows.add(stage);
        }
        // A new adapter on every call, so new data replaces the rows and their open state.
        ExpandableItemAdapter adapter = new ExpandableItemAdapter(context, rows, this, pkgId);
        mRecyclerView.setAdapter(adapter);
        if (!rows.isEmpty()) {
            // Opens the first stage without animation; an empty list skips this.
            adapter.expand(0, false);
        }
    }

    /** A stage's own buy button. */
    public void buyStageAndClassTypes(StageAndClassTypesBean stage) {
        // The purchase uses the stage's comId, not the package id.
        activity.buy(stage.getComId());
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }
}
