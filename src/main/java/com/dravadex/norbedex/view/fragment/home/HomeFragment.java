/*
 * Builds the home tab from one app/mainPage response, as a column of sections for the school's
 * home layout number. load fetches the page, and show clears the column and adds each section
 * through add, which skips any whose adapter holds no rows. show also stores the layout number and
 * the subject names in fields that listOf reads later, when a title, "more" or a subject cell is
 * tapped. Taps on rows and title rows all go through open, which unwraps section entries and picks
 * a screen by the row's bean type. Registering with EventBus in initView is paired with
 * unregistering in onDestroyView.
 */
package com.dravadex.norbedex.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.google.gson.reflect.TypeToken;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.course.CourseActivity;
import com.dravadex.norbedex.view.activity.course.HomeMode5CourseOrCoursePkActivity;
import com.dravadex.norbedex.view.activity.mine.VipAreaMoreActivity;
import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherMode1View;
import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherMode2View;
import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherMode3View;
import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherMode4View;
import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherMode5View;
import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherModeAbsView;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2SubjectDetailActivity;
import com.dravadex.norbedex.view.adapter.HomeCourseAdapter;
import com.dravadex.norbedex.view.adapter.HomeCourseFooterAdapter;
import com.dravadex.norbedex.view.adapter.HomeCourseMode1Adapter;
import com.dravadex.norbedex.view.adapter.HomeCourseMode1AdapterOne;
import com.dravadex.norbedex.view.adapter.HomeCourseMode2Adapter;
import com.dravadex.norbedex.view.adapter.HomeCourseMode3Adapter;
import com.dravadex.norbedex.view.adapter.HomeCourseMode4Adapter;
import com.dravadex.norbedex.view.adapter.HomeCourseMode5Adapter;
import com.dravadex.norbedex.view.adapter.HomeCoursePkgMode5Adapter;
import com.dravadex.norbedex.view.adapter.HomeCourseVipMode4Adapter;
import com.dravadex.norbedex.view.adapter.HomeMode1CoursePackageAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode1NewsAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode1OpenCourseAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode1QaAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode1QuestionLibAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode1TechAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode2CoursePackageAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode2CoursePkgAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode2NewsAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode2OpenAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode3TikuTableAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode4LibAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode4NewsAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode4OpenCourseAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode4QaAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode4SubjectAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode4TechAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode5NewsAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode5OpenCourseAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode5QaAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode5QuestionLibAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode5TechAdapter;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.MainPageResponse;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.CourseBeanSection;
import com.norbedex.edu.net.response.bean.CourseItemListBean;
import com.norbedex.edu.net.response.bean.CoursePackageBean;
import com.norbedex.edu.net.response.bean.CoursePackageBeanSection;
import com.norbedex.edu.net.response.bean.CoursePackageNewBean;
import com.norbedex.edu.net.response.bean.CoursePackageNewBeanSection;
import com.norbedex.edu.net.response.bean.MainPageBean;
import com.norbedex.edu.net.response.bean.NewsListBean;
import com.norbedex.edu.net.response.bean.OpenCourseBean;
import com.norbedex.edu.net.response.bean.QuestionsBean;
import com.norbedex.edu.net.response.bean.TikuListBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.view.event.HomeSchoolChangEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * The home tab: the school's home sections (app/mainPage), each drawn by the adapter or view of
 * the school's home layout number (templateStyle, 1 to 5); a kind that layout has none for is
 * left out; a section whose adapter draws no title gets a title row. A row opens its screen (a news
 * or open-course row none, the app has none for them); a section's title or "more", or a subject
 * cell, opens the list of its own goods where the app has one (see listOf). A school change
 * (HomeSchoolChangEvent) loads the page again.
 */
