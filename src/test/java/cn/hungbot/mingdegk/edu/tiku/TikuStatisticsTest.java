/*
 * Drives the subject statistics screen against a local test server that each test starts and logs
 * into, and stops afterwards. Each check first waits until the server has recorded the expected
 * number of requests and only then reads the views. One test checks that the latest year and its
 * totals show first, and that the previous-year button fetches and shows the year before. The
 * other checks that a subject with no years shows the empty view, and that tapping it only asks
 * for the years list again.
 */
package cn.hungbot.mingdegk.edu.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.view.activity.tkTwo.YdTk2DataSetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** 数据中心 of a subject: the years, the year's totals, the chart; no years shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class TikuStatisticsTest {
    /**
     * Format of a subject's years request, where %d takes the subject id; subject 21 gives
     * .../subjects/21/statistics/years, and the same text plus '/' is the prefix any per-year
     * request under it would have.
     */
    private static final String YEARS = "question/v1/question/front/subjects/%d/statistics/years";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        Tiku.login(server, 1001);
    }

    @After
    public void tearDown() {
        Tiku.stop(server);
    }

    /**
     * Runs the screen through the full Robolectric lifecycle; the int ids the tests use are
     * widened to long here, so the subject_id extra is always put as a long.
     */
    private YdTk2DataSetActivity open(long subjectId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YdTk2DataSetActivity.class);
        intent.putExtra("subject_id", subjectId);
        return Robolectric.buildActivity(YdTk2DataSetActivity.class, intent).setup().get();
    }

    /**
     * The cast is unchecked, so the id must name a TextView in this screen's layout.
     */
    private static String text(YdTk2DataSetActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The latest year first; totals count questions, give the accuracy and cut the minutes down. */
    @Test
    public void showsTheYearsTotalsAndGoesBackAYear() {
        YdTk2DataSetActivity screen = open(11);
        // The totals fill only after the statistics response, so reading before one statistics
        // request has been seen would find the views unfilled.
        Tiku.await(server, "question/v1/question/front/subjects/11/statistics", 1);
        assertEquals("2024学年", text(screen, R.id.yd_tiku2_id_year));
        assertEquals("52", text(screen, R.id.yd_tk2_id_question_count));
        assertEquals("67.31", text(screen, R.id.yd_tk2_id_accuracy));
        assertEquals("36", text(screen, R.id.yd_tk2_id_duration));

        screen.findViewById(R.id.yd_tiku2_id_statics_pre).performClick();
        // The count reaches 2 only after the previous-year tap sends a second statistics request,
        // so the 2023 values below come from that new response.
        Tiku.await(server, "question/v1/question/front/subjects/11/statistics", 2);
        assertEquals("2023学年", text(screen, R.id.yd_tiku2_id_year));
        assertEquals("20", text(screen, R.id.yd_tk2_id_question_count));
        assertEquals("75", text(screen, R.id.yd_tk2_id_accuracy));
        assertEquals("12", text(screen, R.id.yd_tk2_id_duration));
    }

    /** A subject without any study shows the empty view; a tap on it asks again. */
    @Test
    public void noYearsShowsTheEmptyViewWithRetry() {
        YdTk2DataSetActivity screen = open(21);
        String years = String.format(YEARS, 21);
        Tiku.await(server, years, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.yd_tk2_id_null_view).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.yd_tik2_id_contentView).getVisibility());
        screen.findViewById(R.id.yd_tk2_id_null_view).performClick();
        Tiku.await(server, years, 2);
        // After the retry the server has seen the years list twice, but no request under years/
        // such as a single year's statistics, so an empty list never goes on to a per-year fetch.
        assertTrue(server.calls.stream().noneMatch(p -> p.startsWith(years + "/")));
    }
}
