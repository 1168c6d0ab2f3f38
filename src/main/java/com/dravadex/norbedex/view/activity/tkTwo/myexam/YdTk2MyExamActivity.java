/*
 * Shows the user's exams as a paged, pull-to-refresh list filtered by exam type and exam state.
 * Every load goes through getOnlineData, which stores the filter, sets the page counter and sends
 * the request. A good reply is passed to setData; a bad reply or an error takes a failure path.
 * Both routes stop the refresh spinners and update the empty view. The two event handlers only set
 * the isRefresh flag, and onResume turns that flag into one reload of page 1 with the last filter.
 */
package com.dravadex.norbedex.view.activity.tkTwo.myexam;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.bean.MyExamBean;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.view.event.CourseStateChangeEvent;
import com.norbedex.edu.view.event.YdTK2TopicDone;
import com.norbedex.edu.view.typeEnum.RequestType;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.YdTk2MyExamListAdapter;
import com.dravadex.norbedex.view.widget.YdTk2MyExamTypeView;
import com.dravadex.norbedex.view.widget.YdTk2NullView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的考试页
 */

public class YdTk2MyExamActivity extends BaseActivity {

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetTikuManager mNetManager;

    @BindView(com.necer.R.id.title)
    TextView title;//标题
    @BindView(R.id.tool_bar_double_layout)
    FrameLayout toolBarDoubleLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;//列表
    @BindView(R.id.yd_tk2_id_null_view)
    YdTk2NullView myCourseEmpty;//空页面
    @BindView(R.id.yd_tk2_swipe_to_load_layout)
    SmartRefreshLayout mSwipeToLoadLayout;
    @BindView(R.id.toolbar_left)
    Button toolbarLeft;//返回
    @BindView(R.id.toolbar_right)
    Button toolbarRight;//筛选
    @BindView(R.id.yd_tk2_exam_sort_layout)//筛选页面
            FrameLayout yd_tk2_exam_sort_layout;

    private YdTk2MyExamListAdapter mAdapter;

    /**
     * The current filter, written by every getOnlineData call. The refresh and load-more listeners
     * pass it back, so paging keeps the filter. The first load and the two-argument overload set
     * both values to 0.
     */
    int examType, examState;//考试类型， 考试状态


    /**
     * The 1-based page number of the last request. It is reset to 1 on refresh, advanced by one
     * on load-more, and stepped back when that load-more fails.
     */
    private int index = 1;

    static String YDHXSTRING = "示例软件（上海）股份公司";
    /**
     * Set by the two event handlers and cleared in onResume. This is not the isRefresh parameter
     * of getOnlineData and setData; inside those methods and their callbacks the name means the
     * parameter.
     */
    boolean isRefresh;//从答题页面返回，需要刷新数据

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that, if this screen is already in the task, the activities
     * above it are closed instead of a second copy being stacked on top.
     */
    public static void startTop(Context context) {
        Intent intent = new Intent(context, YdTk2MyExamActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_tk2_my_exam_activity);
        // Binding must come after setContentView and before initView, because initView uses the
        // bound views at once.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        title.setText("我的考试");
        setCompoundDrawablesById(toolbarLeft, R.mipmap.fanhui, com.gensee.demo.R.color.navigation_title_color, LEFT);
        setCompoundDrawablesById(toolbarRight, R.mipmap.yd_tk2_icon_more, com.gensee.demo.R.color.navigation_title_color, RIGHT);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(manager);

        // A refresh goes back to page 1 and a load-more asks for the next page. Both reuse the
        // filter stored by the last request and show no progress dialog.
        mSwipeToLoadLayout.setOnRefreshListener(refreshLayout -> {
            getOnlineData(true, false, examType, examState);
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(refreshLayout -> {
            getOnlineData(false, false, examType, examState);
        });
        // The adapter starts empty; the first request fills it through setData.
        mAdapter = new YdTk2MyExamListAdapter(this, null);
        swipeTarget.setAdapter(mAdapter);

        // The first load shows a progress dialog and uses filter 0/0, which also sets examType and
        // examState to 0.
        getOnlineData(true, true);

        // Paired with the unregister in onDestroy, so events raised while another screen is on top
        // can still flag a reload here.
        EventBus.getDefault().register(this);
    }

    //初始化注入后台的引入对象
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                showTypeView();
                break;

        }
    }

