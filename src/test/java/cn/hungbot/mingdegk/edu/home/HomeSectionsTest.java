/*
 * Binds the home page's section adapters and teacher views to beans parsed from fixed JSON, then
 * reads back the texts of the rows they lay out inside a host activity from Rows. PAGE fills a
 * MainPageBean whose lists feed most adapters, while PACKAGES and TEACHERS are parsed into further
 * bean types. The class runs on a 2000dp-high screen so more rows fit in a list. The tests cover
 * what each adapter shows, the price and learner rules of course rows, the package row types and
 * the click callbacks.
 */
package cn.hungbot.mingdegk.edu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherMode1View;
import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherMode2View;
import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherMode3View;
import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherMode4View;
import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherMode5View;
import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherModeAbsView;
import com.dravadex.norbedex.view.adapter.FamousTeacherViewAdapter;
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
import com.dravadex.norbedex.view.adapter.HomeMode1TableAdapter;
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
import com.dravadex.norbedex.view.adapter.HomeMode4TableAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode4TechAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode5NewsAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode5OpenCourseAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode5QaAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode5QuestionLibAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode5TechAdapter;
import com.dravadex.norbedex.view.adapter.HomeTeacherAdapter;
import com.dravadex.norbedex.view.bean.HomeTopTabBean;
import com.google.gson.reflect.TypeToken;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.CourseBeanSection;
import com.norbedex.edu.net.response.bean.CoursePackageBean;
import com.norbedex.edu.net.response.bean.CoursePackageBeanSection;
import com.norbedex.edu.net.response.bean.CoursePackageNewBean;
import com.norbedex.edu.net.response.bean.CoursePackageNewBeanSection;
import com.norbedex.edu.net.response.bean.HomeTeacherBeanSection;
import com.norbedex.edu.net.response.bean.MainPageBean;
import com.norbedex.edu.net.response.bean.MeetTeacherBean;
import com.norbedex.edu.net.response.bean.TeacherBean;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.hungbot.mingdegk.edu.R;

