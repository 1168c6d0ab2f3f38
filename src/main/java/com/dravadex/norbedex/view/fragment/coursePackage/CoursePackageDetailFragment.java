/*
 * Fills a course package detail page: the package name, validity text, an HTML introduction in a
 * JS-bridge web view, a teacher list, a collapsible member price list, a group QR code button and
 * an exam/test view. newInstance stores the title both in a field and in the arguments bundle, so
 * that initView can restore it after the fragment is recreated. initView binds the views and must
 * run before initData. The host calls initData with the package bean, and each section is filled
 * and shown, or hidden. The introduction page reports its content height through the
 * "androidReceiveMessage" bridge handler, and the web view is resized to match.
 */
package com.dravadex.norbedex.view.fragment.coursePackage;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.hungbot.mingdegk.edu.R;

import com.allen.library.SuperButton;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebSettings;
import com.norbedex.edu.net.response.bean.CoursePackageNewBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.TextViewUtils;
import com.norbedex.edu.view.dialog.CourseDetailQrCodeDialog;
import com.norbedex.edu.view.divider.HorizontalDividerItemDecoration;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.coursePackage.CoursePackageDetailActivity;
import com.dravadex.norbedex.view.adapter.CoursePackageTeacherAdapter;
import com.dravadex.norbedex.view.adapter.MeetPackageMemberAdapter;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.dravadex.norbedex.view.widget.CourseExamAndTestView;
import com.dravadex.norbedex.view.widget.jsbridge.BridgeHandler;
import com.dravadex.norbedex.view.widget.jsbridge.BridgeWebView;
import com.dravadex.norbedex.view.widget.jsbridge.CallBackFunction;
import com.dravadex.norbedex.view.widget.jsbridge.DefaultHandler;

import java.util.Locale;

public class CoursePackageDetailFragment extends BaseFragment {

    /**
     * Host activity, used as the context for both adapters and for the dp-to-pixel conversion; it
     * is set by newInstance or, when still null, recovered from getActivity() in initView.
     */
    CoursePackageDetailActivity activity;
    @BindView(R.id.meet2_sb_qr_code)
    SuperButton meet2_sb_qr_code;

    @BindView(R.id.tv_pkg_info)
    TextView tv_pkg_info;
    @BindView(com.yunduo.video.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.sb_valid_time)
    SuperButton sb_valid_time;
    /**
     * Last bean accepted by initData; it is only replaced when the new bean passes the empty
     * check.
     */
    CoursePackageNewBean cb;
    @BindView(R.id.li_desc)
    LinearLayout liDesc;
    @BindView(R.id.li_teacher)
    LinearLayout liTeacher;
    @BindView(com.gensee.demo.R.id.recyclerview)
    RecyclerView recyclerview;
    CoursePackageTeacherAdapter teacherAdapter;
    @BindView(R.id.course_detail_describe)
    BridgeWebView mDescribe;

    //显示默认展示1条,false显示全部
    boolean onlyShowOneItem = true;
    String pkgTitle;
    @BindView(R.id.membership_interests_recyclerview)
    RecyclerView mi_recyclerview;
    @BindView(R.id.membership_interests_li_member)
    LinearLayout mi_member;
    @BindView(R.id.membership_interests_tv_more_member)
    TextView mi_tv_more_member;
    MeetPackageMemberAdapter memberAdapter;
    static String YDHXSTRING = "示例单位";
    Unbinder unbinder;
    @BindView(R.id.yd_view_exam_test)
    CourseExamAndTestView courseExamAndTestView;

    /**
     * Created in initData only for a purchased package with a group QR image, so the QR button
     * shows nothing until then.
     */
    private CourseDetailQrCodeDialog dialog; //二维码