    /**
     * 状态筛选选对话框布局
     */
    private void showTypeView() {
        //软键盘失效，使页面不会挤上去
        ImmersionBar.with(this).keyboardEnable(false).init();

        // The dialog is shown first and its content replaced afterwards, so the filter view takes
        // the place of the builder's default layout.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.comment_dialog);
        AlertDialog mAlertDialog = mBuilder.create();
        // On dismiss, this undoes the keyboardEnable(false) applied above and releases the
        // ImmersionBar state tied to this dialog.
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //软键盘
                ImmersionBar.with(YdTk2MyExamActivity.this).keyboardEnable(true).init();
                //消除dialog页面
                ImmersionBar.destroy(YdTk2MyExamActivity.this, mAlertDialog);
            }
        });
        mAlertDialog.show();

        YdTk2MyExamTypeView logAfterClassView = (YdTk2MyExamTypeView) LayoutInflater.from(this).inflate(R.layout.yd_tk2_base_frame_layout, null);
        // Seeds the filter view with the filter now in use, so it opens on the current selection.
        logAfterClassView.changeStatus(examType, examState);
        logAfterClassView.setDialog(mAlertDialog);
        mAlertDialog.setContentView(logAfterClassView);
        Window window = mAlertDialog.getWindow();
        if (window != null) {
            // Clearing both flags makes the dialog window focusable and lets it work with the soft
            // keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        //获取屏幕的宽高
        int screenWidth;
        int screenHeight;
        // getRealMetrics gives the full display size, including system bar areas. The fallback
        // uses the app's display metrics, which can be smaller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DisplayMetrics outDM = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(outDM);
            screenWidth = outDM.widthPixels;
            screenHeight = outDM.heightPixels;
        } else {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
        // The dialog is anchored at the top and sized to the whole display. For example, on a
        // 1080x2340 screen it is laid out at 1080x2340 and covers the page.
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.guide_dialog_animation);
        //屏幕宽高自适应
        window.setLayout(screenWidth, screenHeight);
        //内部设置键盘相关属性，getWindow方法在setContentView后调用
        //导航栏颜色
        ImmersionBar.with(this, mAlertDialog).navigationBarColor(com.yunduo.video.R.color.red)
                .keyboardEnable(true)
                .init();
    }


    /**
     * 网络请求的单独处理
     *
     * @param showProgress
     */
    private void getOnlineData(boolean isRefresh, boolean showProgress) {
        // Loads with filter 0/0, so any filter chosen earlier is replaced.
        getOnlineData(isRefresh, showProgress, 0, 0);
    }

    /**
     * 网络请求
     */
    public void getOnlineData(boolean isRefresh, boolean showProgress, int examType, int examState) {
        // The filter is stored before the request is sent, so later refreshes and load-mores use
        // it even if this request fails.
        this.examType = examType;
        this.examState = examState;

        Map<String, String> maps = BasicBean.getBaseMap();
        maps.put("examType", String.valueOf(examType));
        maps.put("examState", String.valueOf(examState));
        // Example: after pages 1 and 2 have loaded, a load-more raises index to 3. If that request
        // fails, index drops back to 2, so the next attempt asks for page 3 again.
        if (isRefresh) {
            index = 1;
        } else {
            index++;
        }
        maps.put("pageIndex", String.valueOf(index));
        // Page size 16 must match the threshold in setData, which treats any shorter page as the
        // last one.
        maps.put("pageSize", String.valueOf(16));

        NetTikuManager.getApiDataNoCache("question/api/v1/front/exam/queryMyExamList", maps)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, showProgress) {
                    @Override
                    protected void onHandleSuccess(Response<String> listResponse) {
                        MyExamBean responseBean = JsonUtil.json2Bean(listResponse.body(), new TypeToken<MyExamBean>() {
                        });
                        // A body that can't be parsed, or one with no data, is handled as an empty
                        // success. A refresh clears the list, a load-more adds nothing, and
                        // load-more is switched off.
                        if (!CheckUtil.isNotEmpty(responseBean) || !CheckUtil.isNotEmpty(responseBean.getData())) {
                            setData(isRefresh, null);
                            return;
                        }
                        // Code "1" means success. Any other code shows the server's message and
                        // then follows the same steps as onHandleError.
                        if (responseBean.getCode().equals("1")) {
                            setData(isRefresh, responseBean.getData().getRecords());
                        } else {
                            noticeError(responseBean.getMessage());
                            // Only a load-more advanced index, so only a load-more rolls it back.
                            if (!isRefresh) {
                                index--;
                            }
                            mSwipeToLoadLayout.finishLoadMore();
                            mSwipeToLoadLayout.finishRefresh();
                            updateNullView(RequestType.REQUESTFAIL);
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable error) {
                        super.onHandleError(error);
                        if (!isRefresh) {
                            index--;
                        }
                        mSwipeToLoadLayout.finishLoadMore();
                        mSwipeToLoadLayout.finishRefresh();
                        updateNullView(RequestType.REQUESTFAIL);
                    }

                });
    }

    //设置列表数据
    public void setData(boolean isRefresh, List<MyExamBean.DataBean.RecordsBean> items) {
        //加载动画结束
        mSwipeToLoadLayout.finishLoadMore();
        mSwipeToLoadLayout.finishRefresh();
        //是否正在加载判定
        int mCount = items == null ? 0 : items.size();

        // A full page of 16 means more may follow. A shorter page, including 0 or a null list,
        // switches load-more off. Example: 40 records arrive as pages of 16, 16 and 8, and the
        // third page disables load-more.
        if (mCount < 16) {
            mSwipeToLoadLayout.setEnableLoadMore(false);
        } else {
            mSwipeToLoadLayout.setEnableLoadMore(true);
        }

        // A refresh replaces the whole list, and a null list empties it. A load-more appends only
        // a non-empty page.
        if (isRefresh) {
            mAdapter.setNewData(items);
        } else {
            if (mCount > 0) {
                mAdapter.addData(items);
            }
        }

        // Visibility follows the adapter's total count, not this page's count, so an empty
        // load-more keeps the earlier rows visible.
        if (mAdapter.getItemCount() > 0) {
            swipeTarget.setVisibility(View.VISIBLE);
        } else {
            swipeTarget.setVisibility(View.GONE);
        }
        //空数据页面判定
        updateNullView(RequestType.REQUESTSUCCESS);
    }

    /**
     * 更新空页面
     *
     * @param requestType
     */
    private void updateNullView(RequestType requestType) {
        // The null view decides from the adapter's data and the request result what to show. Its
        // retry action starts the refresh listener and hides the null view.
        myCourseEmpty.showView(mAdapter.getData(), requestType, new YdTk2NullView.NetErrListener() {
            @Override
            public void netErr(View view) {
                mSwipeToLoadLayout.autoRefresh();
                myCourseEmpty.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        //考试结束，需要刷新
        if (isRefresh) {
            // Reloads page 1 once with the kept filter and no dialog. Clearing the flag afterwards
            // stops later resumes from reloading unless another event arrives.
            getOnlineData(true, false, examType, examState);
        }
        isRefresh = false;
    }

    /**
     * 考试完成的event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YdTK2TopicDone event) {
        // Both events only flag a reload; the request waits for onResume, so it runs when this
        // screen is visible again.
        isRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseStateChangeEvent event) {
        isRefresh = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
