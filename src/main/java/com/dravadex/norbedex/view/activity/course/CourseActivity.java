/*
 * Lists a category's courses or course packages in one RecyclerView, and two tab views switch
 * between the two lists. Each tab tap builds a new adapter, recolours the tabs and calls load.
 * load puts that adapter on the list and then fills it from the first page of the server's answer.
 * For packages, the adapter is chosen by the intent's mode. The intent also supplies the title,
 * the optional category code and which tab opens first. createComponent builds an activity-scoped
 * component, and the overridden getters return the injected network manager and DAO session.
 */
package com.dravadex.norbedex.view.activity.course;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiListResult;
import com.norbedex.edu.net.response.bean.CourseNewBean;
import com.norbedex.edu.net.response.bean.CoursePackageNewBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.component.CourseActivityComponent;
import com.dravadex.norbedex.view.activity.module.CourseActivityModule;
import com.dravadex.norbedex.view.adapter.CourseListAdapterModeTwo;
import com.dravadex.norbedex.view.adapter.CoursePackageAdapterModeFour;
import com.dravadex.norbedex.view.adapter.CoursePackageAdapterModeOne;
import com.dravadex.norbedex.view.adapter.CoursePackageAdapterModeThree;
import com.dravadex.norbedex.view.adapter.CoursePackageAdapterModeTwo;
import com.dravadex.norbedex.view.fragment.component.MenuBarTab;

import javax.inject.Inject;

/**
 * The course screen of skin modes 1 to 4: a category's courses or packages, the package cards
 * drawn as the mode draws them (MODE, 1 to 4). A card tapped opens its detail; search opens the
 * package search under the title.
 */
public class CourseActivity extends BaseActivity implements MenuBarTab {
    static String YDHXSTRING = "示例公司";
    public static final String KEY_CATEGORYCODE = "categoryCode";
    public static final String KEY_TITLE = "title";
    /**
     * Read only by the package tab. A missing or unknown value gets the mode-two package adapter.
     */
    public static final String KEY_MODE = "mode";
    /** Opens on the package tab. */
    public static final String KEY_PACKAGE = "package";

    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    /**
     * Built from CourseActivityModule and kept so getComponent can hand it out.
     */
    private CourseActivityComponent mComponent;
    private RecyclerView mList;
    private TextView mTabCourse;
    private TextView mTabPackage;

    @Override
    protected void createComponent() {
        super.createComponent();
        // A subcomponent of the app component, created before injection so that its module can
        // take this activity.
        mComponent = ((YunApplation) getApplication()).getAppComponent().plus(new CourseActivityModule(this));
        mComponent.inject(this);
    }

    public CourseActivityComponent getComponent() {
        return mComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        // Without a title extra, the header falls back to the course string, but the search button
        // still passes on the raw title, which may be null.
        String title = getIntent().getStringExtra(KEY_TITLE);
        ((TextView) findViewById(R.id.course_title)).setText(title == null ? getString(R.string.course_type_course) : title);
        findViewById(R.id.course_back).setOnClickListener(v -> finish());
        findViewById(R.id.course_search).setOnClickListener(v -> ModeController.jump2CoursePkSearch(title));
        mList = findViewById(R.id.course_list);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mTabCourse = findViewById(R.id.course_tab_course);
        mTabPackage = findViewById(R.id.course_tab_package);
        mTabCourse.setOnClickListener(v -> showCourses());
        mTabPackage.setOnClickListener(v -> showPackages());
        // Opens on the package tab only when that extra is true; otherwise it opens on courses.
        if (getIntent().getBooleanExtra(KEY_PACKAGE, false)) {
            showPackages();
        } else {
            showCourses();
        }
    }

    /**
     * Colours the given tab blue and the other one gray, comparing the views by identity.
     */
    private void select(TextView tab) {
        mTabCourse.setTextColor(CommonUtil.getColor(tab == mTabCourse ? R.color.blue : R.color.gray_four));
        mTabPackage.setTextColor(CommonUtil.getColor(tab == mTabPackage ? R.color.blue : R.color.gray_four));
    }

    private void showCourses() {
        select(mTabCourse);
        // The course tab always uses the mode-two course adapter, whatever the mode extra says.
        CourseListAdapterModeTwo adapter = new CourseListAdapterModeTwo();
        adapter.setOnItemClickListener((a, view, position) ->
                ModeController.startCourseDetailActivity(((CourseNewBean) a.getItem(position)).getClassTypeId()));
        load("course/list", adapter, new TypeToken<YunduoApiListResult<CourseNewBean>>() {
        });
    }

    private void showPackages() {
        select(mTabPackage);
        BaseQuickAdapter<CoursePackageNewBean, ?> adapter;
        // Modes 1, 3 and 4 have their own card adapters. Mode 2, the default when the extra is
        // missing, and any other value get the mode-two cards; for example, mode 5 shows mode-two
        // cards.
        switch (getIntent().getIntExtra(KEY_MODE, 2)) {
            case 1:
                adapter = new CoursePackageAdapterModeOne();
                break;
            case 3:
                adapter = new CoursePackageAdapterModeThree();
                break;
            case 4:
                adapter = new CoursePackageAdapterModeFour();
                break;
            default:
                adapter = new CoursePackageAdapterModeTwo();
                break;
        }
        adapter.setOnItemClickListener((a, view, position) ->
                ModeController.startCoursePackageActivity(this, ((CoursePackageNewBean) a.getItem(position)).getId()));
        load("course/classPackage/list", adapter, new TypeToken<YunduoApiListResult<CoursePackageNewBean>>() {
        });
    }

    /** The category's first page into a fresh list. */
    private <T> void load(String path, BaseQuickAdapter<T, ?> adapter, TypeToken<YunduoApiListResult<T>> type) {
        // The fresh adapter goes on the list before the request, so after a tab switch the list
        // stays empty until the answer arrives.
        mList.setAdapter(adapter);
        JsonObject params = BasicBean.newInstance(this);
        String categoryCode = getIntent().getStringExtra(KEY_CATEGORYCODE);
        // Without a category code, the request carries no categoryCode key.
        if (categoryCode != null) {
            params.addProperty("categoryCode", categoryCode);
        }
        params.addProperty("userId", Setting.getInstance().getUserId());
        // Only page 1 with 20 rows is fetched; no later pages are requested.
        params.addProperty("pageIndex", 1);
        params.addProperty("pageSize", 20);
        // NO_CACHE means every tab switch asks the server again.
        NetManager.getApiData(path, params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<T> result = JsonUtil.json2Bean(response.body(), type);
                // On failure, the fresh adapter stays empty and the server's message is shown.
                if (result.isSuccess()) {
                    adapter.setNewData(result.getData());
                } else {
                    noticeError(result.getMsg());
                }
            }
        });
    }

    @Override
    public NetManager getNetManager() {
        return mNetManager;
    }

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
