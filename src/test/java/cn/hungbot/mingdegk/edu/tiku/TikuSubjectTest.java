/*
 * Opens a subject's detail screen against a local test server, checks its progress line, and then
 * uses the change control to open the bank picker and switch to a subject in another bank. Before
 * the screen starts, a bank with an id and name but no subjects is added to the server's store, so
 * the picker lists it. Tapping that bank's arrow gives the no-result toast. Opening another bank
 * and tapping one of its subjects loads that subject, hides the picker and updates the progress.
 */
package cn.hungbot.mingdegk.edu.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.view.activity.tkTwo.YdTk2SubjectDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** A subject's screen and picking another subject from the banks. */
@RunWith(RobolectricTestRunner.class)
public class TikuSubjectTest {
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

    /** The row of the bank with that name in the subject picker. */
    private static View bank(YdTk2SubjectDetailActivity screen, String name) {
        // Climbs from the matching text view to the ancestor whose parent is the RecyclerView,
        // that is the whole row, where the arrow lives; the name must be on screen inside the
        // picker's list, or the lookup or the climb fails.
        View view = Tiku.find(screen, name);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void showsTheSubjectAndSwitchesToAnother() {
        // Bank 3 is stored with only an id and a name, so it has no subjects; the arrow tap on it
        // further down is expected to end in the no-result toast.
        JsonObject empty = new JsonObject();
        empty.addProperty("id", 3);
        empty.addProperty("kbName", "建造师题库");
        server.store.add("tkKbs", empty);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YdTk2SubjectDetailActivity.class);
        // Both extras are longs, and subject 11 is the one the first await below waits for.
        intent.putExtra("kb_id", 1L).putExtra("subject_id", 11L);
        YdTk2SubjectDetailActivity screen = Robolectric.buildActivity(YdTk2SubjectDetailActivity.class, intent).setup().visible().get();
        Tiku.await(server, "question/v1/question/front/subjects/11", 1);
        assertNotNull(Tiku.find(screen, "已做0/6题"));

        screen.findViewById(R.id.yd_tk2_id_change).performClick();
        Tiku.await(server, "question/v1/question/front/kbs", 1);
        // Placed after the await so that the picker's rows are in place before Tiku.find searches
        // them.
        Tiku.settle();
        assertNotNull("the current subject's bank is open", Tiku.find(screen, "财经法规"));
        bank(screen, "建造师题库").findViewById(R.id.yd_tk2_id_rl_arrow).performClick();
        assertEquals(screen.getString(R.string.no_result_data), ShadowToast.getTextOfLatestToast());

        bank(screen, "教师资格题库").findViewById(R.id.yd_tk2_id_rl_arrow).performClick();
        Tiku.settle();
        ((View) Tiku.find(screen, "综合素质").getParent()).performClick();
        Tiku.await(server, "question/v1/question/front/subjects/21", 1);
        // Choosing a subject hides the change container, and the progress line now counts subject
        // 21's single question.
        assertEquals(View.GONE, screen.findViewById(R.id.yd_tk2_id_change_container).getVisibility());
        assertNotNull(Tiku.find(screen, "已做0/1题"));
        assertNull(Tiku.find(screen, "会计职称题库"));
    }
}
