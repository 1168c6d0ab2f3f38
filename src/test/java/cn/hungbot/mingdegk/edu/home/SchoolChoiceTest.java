package cn.hungbot.mingdegk.edu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.database.bean.School;
import com.dravadex.norbedex.view.activity.home.CaptureActivity;
import com.dravadex.norbedex.view.activity.home.MainActivity;
import com.dravadex.norbedex.view.activity.home.SchoolScanLoginActivity;
import com.dravadex.norbedex.view.activity.home.SearchBranchSchoolActivity;
import com.dravadex.norbedex.view.activity.home.ShowActivity;
import com.google.gson.JsonObject;
import com.norbedex.edu.view.event.ChangeBranchSchoolEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import standin.server.StandInServer;

/** The school choice that the start opens when no school is set and the company has several. */
@RunWith(RobolectricTestRunner.class)
public class SchoolChoiceTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // The company presets no school, so the app can't pick one by itself.
        for (JsonObject school : server.store.rows("schools", s -> true)) {
            school.addProperty("isDefault", false);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Start → choice → a school from the list → its configuration → main screen. */
    private SchoolScanLoginActivity openFromStart() {
        Activity splash = Robolectric.buildActivity(ShowActivity.class).setup().get();
        TestApp.awaitCalls(server, "app/startConfig", 1);
        // idleFor runs main-looper tasks scheduled up to three seconds ahead, not just the ones
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SchoolScanLoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SchoolScanLoginActivity.class, next).setup().get();
    }

    @Test
    public void startOpensChoiceAndPickedSchoolLeadsToMain() {
        SchoolScanLoginActivity choice = openFromStart();
        List<String> texts = TestApp.texts(choice);
        assertTrue(texts.toString(), texts.containsAll(List.of("全部", "北京", "上海", "明德教育总校", "明德教育上海分校")));

        // The list is looked up inside the view pager, and row 0 is the first school in the "all"
        // list.
        ListView all = choice.findViewById(R.id.yd_viewpager).findViewById(R.id.school_choose_list);
        all.performItemClick(all.getChildAt(0), 0, 0);
        TestApp.awaitCalls(server, "app/startConfig", 2);
        assertEquals(1, Setting.getInstance().getSchoolId());
        Intent next = shadowOf(choice).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(choice.isFinishing());
    }

    /** The scanner's text names the school by its address; an unknown code is refused. */
    @Test
    public void scannedCodeChoosesSchool() {
        SchoolScanLoginActivity choice = openFromStart();
        choice.findViewById(R.id.yd_scan_li).performClick();
        Intent scan = shadowOf(choice).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // The result carries the scanned text under "data". An address the server doesn't know is
        // still sent to app/schoolByQrCode, and its refusal appears as a toast while the school id
        // stays at -1.
        shadowOf(choice).receiveResult(scan, 100, new Intent().putExtra("data", "https://other.example.edu/app"));
        TestApp.awaitCalls(server, "app/schoolByQrCode", 1);
        assertEquals("无效的学校二维码", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, Setting.getInstance().getSchoolId());

        shadowOf(choice).receiveResult(scan, 100, new Intent().putExtra("data", "https://sh.mingde.example.edu/app?from=qr"));
        // The earlier refused scan made no startConfig call, so the accepted one is again the
        // second call overall, and it selects school 2.
        TestApp.awaitCalls(server, "app/startConfig", 2);
        assertEquals(2, Setting.getInstance().getSchoolId());
        assertTrue(choice.isFinishing());
    }

    /**
     * Filled only while this test instance is registered with the default EventBus.
     */
    private final List<School> picked = new ArrayList<>();

    @Subscribe
    public void onPicked(ChangeBranchSchoolEvent event) {
        picked.add(event.school);
    }

    /** The search suggests the province's schools whose name holds the text, and posts the pick. */
    @Test
    public void searchWithinProvincePostsPickedSchool() {
        openFromStart();
        Intent intent = new Intent().putExtra("provinceCode", "310000");
        SearchBranchSchoolActivity search = Robolectric.buildActivity(SearchBranchSchoolActivity.class,
                intent.setClassName("cn.hungbot.mingdegk.edu", SearchBranchSchoolActivity.class.getName())).setup().get();
        android.widget.AutoCompleteTextView field = search.findViewById(R.id.activity_yd_search_branch_school_atv);
        field.setText("总校");
        shadowOf(Looper.getMainLooper()).idle();
        // The search screen gets the province code 310000 but no school list of its own. The "总校"
        // text finds nothing here even though the choice screen lists a school with that name, so
        // suggestions are limited to the province.
        assertEquals(0, field.getAdapter().getCount());

        field.setText("分校");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, field.getAdapter().getCount());
        // Registering only around the click means only this pick is recorded. The finally block
        // unregisters even if the listener throws, so no later test still holds this instance.
        EventBus.getDefault().register(this);
        try {
            // Null views and position 0 are enough because the listener is called directly with
            // the first suggestion's position.
            field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("明德教育上海分校", picked.get(0).getSchoolName());
        assertTrue(search.isFinishing());
    }
}