    /**
     * The activity reference is only held in a field, while the title also goes into the
     * arguments, because only the bundle survives recreation by the framework.
     */
    public static CoursePackageDetailFragment newInstance(CoursePackageDetailActivity activity, String pkgTitle) {
        CoursePackageDetailFragment coursePackageDetailFragment = new CoursePackageDetailFragment();
        coursePackageDetailFragment.activity = activity;
        coursePackageDetailFragment.pkgTitle = pkgTitle;
        Bundle args = new Bundle();
        args.putString("pkgTitle", pkgTitle);
        coursePackageDetailFragment.setArguments(args);
        return coursePackageDetailFragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course_package_detail);
        unbinder = ButterKnife.bind(this, mContentView);
        // After recreation the fields set in newInstance are null, so the title is read back from
        // the arguments.
        if (pkgTitle == null && getArguments() != null) {
            pkgTitle = getArguments().getString("pkgTitle");
        }
        if (activity == null && getActivity() instanceof CoursePackageDetailActivity) {
            activity = (CoursePackageDetailActivity) getActivity();
        }
        // The title is set once here; initData reuses pkgTitle for the empty-name text.
        tv_pkg_info.setText(pkgTitle + "介绍");
        meet2_sb_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button can be tapped before any QR data arrives, so a null dialog is
                // skipped.
                if (CheckUtil.isNotEmpty(dialog)) {
                    dialog.show();
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    /**
     * 设置数据
     */
    public void initData(CoursePackageNewBean cb) {
        // An empty bean returns early and leaves whatever an earlier call displayed.
        if (CheckUtil.isEmpty(cb)) {
            return;
        }
        this.cb = cb;


        String pkgName = cb.getName();
        if (TextUtils.isEmpty(pkgName)) {
            TextViewUtils.setText(tvName, "暂无" + pkgTitle + "详情");
        } else {
            TextViewUtils.setText(tvName, pkgName);
        }

        String validDay = "";
        validDay = cb.getValidityDayStr();
        String validTime = "";
        // The flag decides the wording: 1 labels the string as a number of valid days, the literal
        // "无限期" becomes a no-limit label, and any other string is shown as an end date.
        if (cb.getIs_vali_day() == 1) {
            validTime = "课程有效天数：" + validDay;
        } else if ("无限期".equals(validDay)) {
            validTime = "课程有效期至：不限天数";
        } else {
            validTime = "课程有效期至：" + validDay;
        }
        sb_valid_time.setTextColor(CommonUtil.getColor(R.color.price_color));
        sb_valid_time.setText(validTime);

        // Introduce takes precedence over description; the text only decides whether the section
        // is shown, because the web view loads its content by package id.
        String desc = "";
        if (CheckUtil.isNotEmpty(cb.getIntroduce())) {
            desc = cb.getIntroduce();
        }
        if (CheckUtil.isEmpty(desc) && CheckUtil.isNotEmpty(cb.getDescription())) {
            desc = cb.getDescription();
        }
        if (CheckUtil.isEmpty(desc)) {
            liDesc.setVisibility(View.GONE);
        } else {
            liDesc.setVisibility(View.VISIBLE);
            loadDescibe(cb.getId());
        }
        if (CheckUtil.isEmpty(cb.getTeachers())) {
            liTeacher.setVisibility(View.GONE);
        } else {
            liTeacher.setVisibility(View.VISIBLE);
            teacherAdapter = new CoursePackageTeacherAdapter(activity, R.layout.item_course_package_teacher);
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            recyclerview.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            // initData may run more than once on the same list, so a divider is added only when
            // none exists, to keep dividers from stacking.
            if (recyclerview.getItemDecorationCount() == 0) {
                recyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                        .color(context.getResources().getColor(com.yunduo.video.R.color.gray_five))
                        .size(1)
                        .build());
            }
            recyclerview.setAdapter(teacherAdapter);
            teacherAdapter.setNewData(cb.getTeachers());
        }
        //显示会员套餐
        if (CheckUtil.isNotEmpty(cb.getCommodityVipPrices())) {
            mi_member.setVisibility(View.VISIBLE);
            mi_recyclerview.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            mi_recyclerview.setLayoutManager(new LinearLayoutManager(activity));
            // A new adapter is built on each call; initFold runs before setAdapter so the list
            // appears with the current fold state.
            memberAdapter = new MeetPackageMemberAdapter(activity, cb);
            initFold();
            mi_recyclerview.setAdapter(memberAdapter);
        } else {
            mi_member.setVisibility(View.GONE);
        }

        //SuperButton qr_code 已购买且组群二维码字段（group_qr_img）有地址时显示
        if (cb.getHasBuy() == 1 && CheckUtil.isNotEmpty(cb.getGroupQrImg())) {
            meet2_sb_qr_code.setVisibility(View.VISIBLE);
            dialog = new CourseDetailQrCodeDialog(getActivity(), cb.getGroupQrImg());
        } else {
            meet2_sb_qr_code.setVisibility(View.GONE);
        }

        // The exam/test view needs both conditions, a purchased package and a showExam value of 1;
        // otherwise it is hidden.
        if (cb.getHasBuy() == 1 && cb.getShowExam() == 1) {
            courseExamAndTestView.setVisibility(View.VISIBLE);
            courseExamAndTestView.setViewData(2);

        } else {
            courseExamAndTestView.setVisibility(View.GONE);
        }
    }