public class HomeFragment extends BaseFragment {
    /**
     * The column of section views, one RecyclerView (or the teacher view) per shown section, in
     * the order show adds them.
     */
    private LinearLayout mSections;
    /**
     * The home layout number (1 to 5) of the page last shown; listOf reads it to choose the list
     * screen and passes it on as an extra.
     */
    private int mMode;
    /** The category code of each subject, by its name (the course sections' titles). */
    private final Map<String, String> mCategories = new HashMap<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_home);
        mSections = mContentView.findViewById(R.id.home_sections);
        // Registered here and unregistered in onDestroyView, so school-change events reach this
        // fragment only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        // Only the first time the tab is seen loads the page; later visibility does not reload, a
        // school change does.
        load();
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchoolChange(HomeSchoolChangEvent event) {
        // Delivered on the main thread because show removes and adds views.
        load();
    }

    void load() {
        NetManager.getApiData("app/mainPage", BasicBean.newInstance(context)).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                MainPageResponse result = JsonUtil.json2Bean(response.body(), MainPageResponse.class);
                // onDestroyView sets mContentView to null, so a response that arrives after the
                // view is gone is dropped here before show touches mSections.
                if (mContentView == null) {
                    return;
                }
                if (result == null || result.getFlag() != 0 || result.getData() == null) {
                    // A body that does not parse gives the generic network error; a parsed failure
                    // shows the server's own message.
                    noticeError(result == null ? getString(R.string.network_error) : result.getMsg());
                    return;
                }
                show(result.getData());
            }
        });
    }

    private void show(MainPageBean page) {
        // Both are cleared so a reload replaces the sections, and no subject name from the
        // previous page can still open a list.
        mSections.removeAllViews();
        mCategories.clear();
        String style = page.getTemplateStyle();
        // Only a single digit 1 to 5 is taken; "3" gives layout 3, while null, "0", "6" or "12"
        // all fall back to layout 1.
        mMode = style != null && style.matches("[1-5]") ? Integer.parseInt(style) : 1;
        ArrayList<CourseItemListBean> items = list(page.getItemList());
        for (CourseItemListBean item : items) {
            // Subject names key the map; if two subjects share a name, the later one's category
            // code wins.
            mCategories.put(item.getItemName(), item.getCategoryCode());
        }
        List<CourseBeanSection> courses = new ArrayList<>();
        String header = null;
        int place = 0;
        for (CourseBean course : list(page.getCourse())) {
            // A title row starts whenever the subject name differs from the previous course's, so
            // subjects A, A, B, A give: title A, A0, A1, title B, B0, title A, A0. Courses of one
            // subject are grouped only if the server sends them next to each other.
            if (courses.isEmpty() || !TextUtils.equals(header, course.getItemOneName())) {
                header = course.getItemOneName();
                courses.add(new CourseBeanSection(true, header));
                place = 0;
            }
            // place counts the courses within their own group, starting again at 0 after each
            // title row.
            courses.add(new CourseBeanSection(course, place++, false));
        }
        List<CoursePackageBeanSection> packages = new ArrayList<>();
        for (CoursePackageBean coursePackage : list(page.getClassPackage())) {
            if (packages.isEmpty()) {
                // The single title row is added only before the first package, so no packages
                // means an empty list and no section.
                packages.add(new CoursePackageBeanSection(true, getString(R.string.coursepackage)));
            }
            packages.add(new CoursePackageBeanSection(coursePackage));
        }
        ArrayList<QuestionsBean> questions = list(page.getQuestions());
        ArrayList<TikuListBean> banks = list(page.getTikuList());
        ArrayList<NewsListBean> news = list(page.getNewsList());
        ArrayList<OpenCourseBean> open = list(page.getOpenCourse());
        ArrayList<CourseBean> vip = list(page.getVipCourse());
        ArrayList<CourseBean> recom = list(page.getRecomCourse());
        // The VIP courses under one "VIP course" title row, each marked as VIP; the list is empty
        // when there are none.
        List<CourseBeanSection> vipCards = section(new ArrayList<>(), R.string.home_vip_course, vip, true);
        HomeTeacherModeAbsView teachers;
        // VIP and recommended courses: a layout's own VIP and Tech adapters, else HomeCourseAdapter.
        switch (mMode) {
            case 1:
                add(new HomeMode1NewsAdapter(context, news), null, R.string.home_news);
                // Adapters given null for the title draw their own title rows from the section
                // entries, so add puts no title above them.
                add(new HomeCourseMode1Adapter(context, false, courses), null);
                add(new HomeCourseMode1AdapterOne(context, true, vipCards), null);
                add(new HomeMode1TechAdapter(context, R.layout.item_home_mode1_tech, recom), null, R.string.home_recom_course);
                // Layout 1 shows the packages without title rows, converted to the bean its
                // package adapter reads, under a title drawn by add.
                add(new HomeMode1CoursePackageAdapter(context, R.layout.item_home_mode1_tech, newBeans(page.getClassPackage())), null, R.string.coursepackage);
                add(new HomeMode1OpenCourseAdapter(context, open), null, R.string.home_open_course);
                add(new HomeMode1QaAdapter(context, questions), null, R.string.home_qa);
                add(new HomeMode1QuestionLibAdapter(context, banks), null, R.string.home_tiku);
                teachers = new HomeTeacherMode1View(context);
                break;
            case 2:
                add(new HomeMode2NewsAdapter(context, news), null, R.string.home_news);
                add(new HomeCourseMode2Adapter(context, false, courses), null);
                // section appends the recommended courses to the same list that holds the VIP
                // cards, so both share one two-column grid, each under its own title row.
                addCards(section(vipCards, R.string.home_recom_course, recom, false));
                add(new HomeMode2CoursePkgAdapter(context, packages), null);
                List<CoursePackageNewBeanSection> recomPackages = new ArrayList<>();
                // The recommended packages get the same single-title treatment as the packages
                // above, but with the "recommended package" title.
                for (CoursePackageNewBean coursePackage : newBeans(page.getRecomClassPackage())) {
                    if (recomPackages.isEmpty()) {
                        recomPackages.add(new CoursePackageNewBeanSection(true, getString(R.string.home_recom_package)));
                    }
                    recomPackages.add(new CoursePackageNewBeanSection(coursePackage));
                }
                add(new HomeMode2CoursePackageAdapter(context, recomPackages), null);
                add(new HomeMode2OpenAdapter(context, open), null, R.string.home_open_course);
                teachers = new HomeTeacherMode2View(context);
                break;
            case 3:
                add(new HomeCourseMode3Adapter(context, false, courses), null);
                addCards(section(vipCards, R.string.home_recom_course, recom, false));
                add(new HomeCourseFooterAdapter(context, R.layout.item_home_course_package, R.layout.item_home_title, packages), null);
                // Question banks four to a row, under a title row from add.
                add(new HomeMode3TikuTableAdapter(context, banks), new GridLayoutManager(context, 4), R.string.home_tiku);
                teachers = new HomeTeacherMode3View(context);
                break;
            case 4:
                add(new HomeMode4NewsAdapter(context, news), null, R.string.home_news);
                // Subject cells four to a row; a tap on one reaches open's CourseItemListBean case
                // and opens that subject's list.
                add(new HomeMode4SubjectAdapter(context, items), new GridLayoutManager(context, 4));
                // Layout 4 gives its course adapter the plain course list, without the subject
                // title rows that the other layouts use.
                add(new HomeCourseMode4Adapter(requireActivity(), list(page.getCourse())), null);
                // The plain VIP list with a title row from add, whose "more" opens the VIP area
                // (see listOf).
                add(new HomeCourseVipMode4Adapter(context, true, vip), null, R.string.home_vip_course);
                add(new HomeMode4TechAdapter(context, recom), null, R.string.home_recom_course);
                add(new HomeCourseFooterAdapter(context, R.layout.item_home_course_package, R.layout.item_home_title, packages), null);
                add(new HomeMode4OpenCourseAdapter(context, open), null, R.string.home_open_course);
                add(new HomeMode4QaAdapter(context, questions), null, R.string.home_qa);
                add(new HomeMode4LibAdapter(context, banks), null, R.string.home_tiku);
                teachers = new HomeTeacherMode4View(context);
                break;
            // Because mMode is always 1 to 5, this branch handles layout 5.
            default:
                add(new HomeMode5NewsAdapter(context, news), null, R.string.home_news);
                add(new HomeCourseMode5Adapter(context, false, courses), null);
                // The VIP cards on their own here; the recommended courses get their own adapter
                // below.
                addCards(vipCards);
                add(new HomeMode5TechAdapter(context, recom), null, R.string.home_recom_course);
                add(new HomeCoursePkgMode5Adapter(context, packages), null);
                add(new HomeMode5OpenCourseAdapter(context, open), null, R.string.home_open_course);
                add(new HomeMode5QaAdapter(context, questions), null, R.string.home_qa);
                add(new HomeMode5QuestionLibAdapter(context, banks), null, R.string.home_tiku);
                teachers = new HomeTeacherMode5View(context);
                break;
        }
        // teachers is set by every branch of the switch; its view is added last, and only when the
        // page lists at least one teacher.
        if (!list(page.getTeachers()).isEmpty()) {
            teachers.setTitle(getString(R.string.home_teachers));
            teachers.setNewData(page.getTeachers());
            teachers.setOnMoreListener(ModeController::startFamousTeacherListActivity);
            mSections.addView(teachers);
        }
    }

    /** The courses under a title row (none when there are none), VIP ones with the VIP mark. */
    private List<CourseBeanSection> section(List<CourseBeanSection> into, int title, ArrayList<CourseBean> courses, boolean vip) {
        // The title row is added only when i is 0, so an empty list adds nothing. The courses are
        // appended to into, and the same list is returned, which is what lets show chain two
        // sections into one list.
        for (int i = 0; i < courses.size(); i++) {
            if (i == 0) {
                into.add(new CourseBeanSection(true, getString(title)));
            }
            into.add(new CourseBeanSection(courses.get(i), i, vip));
        }
        return into;
    }

    /** Course cards in two columns. */
    private void addCards(List<CourseBeanSection> cards) {
        add(new HomeCourseAdapter(context, false, R.layout.item_home_course, R.layout.item_home_title, cards), new GridLayoutManager(context, 2));
    }

    /** The packages as the adapters that take CoursePackageNewBean read them. */
    private static ArrayList<CoursePackageNewBean> newBeans(ArrayList<CoursePackageBean> packages) {
        // Converts by writing the packages to JSON with Gson and reading the JSON back as the
        // other bean, so only fields whose JSON names match carry over. A null list is written as
        // an empty array.
        return JsonUtil.json2Bean(JsonUtil.getGson().toJson(list(packages)), new TypeToken<ArrayList<CoursePackageNewBean>>() { });
    }

    /** A section of the adapter's rows. */
    private void add(BaseQuickAdapter<?, ?> adapter, RecyclerView.LayoutManager layout) {
        // A name of 0 means no title row.
        add(adapter, layout, 0);
    }

    /** A section of the adapter's rows under a title row of its name (none for 0), with "more" where it has a list. */
    private void add(BaseQuickAdapter<?, ?> adapter, RecyclerView.LayoutManager layout, int name) {
        // A section with no rows adds no view at all, not even its title.
        if (adapter.getData().isEmpty()) {
            return;
        }
        // Both whole-row taps and taps on a row's child views go to open.
        adapter.setOnItemClickListener(this::open);
        adapter.setOnItemChildClickListener(this::open);
        RecyclerView list = new RecyclerView(context);
        // Without a given layout manager, the section is a vertical list.
        list.setLayoutManager(layout == null ? new LinearLayoutManager(context) : layout);
        // The section list does not take part in nested scrolling with the page around it.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
        if (name != 0) {
            // Inflated against list for its layout parameters but not attached; the adapter takes
            // it as a header view below.
            View title = LayoutInflater.from(context).inflate(R.layout.item_home_title, list, false);
            ((TextView) title.findViewById(R.id.item_home_title_name)).setText(name);
            Intent more = listOf(getString(name));
            // "more" shows only when listOf finds a screen for this title; the click listener is
            // set either way, but a GONE view cannot be tapped.
            title.findViewById(R.id.item_home_title_more).setVisibility(more == null ? View.GONE : View.VISIBLE);
            title.findViewById(R.id.item_home_title_more).setOnClickListener(v -> startActivity(more));
            adapter.addHeaderView(title);
        }
        mSections.addView(list);
    }

    /**
     * Turns a tap on position into a screen. A title row opens its section's list through
     * openList. Any other row is unwrapped from its section entry and then dispatched by bean
     * type.
     */
    private void open(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof SectionEntity) {
            SectionEntity<?> section = (SectionEntity<?>) item;
            // Title rows carry only their title text, which listOf matches against the section
            // names and subject names.
            if (section.isHeader) {
                openList(section.header);
                return;
            }
            item = section.t;
        }
        // News and open-course beans match no case below, so tapping them does nothing.
        if (item instanceof CourseBean) {
            ModeController.startCourseDetailActivity(((CourseBean) item).getClassTypeId());
        } else if (item instanceof CoursePackageBean) {
            ModeController.startCoursePackageActivity(context, ((CoursePackageBean) item).getId());
        } else if (item instanceof CoursePackageNewBean) {
            ModeController.startCoursePackageActivity(context, ((CoursePackageNewBean) item).getId());
        } else if (item instanceof QuestionsBean) {
            // The question's id is narrowed to int for the detail screen.
            ModeController.qa2QaDetailActivity(3, false, (int) ((QuestionsBean) item).getId(), null, null);
        } else if (item instanceof TikuListBean) {
            // A question bank opens by both its kbId and its own id.
            YdTk2SubjectDetailActivity.start(context, ((TikuListBean) item).getKbId(), ((TikuListBean) item).getId());
        } else if (item instanceof CourseItemListBean) {
            // A subject cell opens the same list as a course section titled with that subject's
            // name.
            openList(((CourseItemListBean) item).getItemName());
        }
    }

    /** The list of the section's own goods, if the app has one. */
    private void openList(String title) {
        Intent list = listOf(title);
        if (list != null) {
            startActivity(list);
        }
    }

    /**
     * The list of a section's own goods: the VIP area's list for the VIP courses, the list screen of
     * the mode on a subject's category or, for a package section, on its package tab; null for a
     * section the app has no list of (the recommended courses).
     */
    private Intent listOf(String title) {
        // The VIP title is checked first, so it opens the VIP area even if a subject has the same
        // name.
        if (getString(R.string.home_vip_course).equals(title)) {
            return new Intent(context, VipAreaMoreActivity.class);
        }
        // Both package titles open the list on its package tab.
        boolean packages = getString(R.string.coursepackage).equals(title) || getString(R.string.home_recom_package).equals(title);
        if (!packages && !mCategories.containsKey(title)) {
            // Any other title that is not a subject name, such as recommended courses, news or
            // Q&A, has no list and gets null.
            return null;
        }
        // For example, subject "Maths" with code "M1" in layout 3 gives CourseActivity with title
        // "Maths", category code "M1", mode 3 and package false. For a package title, the category
        // code is null unless a subject has that name.
        return new Intent(context, mMode == 5 ? HomeMode5CourseOrCoursePkActivity.class : CourseActivity.class)
                .putExtra(CourseActivity.KEY_TITLE, title)
                .putExtra(CourseActivity.KEY_CATEGORYCODE, mCategories.get(title))
                .putExtra(CourseActivity.KEY_MODE, mMode)
                .putExtra(CourseActivity.KEY_PACKAGE, packages);
    }

    private static <T> ArrayList<T> list(ArrayList<T> list) {
        // A null list becomes a new empty one; the bean itself keeps its null.
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // Nulling mContentView is what makes a late mainPage response return early in load.
        mContentView = null;
    }
}
