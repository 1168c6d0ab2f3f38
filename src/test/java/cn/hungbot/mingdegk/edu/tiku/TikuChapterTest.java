/*
 * Drives the chapter-practice screen through Robolectric against a server started for each test
 * and stopped after it, and checks what the screen shows and which intents it starts. Each test
 * seeds data or logs in, opens the screen with open(), and then waits on request paths with
 * Tiku.await. The counts passed to Tiku.await are totals for the whole test, not new calls. The
 * helpers chapters, list and row go from the activity to its chapter fragment, then to that
 * fragment's RecyclerView, then to one laid-out row. When the screen starts another screen, the
 * test builds that screen by hand from the intent.
 */
package cn.hungbot.mingdegk.edu.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.database.bean.Tk2UnLoginSubject;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2ChapterActivity;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2OptionConfigActivity;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2TopicActivity;
import com.dravadex.norbedex.view.fragment.tkTwo.YdTk2ChapterOneFragment;
import com.google.gson.JsonObject;
import com.flyco.tablayout.SegmentTabLayout;
import com.norbedex.edu.YunApplation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.server.StandInServer;

/** 章节练习: the chapters page by page, sections on expanding, a new exercise, and "continue". */
@RunWith(RobolectricTestRunner.class)
public class TikuChapterTest {
    /**
     * Opening the screen requests this path twice, so any later wait on it in a test counts from
     * 3.
     */
    private static final String CHAPTERS = "question/v1/question/front/chapterpoint/findChapterPage";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server, so data added to its store in one test does not reach the
        // next.
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        Tiku.stop(server);
    }

    /**
     * Lets pending work run and waits for both chapter requests before any rows are read.
     */
    private YdTk2ChapterActivity open(long subjectId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YdTk2ChapterActivity.class);
        intent.putExtra("category_id", 101L);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("name", "会计基础");
        YdTk2ChapterActivity screen = Robolectric.buildActivity(YdTk2ChapterActivity.class, intent).setup().visible().get();
        Tiku.settle();
        Tiku.await(server, CHAPTERS, 2);
        return screen;
    }

    /**
     * Returns the first fragment of the chapter-list class. If none is attached it throws an
     * assertion error, so the test fails on a missing list instead of on a null.
     */
    private static YdTk2ChapterOneFragment chapters(YdTk2ChapterActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof YdTk2ChapterOneFragment) {
                return (YdTk2ChapterOneFragment) f;
            }
        }
        throw new AssertionError("no chapter list");
    }

    private static RecyclerView list(YdTk2ChapterActivity screen) {
        return chapters(screen).getView().findViewById(R.id.swipe_target);
    }

    /** The row of the chapter list at that position. */
    private static View row(YdTk2ChapterActivity screen, int position) {
        RecyclerView list = list(screen);
        // Measures at 1080 px wide and at most 5000 px tall, then lays out, so rows are bound as
        // they stand now, including sections expanded since the last call. A position left unlaid
        // would have no holder, and the call would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void expandsAChapterStartsAnExerciseAndGoesOnWithIt() {
        Tiku.login(server, 1001);
        YdTk2ChapterActivity screen = open(11);
        assertEquals("the chapter without questions is left out", 2, list(screen).getAdapter().getItemCount());

        // Expanding requests the chapter's sections, and the section name then appears inside row
        // 0 itself.
        row(screen, 0).findViewById(R.id.yd_tk2_id_ll_show).performClick();
        Tiku.await(server, "question/v1/question/front/chapterpoint/findSectionPage", 1);
        assertNotNull(Tiku.find(row(screen, 0), "第二节 会计的职能"));

        row(screen, 1).findViewById(R.id.yd_tk2_id_edit).performClick();
        // The edit button opens the option screen for row 1's chapter, id 112.
        Intent config = shadowOf(screen).getNextStartedActivity();
        assertEquals(112, config.getLongExtra("chapter_id", 0));
        YdTk2OptionConfigActivity option = Robolectric.buildActivity(YdTk2OptionConfigActivity.class, config).setup().get();
        Tiku.await(server, "question/v1/question/front/exercises/options", 1);
        // A user with no wrong answers who picks the wrong-answers range gets a toast instead.
        option.findViewById(R.id.yd_tk2_id_range_wrong).performClick();
        assertEquals("暂无错题", ShadowToast.getTextOfLatestToast());
        option.findViewById(R.id.yd_tk2_id_start).performClick();
        Tiku.await(server, "question/v1/question/front/exercises", 1);
        Intent topic = shadowOf(option).getNextStartedActivity();
        assertEquals(YdTk2TopicActivity.class.getName(), topic.getComponent().getClassName());
        long recordId = topic.getLongExtra("record_id", 0);

        // Once the new record has been fetched, row 1 offers to continue it, and the tap reuses
        // the same record id.
        Tiku.await(server, "question/v1/question/front/records/" + recordId, 1);
        View resume = row(screen, 1).findViewById(R.id.yd_tk2_id_continue);
        assertEquals(View.VISIBLE, resume.getVisibility());
        resume.performClick();
        assertEquals(recordId, shadowOf(screen).getNextStartedActivity().getLongExtra("record_id", 0));
    }

    /** A guest goes on from the local record; answers cached offline are sent first. */
    @Test
    public void guestGoesOnFromTheLocalRecordAfterSendingCachedAnswers() throws Exception {
        // Creates a guest record for subject 11 and chapter 111. The null id lets the DAO assign
        // one, and that id names the cache file, which holds one answer.
        Tk2UnLoginSubject local = new Tk2UnLoginSubject(null, "CHAPTER_EXERCISE", 11, 111, 0, 1);
        long id = YunApplation.getYunApplation().getMDaoSession().getTk2UnLoginSubjectDao().insert(local);
        File cache = new File(RuntimeEnvironment.getApplication().getFilesDir(), String.valueOf(id));
        Files.write(cache.toPath(), "[{\"questionId\":5001,\"answer\":\"A\"}]".getBytes(StandardCharsets.UTF_8));

        YdTk2ChapterActivity screen = open(11);
        row(screen, 0).findViewById(R.id.yd_tk2_id_continue).performClick();
        // The cached answers are sent to the guest record's answers path before the topic screen
        // opens with the local record.
        Tiku.await(server, "question/v1/question/front/unlogin/records/" + id + "/answers", 1);
        Intent topic = shadowOf(screen).getNextStartedActivity();
        assertEquals(id, topic.getLongExtra("record_id", 0));
        assertEquals(111, ((Tk2UnLoginSubject) topic.getSerializableExtra("unlogin_subject")).getChapterId());
        assertFalse("the sent answers leave the cache", cache.exists());
    }

    /** Page 1 is 16 rows, empty chapters among them are dropped, and more loads after it. */
    @Test
    public void pagingSkipsEmptyChaptersAndLoadsTheRest() {
        // Adds 18 chapters to subject 12, where every fourth one (4, 8, 12, 16) has no question.
        // Page one covers chapters 1 to 16 and shows 16 − 4 = 12 rows. Page two adds chapters 17
        // and 18 for 14 rows, and since that page is short it is the last.
        Tiku.login(server, 1001);
        for (int i = 1; i <= 18; i++) {
            JsonObject chapter = new JsonObject();
            chapter.addProperty("id", 1200 + i);
            chapter.addProperty("subjectId", 12);
            chapter.addProperty("parentId", 0);
            chapter.addProperty("name", "法规第" + i + "章");
            chapter.addProperty("sort", i);
            server.store.add("tkChapters", chapter);
            if (i % 4 != 0) {
                JsonObject q = new JsonObject();
                q.addProperty("id", 7000 + i);
                q.addProperty("subjectId", 12);
                q.addProperty("chapterId", 1200 + i);
                server.store.add("tkQuestions", q);
            }
        }
        YdTk2ChapterActivity screen = open(12);
        assertEquals(12, list(screen).getAdapter().getItemCount());
        SmartRefreshLayout layout = chapters(screen).getView().findViewById(R.id.swipe_load_layout);
        // autoLoadMore is true after the full first page and false after the short second one.
        assertTrue("a full page lets more load", layout.autoLoadMore());
        Tiku.settle();
        Tiku.await(server, CHAPTERS, 3);
        assertEquals(14, list(screen).getAdapter().getItemCount());
        assertFalse("a short page was the last", layout.autoLoadMore());
        assertNull(Tiku.find(screen, "法规第4章"));
    }

    /** Ordered practice shows progress per chapter; a guest is asked to log in first. */
    @Test
    public void orderedPracticeNeedsALogin() throws Exception {
        // Ordered practice is the second tab, so both the tab bar and the pager are set to 1. A
        // chapter row there shows the progress 0/2.
        YdTk2ChapterActivity screen = open(11);
        ((SegmentTabLayout) screen.findViewById(R.id.yd_tik2_stl)).setCurrentTab(1);
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.yd_tk2_id_nvp)).setCurrentItem(1);
        Tiku.settle();
        TextView progress = Tiku.find(screen, "0/2");
        assertNotNull(progress);
        ((View) progress.getParent()).performClick();
        assertEquals("请先登录后再进行顺序练习", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        Tiku.login(server, 1001);
        Thread.sleep(600); // the row takes one tap per 500 ms
        ((View) progress.getParent()).performClick();
        // After login, the tap requests an exercise and opens the topic screen with the ordered
        // type code.
        Tiku.await(server, "question/v1/question/front/exercises", 1);
        Intent topic = shadowOf(screen).getNextStartedActivity();
        assertEquals("ORDER_EXERCISE", topic.getStringExtra("type_code"));
    }
}
