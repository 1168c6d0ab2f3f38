/*
 * Holds the privileges data and a load-ended flag so that the host screen may report either one
 * before or after the view exists. initData and refreshComplete store their result and draw only
 * when mContentView is set, and initView replays both once the view is built. The retry button
 * clears the flag and asks the host screen to load again; the host's next initData or
 * refreshComplete call then ends the spinner. Taps on list rows open the course or package they
 * show.
 */
package com.dravadex.norbedex.view.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.activity.mine.VipAreaMoreActivity;
import com.dravadex.norbedex.view.adapter.VipCourseListAdapter;
import com.dravadex.norbedex.view.adapter.VipCoursePkgListAdapter;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.CoursePackageBean;
import com.norbedex.edu.net.response.bean.VipPrivilegeBean;

import cn.hungbot.mingdegk.edu.R;

/**
 * One member level's privileges: its discount, and the courses and packages that come with it.
 * It shows a spinner until the privileges screen hands it data or reports the load ended; ended
 * without data, a tap asks the screen to load again.
 */
public class VipAreaMoreFragmentAll extends BaseFragment {
    /**
     * Set only by newInstance; host() falls back to the current activity when this is null, as
     * after the framework recreates the fragment without newInstance.
     */
    private VipAreaMoreActivity mHost;
    private View mLoading;
    private View mRetry;
    private TextView mDesc;
    private TextView mCourseTitle;
    private TextView mPackageTitle;
    private TextView mEmpty;
    private VipCourseListAdapter mCourseAdapter;
    private VipCoursePkgListAdapter mPackageAdapter;
    /** The data last handed in, shown once the view is there. */
    private VipPrivilegeBean mData;
    /** Whether the load has ended since the page last asked for it. */
    private boolean mLoadEnded;

    public static VipAreaMoreFragmentAll newInstance(VipAreaMoreActivity host) {
        VipAreaMoreFragmentAll fragment = new VipAreaMoreFragmentAll();
        fragment.mHost = host;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_vip_area_more);
        mLoading = mContentView.findViewById(R.id.vip_more_loading);
        mRetry = mContentView.findViewById(R.id.vip_more_retry);
        mDesc = mContentView.findViewById(R.id.vip_more_desc);
        mCourseTitle = mContentView.findViewById(R.id.vip_more_course_title);
        mPackageTitle = mContentView.findViewById(R.id.vip_more_package_title);
        mEmpty = mContentView.findViewById(R.id.vip_more_empty);
        RecyclerView courses = mContentView.findViewById(R.id.vip_more_courses);
        RecyclerView packages = mContentView.findViewById(R.id.vip_more_packages);
        courses.setLayoutManager(new LinearLayoutManager(getContext()));
        packages.setLayoutManager(new LinearLayoutManager(getContext()));
        courses.setNestedScrollingEnabled(false);
        packages.setNestedScrollingEnabled(false);
        mCourseAdapter = new VipCourseListAdapter();
        mPackageAdapter = new VipCoursePkgListAdapter();
        courses.setAdapter(mCourseAdapter);
        packages.setAdapter(mPackageAdapter);
        // Data handed in before the view existed is drawn now.
        if (mData != null) {
            show(mData);
        }
        // A load that ended before the view existed is replayed, so the spinner goes and, if no
        // data came, the retry button shows.
        if (mLoadEnded) {
            refreshComplete();
        }
    }

    private VipAreaMoreActivity host() {
        return mHost != null ? mHost : (VipAreaMoreActivity) getActivity();
    }

    @Override
    protected void setListener() {
        // The flag is reset before asking, so it is the host screen's next initData or
        // refreshComplete call that ends the spinner again.
        mRetry.setOnClickListener(v -> {
            mRetry.setVisibility(View.GONE);
            mLoading.setVisibility(View.VISIBLE);
            mLoadEnded = false;
            host().getData();
        });
        mCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseBean course = mCourseAdapter.getItem(position);
            // Rows without a class type id open nothing.
            if (course != null && course.getClassTypeId() != null) {
                ModeController.startCourseDetailActivity(course.getClassTypeId());
            }
        });
        mPackageAdapter.setOnItemClickListener((adapter, view, position) -> {
            CoursePackageBean pkg = mPackageAdapter.getItem(position);
            if (pkg != null) {
                ModeController.startCoursePackageActivity(context, pkg.getId());
            }
        });
    }

    public void initData(VipPrivilegeBean vipPrivilegeBean) {
        // Stored even when the view is absent, so initView can draw it later.
        mData = vipPrivilegeBean;
        if (mContentView != null) {
            show(vipPrivilegeBean);
        }
        // Every data delivery also counts as the end of loading.
        refreshComplete();
    }

    private void show(VipPrivilegeBean bean) {
        mLoading.setVisibility(View.GONE);
        mRetry.setVisibility(View.GONE);
        // A discount of 0 picks the free wording with the level name; any other value, say 8, is
        // inserted as the text "8" after the name.
        mDesc.setText(bean.getDiscount() == 0 ? getString(R.string.vip_privilege_free, bean.getVipName())
                : getString(R.string.vip_privilege_discount, bean.getVipName(), String.valueOf(bean.getDiscount())));
        boolean hasCourses = CheckUtil.isNotEmpty(bean.getCourses());
        boolean hasPackages = CheckUtil.isNotEmpty(bean.getPackages());
        mCourseTitle.setVisibility(hasCourses ? View.VISIBLE : View.GONE);
        mPackageTitle.setVisibility(hasPackages ? View.VISIBLE : View.GONE);
        // The empty hint shows only when both lists are empty or missing.
        mEmpty.setVisibility(hasCourses || hasPackages ? View.GONE : View.VISIBLE);
        mCourseAdapter.setNewData(bean.getCourses());
        mPackageAdapter.setNewData(bean.getPackages());
    }

    /** The load has ended, with or without data; without, the page offers to try again. */
    public void refreshComplete() {
        mLoadEnded = true;
        if (mContentView != null) {
            mLoading.setVisibility(View.GONE);
            // Once data has been delivered, a later ended load keeps the retry button hidden.
            mRetry.setVisibility(mData == null ? View.VISIBLE : View.GONE);
        }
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With mContentView null, later deliveries only store their state until the next initView.
        mContentView = null;
    }
}
