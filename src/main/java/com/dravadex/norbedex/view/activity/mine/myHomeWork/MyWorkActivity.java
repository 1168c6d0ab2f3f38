/*
 * Shows the user's homework in three swipeable tabs, each a MyWorkFragment, and turns the title
 * into a course filter. onCreate binds views with ButterKnife, builds the tabs, seeds the filter
 * list with an "all homework" entry and sets the title arrow. It then posts an event that clears
 * the red dot. Tapping the title opens a WorkFilterWindow. On first use, the course id/name pairs
 * are fetched from the server into result and filterList. Choosing an entry posts a
 * RefreshMyWorkEvent on the EventBus carrying either the course id or -1 for all homework.
 */
package com.dravadex.norbedex.view.activity.mine.myHomeWork;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;
import cn.hungbot.mingdegk.edu.net.UrlList;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.view.event.EventGoneDotEvent;
import com.norbedex.edu.view.event.RefreshMyWorkEvent;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.BasePagerAdapter;
import com.dravadex.norbedex.view.fragment.mine.MyWorkFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的作业
 */
public class MyWorkActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_left)
    Button mBack;
    /* 滑动控件 */
    @BindView(R.id.my_work_vp)
    ViewPager myWorkVp;
    @BindView(R.id.my_work_tab)
    SlidingTabLayout myWorkTab;
    @BindView(R.id.fl_top_view)
    View fl_top_view;
    /**
     * Fragments are added in the same order as the titles in initTabTitle, so tab i shows fragment
     * i.
     */
    private ArrayList<Fragment> tabFragments = new ArrayList<>();
    // 筛选列表
    private List<String> filterList;
    /**
     * Created on the first title tap and reused after that. Its listeners are registered only
     * once.
     */
    private WorkFilterWindow filterWindow;

    /**
     * Index into filterList of the last chosen entry, where 0 is the "all homework" entry. It is
     * passed to show so the window can mark the current choice.
     */
    private int selectPosition = 0;
    /**
     * Courses from the server, each a single-entry map. filterList index i corresponds to result
     * index i - 1, because filterList starts with the extra "all" entry.
     */
    private List<Map<String, String>> result;

    /**
     * Built once with the activity. setTitleStatus uses the up arrow while the filter window is
     * open and the down arrow otherwise.
     */
    final private Drawable arrowDown = DrawableUtils.getDrawable(R.mipmap.kech_arrow_down,
            R.color.navigation_title_color);
    final private Drawable arrowUp = DrawableUtils.getDrawable(R.mipmap.kech_arrow_up,
            R.color.navigation_title_color);
  static  String YDHXSTRING = "示例公司";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        // The returned Unbinder is the generated MyWorkActivity_ViewBinding. The calls below
        // depend on order: setFilterWindow must run before setTitleStatus, so that filterList
        // already holds one entry and the title gets its down arrow.
        butterKnifeUnBinder = ButterKnife.bind(this);
        // 初始化控件
        initView();
        // 初始化滑动控件
        initTabData();
        //初始化过滤窗口
        setFilterWindow(new ArrayList<String>());
        //设置初始标题视图
        setTitleStatus(false, null);
        // 清除个人中心"我的作业"的红点
        EventBus.getDefault().post(new EventGoneDotEvent("/yd/MyWorkActivity"));

    }



    /**
     * 初始化控件
     */
    private void initView() {
        // 设置标题
        mTitle.setText(R.string.my_work);
        // 设置padding
        mTitle.setCompoundDrawablePadding(YDAutoSizeUtils.dp2px(5f));
        // Title taps open the course filter; see onTitleClick.
        mTitle.setOnClickListener(this::onTitleClick);
        // 设置返回箭头
        Drawable drawable = DrawableUtils.getDrawable(R.mipmap.fanhui, R.color.navigation_title_color);
        mBack.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 初始化tab滑动控件
     * 需要显示的fragment
     */
    private void initTabData() {
        // 初始化Fragment
        tabFragments.add(MyWorkFragment.newInstance("10"));
        tabFragments.add(MyWorkFragment.newInstance("1"));
        // With three pages, the offscreen limit of 2 set below keeps all tabs alive while
        // switching between them.
        tabFragments.add(MyWorkFragment.newInstance("3"));
        // 设置适配器
        myWorkVp.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        // 设置预加载的个数
        myWorkVp.setOffscreenPageLimit(2);

        // 初始化标题
        initTabTitle();

        // 初始化下载配置
        initDownloadConfig();
    }

    /**
     * 初始化标题
     */
    private void initTabTitle() {
        // Titles follow the tabFragments order: to submit, submitted, examined.
        String[] titles = {getString(R.string.to_submit), getString(R.string.submit), getString(R.string.examines)};
        myWorkTab.setViewPager(myWorkVp, titles);
        myWorkTab.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        myWorkTab.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        myWorkTab.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
        myWorkTab.setTextUnselectColor(CommonUtil.getColor(R.color.chat_name_other_people));
        myWorkTab.setDividerColor(CommonUtil.getColor(R.color.tab_underline_color));
        myWorkTab.setCurrentTab(0);
    }

    /**
     * 初始化下载配置
     */
    private void initDownloadConfig() {
        // 初始化BlVS下载配置
        CommonUtil.initBlVSConfig(Setting.getInstance().getBlvsSecretKey(), Setting.getInstance().getBlvsPramsKey(),
                Setting.getInstance().getBlvsSdkScretStr());
        // 初始化CC平台下载配置
        CommonUtil.initCCConfig(Setting.getInstance().getCCUserId(), Setting.getInstance().getCCApiKey());
    }


    /**
     * Wired by MyWorkActivity_ViewBinding, which calls this through a debounced click listener.
     */
    @OnClick(R.id.toolbar_left)
    void mBack() {
        finish();
    }



    /************************* 课程 ************************/
    /**
     * 为课程筛选窗口设置数据
     */
    private void setFilterWindow(List<String> cataList) {
        // A null list is ignored and the current filterList is kept.
        if (cataList == null) {
            return;
        }
        // The given list itself becomes filterList and is emptied. Passing filterList back in
        // therefore resets it to only the "all homework" entry.
        this.filterList = cataList;
        filterList.clear();
        filterList.add(0,"全部作业");
    }

    /**
     * Opens the course filter. It shows the window at once if courses are already loaded, and
     * otherwise fetches them first and shows the window on success.
     */
    private void onTitleClick(View v) {
        // 是否已显示
        if (mTitle.isSelected()) {
            // A selected title means the window is already open or loading, which blocks a second
            // tap.
            return;
        }

        // 判断过滤列表是否为空
        if (filterList == null || filterList.size() < 1) {
            return;
        }

        // 设置标题视图
        setTitleStatus(true, null);

        if (filterWindow == null) {
            filterWindow = new WorkFilterWindow(this);
            // Dismissing the window puts the down arrow back and keeps whatever title text was
            // chosen.
            filterWindow.setOnDismissListener(() -> setTitleStatus(false, null));

            filterWindow.setOnItemClickListener((adapter, view, position) -> {
                selectPosition = position;

                try {
                    // Guards result before it is indexed with selectPosition - 1.
                    if (result == null || result.size() < position){
                        return;
                    }
                    setTitleStatus(false,  filterList.get(selectPosition));
                    // Entry 0 is "all homework", sent as -1.
                    if (selectPosition == 0){
                        EventBus.getDefault().post(new RefreshMyWorkEvent(2,-1));
                    } else {
                        // The course id is the map's only key with the brackets stripped. For
                        // {"12":"name"}, keySet().toString() gives "[12]", which becomes 12.
                        String caseId = result.get(selectPosition - 1).keySet().toString().replace("[", "").replace("]", "");
                        EventBus.getDefault().post(new RefreshMyWorkEvent(2,Integer.parseInt(caseId)));
                    }

                } catch (Exception e) {
                    // Any failure, such as a key that is not numeric, falls back to showing all
                    // homework.
                    EventBus.getDefault().post(new RefreshMyWorkEvent(2,-1));
                    e.printStackTrace();
                }
            });
        }

        // More than one entry means the course list was already loaded by an earlier tap.
        if (filterList.size() > 1) {
            // 显示过滤窗口
            filterWindow.show(fl_top_view, filterList, selectPosition);
        } else {
            // 请求课程数据
            setFilterWindow(filterList);
            String url = UrlList.getNewApiWapUrl("s/api/saas-business/v1/homeworkStudentComplete/queryStudentCourseIds");

            Map<String, String> params = new HashMap<>();
            params.put("domain", "http://" + Setting.getInstance().getSchoolUrl());

            NetTikuManager.getApiData(url, params, CacheMode.NO_CACHE)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                        @Override
                        protected void onHandleError(Throwable e) {
                            // Clearing the selected state lets the title be tapped again to retry.
                            setTitleStatus(false, null);
                        }

                        @Override
                        protected void onHandleSuccess(Response<String> response) {

                            try {
                                // 解析data节点
                                JSONObject object = new JSONObject(response.body());
                                JSONArray data = object.getJSONArray("data");

                                // The data array is parsed into a list of string maps, one per
                                // course. Each map's value, with brackets stripped, is appended to
                                // filterList as a label.
                                result = JsonUtil.json2ListMap(data.toString(), new TypeToken<List<Map<String,String>>>(){});

                                if (CheckUtil.isNotEmpty(result)) {
                                    for (Map<String, String> caseBean : result) {
                                        // 遍历添加内容
                                        filterList.add(caseBean.values().toString().replace("[", "").replace("]", ""));
                                    }
                                }
                                // The window is shown even when the server returns no courses,
                                // with only the "all homework" entry.
                                filterWindow.show(fl_top_view, filterList, selectPosition);
                            } catch (JSONException e) {
                                // Malformed JSON resets the title without opening the window, and
                                // filterList keeps only its first entry.
                                setTitleStatus(false, null);
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 设置标题视图
     *
     * @param selected 当前选中的
     * @param resource 设置标题
     */
    private void setTitleStatus(boolean selected, String resource) {
        mTitle.setSelected(selected);
        if (resource != null) {
            mTitle.setText(resource);
        }
        // The arrow appears only when there is something to filter: none for a null or empty list,
        // up while selected, down otherwise.
        mTitle.setCompoundDrawables(null, null, filterList == null || filterList.isEmpty() ? null : selected ? arrowUp : arrowDown, null);
    }
}