/** The home sections: MainPageBean's lists in the section adapters and views. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeSectionsTest {
    /**
     * One course is sold publicly with base and bought counts (100 + 23 = 123 learners, limit 50),
     * one is sold with sellType 1, and one is free. One package, news item, question, bank,
     * teacher, subject and open course complete the page.
     */
    static final String PAGE = "{'course':["
            + "{'name':'Java 入门','sellType':0,'realPrice':19.9,'baseNums':100,'buyNums':23,'buyNumMax':50},"
            + "{'name':'渠道课','sellType':1,'realPrice':99,'buyNums':5},"
            + "{'name':'公开试听','sellType':0,'realPrice':0}],"
            + "'classPackage':[{'name':'考研全程班','sellType':0,'realPrice':1999,'originalPrice':2999,'isHideOriginalPrice':1,"
            + "'stageCount':3,'classTypeCount':5,'countLesson':40,'totalCount':88,'baseNums':80,'buyNums':8,'classPackageLearnPercent':'40'}],"
            + "'newsList':[{'newsTitle':'开学通知','publishTime':'03-01','clickCount':12,'recommendFlag':1}],"
            + "'questions':[{'questionTitle':'如何备考？','userName':'小张','launchTime':'昨天','answerCount':2,'relList':[{'secondeName':'考研'}]}],"
            + "'tikuList':[{'tikuName':'数学题库'}],"
            + "'teachers':[{'id':11,'name':'王老师','theacherScore':4.5,'courseNum':3,'stuNum':120,'sex':'FEMALE'}],"
            + "'itemList':[{'itemName':'高等数学'}],"
            + "'openCourse':[{'openCourseName':'直播答疑','teacherName':'王老师','startOpenData':'2024-03-01','startTime':'19:00','playStatus':3}]}";
    static final String PACKAGES = "[{'name':'考研冲刺包','sellType':0,'realPrice':99,'baseNums':1,'buyNums':2}]";
    /**
     * courseNum and stuNum are strings here, and the same text is parsed both as TeacherBean and
     * as MeetTeacherBean.
     */
    static final String TEACHERS = "[{'name':'王老师','courseNum':'3','stuNum':'120','finishedMeetLesson':2,'canMeetCount':0}]";

    private BaseActivity activity;
    private MainPageBean page;

    @Before
    public void setUp() {
        activity = Rows.host();
        page = Rows.json(PAGE, MainPageBean.class);
    }

    /**
     * Builds the sectioned rows: a title row, then one row per course carrying its index, so
     * course rows start at adapter position 1.
     */
    private List<CourseBeanSection> courseSection() {
        List<CourseBeanSection> rows = new ArrayList<>();
        rows.add(new CourseBeanSection(true, "推荐课程"));
        for (int i = 0; i < page.getCourse().size(); i++) {
            rows.add(new CourseBeanSection(page.getCourse().get(i), i, false));
        }
        return rows;
    }

    @Test
    public void sectionsShowTheirListsAndPassClicks() {
        HomeMode1NewsAdapter news = new HomeMode1NewsAdapter(activity, page.getNewsList());
        List<Integer> clicked = new ArrayList<>();
        news.setOnItemChildClickListener((adapter, view, position) -> clicked.add(position));
        RecyclerView list = Rows.show(activity, news);
        // The second text joins the recommended mark for recommendFlag 1 with publishTime and
        // clickCount.
        assertEquals(List.of("开学通知", "推荐  03-01 · 浏览 12"), Rows.texts(list, 0));
        // A click on the row's root view reaches the child-click listener with position 0.
        list.getChildAt(0).findViewById(R.id.item_course_root).performClick();
        assertEquals(List.of(0), clicked);

        list = Rows.show(activity, new HomeMode1QaAdapter(activity, page.getQuestions()));
        // The question row shows the asker, the title, the relList name, and the time joined with
        // the answer count.
        assertTrue(Rows.texts(list, 0).containsAll(List.of("小张", "如何备考？", "考研", "昨天·2个回答")));
        list = Rows.show(activity, new HomeMode1QuestionLibAdapter(activity, page.getTikuList()));
        assertEquals(List.of("数学题库"), Rows.texts(list, 0));

        HomeTeacherMode2View teachers = new HomeTeacherMode2View(activity);
        teachers.setTitle("名师");
        teachers.setNewData(page.getTeachers());
        activity.setContentView(teachers);
        // The view is set as content and laid out before its texts are read. Its title comes
        // first, then the teacher's name, course count and learner count.
        Rows.layout(teachers);
        assertEquals(List.of("名师", "王老师", "已开3课", "学员120人"), Rows.texts(teachers));
    }

    /** Every section adapter shows its beans in its own row layout (title rows first where it has them). */
    @Test
    public void everySectionShowsItsRows() {
        ArrayList<CourseBean> courses = page.getCourse();
        List<CoursePackageNewBean> packages = Rows.json(PACKAGES, new TypeToken<List<CoursePackageNewBean>>() { }.getType());
        // Each package bean type is wrapped in its own section type: the list from PACKAGES in
        // one, the page's package in the other.
        List<CoursePackageNewBeanSection> packageRows = List.of(new CoursePackageNewBeanSection(packages.get(0)));
        List<CoursePackageBeanSection> pkgRows = List.of(new CoursePackageBeanSection(page.getClassPackage().get(0)));
        List<TeacherBean> teachers = Rows.json(TEACHERS, new TypeToken<List<TeacherBean>>() { }.getType());
        List<MeetTeacherBean> meetTeachers = Rows.json(TEACHERS, new TypeToken<List<MeetTeacherBean>>() { }.getType());
        List<HomeTopTabBean> tabs = List.of(new HomeTopTabBean("题库", "", R.mipmap.my_home));
        // With no context and type 1000, a teacher whose canMeetCount is 0 is expected to read as
        // 已约满.
        FamousTeacherViewAdapter famous = new FamousTeacherViewAdapter(null, meetTeachers, true);
        famous.setmType(1000);
        // Each adapter is paired with one text its rows must contain. The LinkedHashMap keeps the
        // checks in order, and each failure names the adapter and the texts it showed.
        Map<RecyclerView.Adapter<?>, String> firstRows = new LinkedHashMap<>();
        firstRows.put(new HomeCourseAdapter(activity, true, R.layout.item_home_course, R.layout.item_home_title, courseSection()), "Java 入门");
        // 123 is the first course's baseNums 100 plus buyNums 23.
        firstRows.put(new HomeCourseMode1AdapterOne(activity, true, courseSection()), "123人报名");
        firstRows.put(new HomeCourseMode2Adapter(activity, true, courseSection()), "Java 入门");
        firstRows.put(new HomeCourseMode4Adapter(activity, courses), "123人已学习");
        firstRows.put(new HomeCourseMode5Adapter(activity, true, courseSection()), "123人已学习");
        firstRows.put(new HomeCourseVipMode4Adapter(activity, true, courses), "123人学习");
        firstRows.put(new HomeMode1TechAdapter(activity, R.layout.item_home_mode1_tech, courses), "123人报名");
        firstRows.put(new HomeMode4TechAdapter(activity, courses), "Java 入门");
        firstRows.put(new HomeMode5TechAdapter(activity, courses), "123人已学习");
        // 3 is the package's baseNums 1 plus buyNums 2.
        firstRows.put(new HomeMode1CoursePackageAdapter(activity, R.layout.item_home_mode1_tech, packages), "3人报名");
        firstRows.put(new HomeMode2CoursePackageAdapter(activity, packageRows), "考研冲刺包");
        // 40 comes from the package's countLesson.
        firstRows.put(new HomeMode2CoursePkgAdapter(activity, pkgRows), "40次课");
        firstRows.put(new HomeMode2NewsAdapter(activity, page.getNewsList()), "开学通知");
        firstRows.put(new HomeMode4NewsAdapter(activity, page.getNewsList()), "12人浏览");
        firstRows.put(new HomeMode5NewsAdapter(activity, page.getNewsList()), "03-01  浏览 12次");
        firstRows.put(new HomeMode1OpenCourseAdapter(activity, page.getOpenCourse()), "直播答疑");
        firstRows.put(new HomeMode2OpenAdapter(activity, page.getOpenCourse()), "主讲：王老师");
        // This adapter is expected to show 直播中 for the open course's playStatus 3.
        firstRows.put(new HomeMode4OpenCourseAdapter(activity, page.getOpenCourse()), "直播中");
        firstRows.put(new HomeMode5OpenCourseAdapter(activity, page.getOpenCourse()), "直播答疑");
        firstRows.put(new HomeMode4QaAdapter(activity, page.getQuestions()), " 考研 ");
        firstRows.put(new HomeMode5QaAdapter(activity, page.getQuestions()), "  #考研  ");
        firstRows.put(new HomeMode3TikuTableAdapter(activity, page.getTikuList()), "数学题库");
        firstRows.put(new HomeMode5QuestionLibAdapter(activity, page.getTikuList()), "数学题库");
        firstRows.put(new HomeMode4SubjectAdapter(activity, page.getItemList()), "高等数学");
        firstRows.put(new HomeMode1TableAdapter(activity, tabs), "题库");
        firstRows.put(new HomeMode4TableAdapter(activity, tabs), "题库");
        // The teacher row shows courseNum and stuNum, which were parsed from strings.
        firstRows.put(new HomeTeacherAdapter(activity, List.of(new HomeTeacherBeanSection(teachers.get(0), 0))), "开课：3课    学员：120人");
        firstRows.put(famous, "已约满");
        for (Map.Entry<RecyclerView.Adapter<?>, String> entry : firstRows.entrySet()) {
            List<String> texts = Rows.texts(Rows.show(activity, entry.getKey()));
            assertTrue(entry.getKey().getClass().getSimpleName() + " " + texts, texts.contains(entry.getValue()));
        }
        // The fourth template's bank cards follow a header row.
        HomeMode4LibAdapter banks = new HomeMode4LibAdapter(activity, page.getTikuList());
        // The header is added after the adapter is set, which puts the bank card at child 1.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(banks);
        banks.addHeaderView(new View(activity));
        activity.setContentView(list);
        Rows.layout(list);
        assertEquals(List.of("数学题库"), Rows.texts(list, 1));
        // Teacher views of templates 1, 3, 4 and 5 each lay out the page's teachers and must show
        // the name.
        for (HomeTeacherModeAbsView view : List.of(new HomeTeacherMode1View(activity), new HomeTeacherMode3View(activity),
                new HomeTeacherMode4View(activity), new HomeTeacherMode5View(activity))) {
            view.setNewData(page.getTeachers());
            activity.setContentView(view);
            Rows.layout(view);
            assertTrue(Rows.texts(view).contains("王老师"));
        }
    }

    /** Price only for public sale (sellType 0), "免费" at 0, learners = base + bought. */
    @Test
    public void coursePriceAndLearnerRules() {
        HomeCourseMode1Adapter adapter = new HomeCourseMode1Adapter(activity, false, courseSection());
        RecyclerView list = Rows.show(activity, adapter);
        System.out.println("COUNT " + adapter.getItemCount() + " " + page.getCourse().size());
        for (int i = 0; i < list.getChildCount(); i++) System.out.println("ROW" + i + " " + Rows.texts(list, i) + " h=" + list.getChildAt(i).getHeight());
        // Built with false as its second argument, this adapter shows the title row at 0 and the
        // three courses at 1 to 3.
        assertEquals(List.of("推荐课程"), Rows.texts(list, 0));
        List<String> paid = Rows.texts(list, 1);
        // 19.9 is shown with two decimals after ￥, and 100 + 23 learners as 123人报名.
        assertTrue(paid.toString(), paid.contains("￥19.90") && paid.contains("123人报名"));
        List<String> channel = Rows.texts(list, 2);
        assertTrue(channel.toString(), channel.contains("5人报名"));
        // The sellType 1 course shows its 5 buyers but neither its price of 99 nor the free label.
        assertFalse(channel.toString(), channel.stream().anyMatch(t -> t.contains("99") || t.equals("免费")));
        assertTrue(Rows.texts(list, 3).contains("免费"));

        list = Rows.show(activity, new HomeCourseMode3Adapter(activity, false, courseSection()));
        // Mode-3 rows join buyNumMax 50 with the 123 learners and print the price as 19.90RMB. The
        // free course, which has no counts, shows 0 buyers.
        assertTrue(Rows.texts(list, 1).containsAll(List.of("限购50人   已有123人购买", "19.90RMB")));
        assertTrue(Rows.texts(list, 3).containsAll(List.of("已有0人购买", "免费")));
    }

    /** Package rows: 1001 shows the price, 1002 the progress, 1003 an unfavourite button. */
    @Test
    public void packageRowTypes() {
        CoursePackageBean pkg = page.getClassPackage().get(0);
        List<CoursePackageBeanSection> rows = List.of(new CoursePackageBeanSection(pkg));
        HomeCoursePkgMode5Adapter adapter = new HomeCoursePkgMode5Adapter(activity, rows);
        List<CoursePackageBean> unfavoured = new ArrayList<>();
        adapter.setViewClickListener(unfavoured::add);
        RecyclerView list = Rows.show(activity, adapter);
        System.out.println("PKG " + Rows.texts(list, 0));
        // In the default type, stageCount 3, countLesson 40 and totalCount 88 share one text, and
        // the real price shows with no decimals.
        assertTrue(Rows.texts(list, 0).containsAll(List.of("考研全程班", " 阶段  3  |  课程 40  |  88人已学习", "￥1999")));

        adapter.setType(HomeCoursePkgMode5Adapter.TYPE_MYCOURSEPACKAGE);
        // After a type change, the data is notified and the list laid out again so the row is
        // rebound in the new type.
        adapter.notifyDataSetChanged();
        Rows.layout(list);
        // The progress text comes from classPackageLearnPercent '40'.
        assertTrue(Rows.texts(list, 0).contains("学习进度：40%"));

        adapter.setType(HomeCoursePkgMode5Adapter.TYPE_FAVORITE_COURSEPACKAGE);
        adapter.notifyDataSetChanged();
        Rows.layout(list);
        // In the favourite type, a click on the row's item_course_free view passes the package
        // bean to the view-click listener.
        list.getChildAt(0).findViewById(R.id.item_course_free).performClick();
        assertEquals(List.of(pkg), unfavoured);

        HomeCourseFooterAdapter footer = new HomeCourseFooterAdapter(activity, R.layout.item_home_course_package,
                R.layout.item_home_title, rows);
        footer.setType(HomeCourseFooterAdapter.TYPE_MYCOURSEPACKAGE);
        list = Rows.show(activity, footer);
        // The footer adapter counts courses by classTypeCount 5, where the mode-5 row used
        // countLesson 40. It shows totalCount 88 as a text of its own.
        assertTrue(Rows.texts(list, 0).containsAll(List.of("阶段 3 | 课程 5", "88", "学习进度：40%")));
    }
}
