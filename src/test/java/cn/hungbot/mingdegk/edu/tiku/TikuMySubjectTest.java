/*
 * Checks the my-question-bank screen against a server started for each test. It covers the user's
 * rank and totals, the studied banks with their subjects, and the trial-days notice, which depends
 * on the trial's age, any purchase, and whether the notice was closed. Each opening waits for the
 * count request and the bank-list request. A tapped subject opens its detail, or shows a toast
 * once the trial has run out.
 */
package cn.hungbot.mingdegk.edu.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.view.activity.tkTwo.YdTk2MySubjectActivity;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2SubjectDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** 我的题库: rank and counts, the studied banks, the trial notice; an expired trial opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class TikuMySubjectTest {
    private static final String KBS = "question/v1/question/front/kbs";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // The static flag outlives the activity. Setting it before every test lets a notice closed
        // in one test show again in the next.
        YdTk2MySubjectActivity.isShowExperienceDay = true;
    }

    @After
    public void tearDown() {
        Tiku.stop(server);
    }

    private YdTk2MySubjectActivity open() {
        return open(1);
    }

    /** Opens the screen and waits for its n-th answers. */
    private YdTk2MySubjectActivity open(int n) {
        YdTk2MySubjectActivity screen = Robolectric.buildActivity(YdTk2MySubjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YdTk2MySubjectActivity.class)).setup().visible().get();
        Tiku.settle();
        Tiku.await(server, "question/v1/question/front/kbs/count", n);
        Tiku.await(server, KBS, 2 * n - 1);
        return screen;
    }

    private static String text(YdTk2MySubjectActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsRankCountsTrialAndOpensATappedSubject() {
        Tiku.login(server, 1001);
        YdTk2MySubjectActivity screen = open();
        // User 1001 ranks second, with 72 questions, 69.44 accuracy, a duration of 1, and three
        // trial days left.
        assertEquals("全站排名：2", text(screen, R.id.yd_tk2_id_rank));
        assertEquals("72", text(screen, R.id.yd_tk2_id_question_count));
        assertEquals("69.44", text(screen, R.id.yd_tk2_id_accuracy));
        assertEquals("1", text(screen, R.id.yd_tk2_id_duration));
        assertEquals("您免费体验题库，剩余3天", text(screen, R.id.yd_tk2_tiyan_day_hint));

        TextView subject = Tiku.find(screen, "会计基础");
        assertNotNull("the studied bank lists its subjects", subject);
        ((View) subject.getParent()).performClick();
        // The detail screen receives bank 1 and subject 11.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(YdTk2SubjectDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getLongExtra("kb_id", 0));
        assertEquals(11, next.getLongExtra("subject_id", 0));

        screen.findViewById(R.id.yd_tk2_tiyan_day_delete).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.yd_tk2_id_tiyan_day).getVisibility());
    }

    /** A trial that has run out: no notice, and a tapped subject says so instead of opening. */
    @Test
    public void expiredTrialRefusesToOpenASubject() {
        // User 1002's trial has run out: there is no notice, a tapped subject shows the expiry
        // toast, and the user's rank is 1.
        Tiku.login(server, 1002);
        YdTk2MySubjectActivity screen = open();
        assertEquals(View.GONE, screen.findViewById(R.id.yd_tk2_id_tiyan_day).getVisibility());
        TextView subject = Tiku.find(screen, "财经法规");
        ((View) subject.getParent()).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.yd_tk2_remaining_days_expire), ShadowToast.getTextOfLatestToast());
        assertTrue(TestApp.texts(screen).contains("全站排名：1"));
    }

    /** The trial's last day still opens subjects; a buyer sees no notice; a closed notice stays closed. */
    @Test
    public void trialDaysDecideTheNotice() {
        Tiku.login(server, 1001);
        // A trial begun seven days ago is on its last day. The notice shows the expiry text, yet a
        // subject still opens.
        server.store.first("tkTrials", t -> t.get("userId").getAsLong() == 1001).addProperty("startedDaysAgo", 7);
        YdTk2MySubjectActivity lastDay = open();
        assertEquals(lastDay.getString(R.string.yd_tk2_remaining_days_expire), text(lastDay, R.id.yd_tk2_tiyan_day_hint));
        ((View) Tiku.find(lastDay, "会计基础").getParent()).performClick();
        assertNotNull(shadowOf(lastDay).getNextStartedActivity());

        // Any purchase by the user hides the notice on the next opening.
        com.google.gson.JsonObject bought = new com.google.gson.JsonObject();
        bought.addProperty("userId", 1001);
        server.store.add("tkPurchases", bought);
        YdTk2MySubjectActivity buyer = open(2);
        assertEquals(View.GONE, buyer.findViewById(R.id.yd_tk2_id_tiyan_day).getVisibility());

        // With the purchase removed, closing the notice on the first screen keeps it hidden on a
        // later opening.
        server.store.remove("tkPurchases", r -> true);
        lastDay.findViewById(R.id.yd_tk2_tiyan_day_delete).performClick();
        YdTk2MySubjectActivity closed = open(3);
        assertEquals(View.GONE, closed.findViewById(R.id.yd_tk2_id_tiyan_day).getVisibility());
    }
}