    /**
     * Pushes onlyShowOneItem into the adapter and sets the toggle label to match: true shows
     * "查看更多", false shows "收起更多".
     */
    private void initFold() {
        memberAdapter.initUnCollapsed(onlyShowOneItem);
        if (onlyShowOneItem) {
            mi_tv_more_member.setText("查看更多");
        } else {
            mi_tv_more_member.setText("收起更多");
        }
    }


    @OnClick({R.id.membership_interests_tv_more_member})
    protected void viewClick(View view) {
        switch (view.getId()) {
            case R.id.membership_interests_tv_more_member:
                // Each click flips the state and reapplies it, alternating between one item and
                // the full list.
                onlyShowOneItem = !onlyShowOneItem;
                initFold();
                break;
        }
    }


    @Override
    public void onFirstUserVisible(boolean isResume) {
        getActivity();

    }

    @Override
    public void onUserVisible() {

    }


    @Override
    public void onUserInvisible() {

    }


    /**
     * 加载介绍
     */
    private void loadDescibe(int id) {
        mDescribe.reload();
        String baseUrl = Setting.getInstance().getSchoolUrl();
        final String header = Setting.getInstance().getAgreementHeader();
        String url = String.format(Locale.CHINA, header + "://%1$s/interfaces/getVideoDetail?id=%2$d&type=package", baseUrl, id);
        WebSettings webSettings = mDescribe.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        mDescribe.setDefaultHandler(new DefaultHandler());
        mDescribe.setVerticalScrollBarEnabled(false);//垂直不显示
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(0); // 允许混合内容
        }
        mDescribe.loadUrl(url);
        // The page calls this handler name with its content height as JSON; the reply callback is
        // not used.
        mDescribe.registerHandler("androidReceiveMessage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                receiveMessage(data);
            }
        });
    }

    /**
     * Expects JSON with a numeric "height" in dp, such as {"height":300}; Gson's get returns null
     * for a missing key, so getAsInt would then throw. The value is converted to pixels and
     * written into the existing layout params.
     */
    private void receiveMessage(String heightData) {
        Log.d("----receiveMessage---", heightData);
        JsonObject jsonObject = JsonUtil.json2Bean(heightData, JsonObject.class);
        int height = jsonObject.get("height").getAsInt();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mDescribe.getLayoutParams();
        layoutParams.height = CommonUtil.getPixelsFromDp(activity, height);
        mDescribe.requestLayout();
    }

    @JavascriptInterface
    public void resize(final float height) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int heights = (int) (height * getResources().getDisplayMetrics().density); // 轉換為實際的解析度的高度
                Log.d(TAG, "run: " + heights);
                mDescribe.setLayoutParams(new LinearLayout.LayoutParams((int) (getResources().getDisplayMetrics().widthPixels), heights));
                mDescribe.invalidate(); // 重繪webview
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed, and the field cleared, only when it is still showing.
        if (CheckUtil.isNotEmpty(dialog)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
        super.onDestroyView();
        // The web view is destroyed and the bindings released after the base class call; unbind
        // nulls every bound field, so no view may be used afterwards.
        mDescribe.destroy();
        unbinder.unbind();
    }
}
