/*
 * Lets the user pick a school from the locally stored list or by scanning a code, then hands off
 * to the start flow. onCreate binds the views, attaches both presenters and builds the pager:
 * initPages groups the stored schools by XzqhCode in first-seen order, and newPage makes one
 * list-and-search page per group. A tap in a list, a ChangeBranchSchoolEvent from the search
 * screen or a scan result all go to SchoolLoginPresenter. When it reports back through
 * onSchoolChosen, ShowPresenter.toNeedMain carries on. onDestroy undoes the EventBus registration
 * and detaches both presenters.
 */
package com.dravadex.norbedex.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravadex.norbedex.database.bean.School;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.component.SchoolLoginContract;
import com.dravadex.norbedex.view.activity.component.ShowContract;
import com.dravadex.norbedex.view.activity.presenter.SchoolLoginPresenter;
import com.dravadex.norbedex.view.activity.presenter.ShowPresenter;
import com.dravadex.norbedex.view.adapter.HomeTopPagerAdapter;
import com.dravadex.norbedex.view.adapter.SearchBranchSchoolFilterAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.view.event.ChangeBranchSchoolEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * The school choice, opened by the start when no school is chosen and the company has several:
 * the company's schools, all on the first tab and by province on the others, each tab with a
 * search; or the school's QR code, scanned. Once a school is set, the start configuration of
 * that school is loaded and the main screen opens.
 */
public class SchoolScanLoginActivity extends BaseActivity implements ShowContract.View, SchoolLoginContract.View {
    /** The scanner's answer: result code 100 with the decoded text in "data". */
    static final int REQUEST_SCAN = 0x5C;
    /**
     * This must match the code the scan screen returns with; any other result code, such as a
     * cancel (0), is ignored in onActivityResult.
     */
    static final int RESULT_SCANNED = 100;

    @Inject
    NetManager mNetManager;
    /**
     * Filled by the application component in createComponent; this is the local database session
     * that the school list is read from.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    ShowPresenter mPresenter;
    @Inject
    SchoolLoginPresenter schoolLoginPresenter;

    @BindView(R.id.yd_viewpager)
    ViewPager yd_viewpager;
    @BindView(R.id.yd_tab)
    SlidingTabLayout yd_tab;
    /**
     * title is bound through another library's resource class (com.necer.R), not the app's own R.
     */
    @BindView(com.necer.R.id.title)
    TextView title;
    @BindView(R.id.toolbar_back)
    Button toolbar_back;
    @BindView(R.id.yd_view_dirve_top)
    View yd_view_dirve_top;
    @BindView(R.id.yd_rl_all)
    View yd_rl_all;
    @BindView(R.id.show_image)
    ImageView show;
    @BindView(R.id.yd_scan_li)
    View yd_scan_li;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_scan_login);
        // ButterKnife fills the @BindView fields here, so they are null before this line; the
        // unbinder goes into the inherited butterKnifeUnBinder field.
        butterKnifeUnBinder = ButterKnife.bind(this);
        title.setText(R.string.home_choose_school);
        toolbar_back.setOnClickListener(v -> finish());
        showAdImage();
        mPresenter.takeView(this);
        schoolLoginPresenter.takeView(this);
        initPages();
        yd_scan_li.setOnClickListener(v ->
                startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_SCAN));
        // Registered after both presenters have their view, so an event delivered to
        // onChangeBranchSchool can reach schoolLoginPresenter.
        EventBus.getDefault().register(this);
    }

    /** One page for all schools, then one per province in the order the schools come. */
    private void initPages() {
        // Reads every School row; with none, the pager holds only an empty all-schools page.
        List<School> schools = mDaoSession.getSchoolDao().loadAll();
        // LinkedHashMap keeps groups in the order their first school appears, and that becomes the
        // tab order; e.g. schools coded A, B, A give the tabs All, A, B.
        Map<String, List<School>> byProvince = new LinkedHashMap<>();
        for (School school : schools) {
            // A null code is grouped with the empty code, so schools without a code share one tab.
            String code = school.getXzqhCode() == null ? "" : school.getXzqhCode();
            List<School> list = byProvince.get(code);
            if (list == null) {
                list = new ArrayList<>();
                byProvince.put(code, list);
            }
            list.add(school);
        }
        ArrayList<View> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        pages.add(newPage(null, schools));
        titles.add(getString(R.string.home_all_schools));
        // Province tabs appear only with at least two groups; a single group would repeat the
        // all-schools page.
        if (byProvince.size() > 1) {
            for (Map.Entry<String, List<School>> entry : byProvince.entrySet()) {
                pages.add(newPage(entry.getKey(), entry.getValue()));
                titles.add(provinceName(entry.getKey()));
            }
        }
        HomeTopPagerAdapter adapter = new HomeTopPagerAdapter();
        adapter.setData(pages);
        yd_viewpager.setAdapter(adapter);
        // Titles are passed in page order, so pages and titles must always be added together.
        yd_tab.setViewPager(yd_viewpager, titles.toArray(new String[0]));
    }

    /** A page: the search row (within the province), then the schools. */
    private View newPage(String provinceCode, List<School> schools) {
        View page = LayoutInflater.from(this).inflate(R.layout.view_school_choose_page, yd_viewpager, false);
        page.findViewById(R.id.school_choose_search).setOnClickListener(v -> {
            Intent intent = new Intent(this, SearchBranchSchoolActivity.class);
            // The all-schools page passes a null provinceCode here.
            intent.putExtra("provinceCode", provinceCode);
            startActivity(intent);
        });
        ListView list = page.findViewById(R.id.school_choose_list);
        SearchBranchSchoolFilterAdapter adapter = new SearchBranchSchoolFilterAdapter(this);
        adapter.transforData(schools);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                schoolLoginPresenter.chooseSchool(adapter.getMItems().get(position)));
        return page;
    }

    private String provinceName(String code) {
        List<String> codes = Arrays.asList(getResources().getStringArray(R.array.home_province_codes));
        // The name is taken from the same index in the names array, so the two arrays must stay
        // parallel; an unknown code, including the empty one, is shown as the code itself.
        int index = codes.indexOf(code);
        return index >= 0 ? getResources().getStringArray(R.array.home_province_names)[index] : code;
    }

    @Override
    public void showAdImage() {
        show.setImageResource(R.mipmap.appsplash);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request, another result code or a missing Intent leaves the screen unchanged.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_SCANNED && data != null) {
            schoolLoginPresenter.scanLogin(data.getStringExtra("data"));
        }
    }

    /** A school picked on the search screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeBranchSchool(ChangeBranchSchoolEvent event) {
        schoolLoginPresenter.chooseSchool(event.school);
    }

    @Override
    public void onSchoolChosen() {
        mPresenter.toNeedMain(true, false, false, 0);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching presenters that are about to lose their
        // view.
        EventBus.getDefault().unregister(this);
        mPresenter.dropView();
        schoolLoginPresenter.dropView();
        super.onDestroy();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }
}
