/*
 * A filter panel with one radio group choosing courses or packages and another choosing the price.
 * Reset only moves the radios back, and nothing is sent until confirm. On confirm, genAddParams
 * turns the price choice and the screen's category into request parameters. They go first to the
 * listener, and then, if HomeMode5CourseOrCoursePkActivity hosts the panel, to that screen
 * together with the list position from getPosition.
 */
package com.dravadex.norbedex.view.fragment.course;

import android.os.Bundle;
import android.widget.RadioGroup;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.google.gson.JsonObject;
import com.dravadex.norbedex.view.activity.course.CourseActivity;
import com.dravadex.norbedex.view.activity.course.HomeMode5CourseOrCoursePkActivity;
import com.dravadex.norbedex.view.fragment.base.BaseCourseTypeFragment;

/**
 * The filter panel of the skin-mode-5 course screen: courses or packages, and free, paid or any
 * price. Confirm hands the parameters and the chosen list (0 courses, 1 packages) to the screen;
 * reset goes back to courses at any price.
 */
public class CourseOrCoursePackageTypeFragment extends BaseCourseTypeFragment {
    static String YDHXSTRING = "示例公司";
    /** Price filter values sent as priceType. */
    static final int PRICE_ALL = 0;
    static final int PRICE_FREE = 1;
    static final int PRICE_PAID = 2;

    private NetManager mNetManager;
    private RadioGroup mTypeGroup;
    private RadioGroup mPriceGroup;

    public static CourseOrCoursePackageTypeFragment newInstance(NetManager netManager) {
        CourseOrCoursePackageTypeFragment fragment = new CourseOrCoursePackageTypeFragment();
        // The client is set only on this instance, not in the arguments, so a fragment recreated
        // through its no-argument constructor does not get it back.
        fragment.mNetManager = netManager;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course_or_package_type);
        mTypeGroup = mContentView.findViewById(R.id.rg_course_type);
        mPriceGroup = mContentView.findViewById(R.id.rg_course_price);
        // Opens on packages when the screen was started with KEY_PACKAGE true; otherwise the
        // layout's default choice stays.
        if (requireActivity().getIntent().getBooleanExtra(CourseActivity.KEY_PACKAGE, false)) {
            mTypeGroup.check(R.id.rb_type_package);
        }
        // A listener set before the view is built is kept; only when none was set is the host
        // used, and only if it implements OnParamsListener.
        if (mOnParamsListener == null && getActivity() instanceof OnParamsListener) {
            mOnParamsListener = (OnParamsListener) getActivity();
        }
    }

    @Override
    protected void setListener() {
        mContentView.findViewById(R.id.btn_course_type_reset).setOnClickListener(v -> {
            mTypeGroup.check(R.id.rb_type_course);
            mPriceGroup.check(R.id.rb_price_all);
        });
        mContentView.findViewById(R.id.btn_course_type_confirm).setOnClickListener(v -> confirm());
        // Taps on the panel itself stay here instead of closing it through the overlay.
        mContentView.setOnClickListener(v -> {
        });
    }

    /** 0 courses, 1 packages. */
    public int getPosition() {
        // Any id other than the package button, including -1 when nothing is checked, counts as
        // courses (0).
        return mTypeGroup.getCheckedRadioButtonId() == R.id.rb_type_package ? 1 : 0;
    }

    /** The request parameters of the current choice, with the screen's category. */
    public JsonObject genAddParams() {
        JsonObject params = new JsonObject();
        String categoryCode = requireActivity().getIntent().getStringExtra(HomeMode5CourseOrCoursePkActivity.KEY_CATEGORYCODE);
        // The key is left out entirely when the screen has no category extra, rather than sent
        // empty.
        if (categoryCode != null) {
            params.addProperty("categoryCode", categoryCode);
        }
        int checked = mPriceGroup.getCheckedRadioButtonId();
        // Free checked gives priceType 1 and paid gives 2. Any other id, including -1 when no
        // button is checked, gives 0.
        params.addProperty("priceType", checked == R.id.rb_price_free ? PRICE_FREE : checked == R.id.rb_price_paid ? PRICE_PAID : PRICE_ALL);
        return params;
    }

    private void confirm() {
        JsonObject params = genAddParams();
        int position = getPosition();
        // The listener gets the parameters before the host screen switches its list, and it is
        // skipped when null.
        if (mOnParamsListener != null) {
            mOnParamsListener.onConfirm(params);
        }
        if (getActivity() instanceof HomeMode5CourseOrCoursePkActivity) {
            HomeMode5CourseOrCoursePkActivity activity = (HomeMode5CourseOrCoursePkActivity) getActivity();
            activity.setType(position);
            activity.getJsonObject(params, position);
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
}
