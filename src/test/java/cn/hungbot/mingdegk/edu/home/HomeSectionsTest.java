package cn.hungbot.mingdegk.edu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherMode2View;
import com.dravadex.norbedex.view.adapter.HomeCourseFooterAdapter;
import com.dravadex.norbedex.view.adapter.HomeCourseMode1Adapter;
import com.dravadex.norbedex.view.adapter.HomeCourseMode3Adapter;
import com.dravadex.norbedex.view.adapter.HomeCoursePkgMode5Adapter;
import com.dravadex.norbedex.view.adapter.HomeMode1NewsAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode1QaAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode1QuestionLibAdapter;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.CourseBeanSection;
import com.norbedex.edu.net.response.bean.CoursePackageBean;
import com.norbedex.edu.net.response.bean.CoursePackageBeanSection;
import com.norbedex.edu.net.response.bean.MainPageBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;

/** The home sections: MainPageBean's lists in the section adapters and views. */
@RunWith(RobolectricTestRunner.class)
public class HomeSectionsTest {
    static final String PAGE = "{'course':["
            + "{'name':'Java 入门','sellType':0,'realPrice':19.9,'baseNums':100,'buyNums':23,'buyNumMax':50},"
            + "{'name':'渠道课','sellType':1,'realPrice':99,'buyNums':5},"
            + "{'name':'公开试听','sellType':0,'realPrice':0}],"
            + "'classPackage':[{'name':'考研全程班','sellType':0,'realPrice':1999,'originalPrice':2999,'isHideOriginalPrice':1,"
            + "'stageCount':3,'classTypeCount':5,'countLesson':40,'totalCount':88,'baseNums':80,'buyNums':8,'classPackageLearnPercent':'40'}],"
            + "'newsList':[{'newsTitle':'开学通知','publishTime':'03-01','clickCount':12,'recommendFlag':1}],"
            + "'questions':[{'questionTitle':'如何备考？','userName':'小张','launchTime':'昨天','answerCount':2,'relList':[{'secondeName':'考研'}]}],"
            + "'tikuList':[{'tikuName':'数学题库'}],"
            + "'teachers':[{'id':11,'name':'王老师','theacherScore':4.5,'courseNum':3,'stuNum':120,'sex':'FEMALE'}]}";

    private Activity activity;
    private MainPageBean page;

    @Before
    public void setUp() {
        activity = Rows.host();
        page = Rows.json(PAGE, MainPageBean.class);
    }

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
        assertEquals(List.of("开学通知", "推荐  03-01 · 浏览 12"), Rows.texts(list, 0));
        list.getChildAt(0).findViewById(R.id.item_course_root).performClick();
        assertEquals(List.of(0), clicked);

        list = Rows.show(activity, new HomeMode1QaAdapter(activity, page.getQuestions()));
        assertEquals(List.of("小张", "如何备考？", "考研", "昨天·2个回答"), Rows.texts(list, 0));
        list = Rows.show(activity, new HomeMode1QuestionLibAdapter(activity, page.getTikuList()));
        assertEquals(List.of("数学题库"), Rows.texts(list, 0));

        HomeTeacherMode2View teachers = new HomeTeacherMode2View(activity);
        teachers.setTitle("名师");
        teachers.setNewData(page.getTeachers());
        activity.setContentView(teachers);
        Rows.layout(teachers);
        assertEquals(List.of("名师", "王老师", "已开3课", "学员120人"), Rows.texts(teachers));
    }

    /** Price only for public sale (sellType 0), "免费" at 0, learners = base + bought. */
    @Test
    public void coursePriceAndLearnerRules() {
        HomeCourseMode1Adapter adapter = new HomeCourseMode1Adapter(activity, false, courseSection());
        RecyclerView list = Rows.show(activity, adapter);
        assertEquals(List.of("推荐课程"), Rows.texts(list, 0));
        List<String> paid = Rows.texts(list, 1);
        assertTrue(paid.toString(), paid.contains("￥19.90") && paid.contains("123人报名"));
        List<String> channel = Rows.texts(list, 2);
        assertTrue(channel.toString(), channel.contains("5人报名"));
        assertFalse(channel.toString(), channel.stream().anyMatch(t -> t.contains("99") || t.equals("免费")));
        assertTrue(Rows.texts(list, 3).contains("免费"));

        list = Rows.show(activity, new HomeCourseMode3Adapter(activity, false, courseSection()));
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
        assertTrue(Rows.texts(list, 0).containsAll(List.of("考研全程班", " 阶段  3  |  课程 40  |  88人已学习", "￥1999.00")));

        adapter.setType(HomeCoursePkgMode5Adapter.TYPE_MYCOURSEPACKAGE);
        adapter.notifyDataSetChanged();
        Rows.layout(list);
        assertTrue(Rows.texts(list, 0).contains("学习进度：40%"));

        adapter.setType(HomeCoursePkgMode5Adapter.TYPE_FAVORITE_COURSEPACKAGE);
        adapter.notifyDataSetChanged();
        Rows.layout(list);
        list.getChildAt(0).findViewById(R.id.item_course_free).performClick();
        assertEquals(List.of(pkg), unfavoured);

        HomeCourseFooterAdapter footer = new HomeCourseFooterAdapter(activity, R.layout.item_home_course_package,
                R.layout.item_home_title, rows);
        footer.setType(HomeCourseFooterAdapter.TYPE_MYCOURSEPACKAGE);
        list = Rows.show(activity, footer);
        assertTrue(Rows.texts(list, 0).containsAll(List.of("阶段 3 | 课程 5", "88", "学习进度：40%")));
    }
}
