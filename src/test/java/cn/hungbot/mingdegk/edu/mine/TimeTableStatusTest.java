/*
 * Renders a hand-built list of timetable rows through TimeTableHeadAdapter in a bare activity and
 * reads each class row's status label. Each class row comes from JSON whose start and end times
 * are offsets in minutes from the current Beijing time, so the statuses depend on the clock at run
 * time, not on fixed dates. The first and last entries are header rows built from a Date and a
 * class count. The tall screen qualifier gives room for all eight rows to be laid out at once.
 */
package cn.hungbot.mingdegk.edu.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.view.adapter.TimeTableHeadAdapter;
import com.dravadex.norbedex.view.bean.TimeTablePinnedHeaderEntity;
import com.google.gson.Gson;
import com.norbedex.edu.net.response.bean.CourseScheduleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

/** What a timetable row says of a class, by the time now and how the class is taught. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class TimeTableStatusTest {

    /** A class of the type, from minutes from now to minutes from now (Beijing time). */
    private static TimeTablePinnedHeaderEntity<CourseScheduleBean> row(String type, int from, int to) {
        // The times are formatted in the zone named below, so the offsets hold wherever the test
        // runs.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime now = LocalDateTime.now(ZoneId.of("Asia/Shanghai"));
        String json = "{name:'课', type:'" + type + "', startTime:'" + format.format(now.plusMinutes(from))
                + "', endTime:'" + format.format(now.plusMinutes(to)) + "'}";
        // Gson's default lenient parsing accepts the unquoted keys and single-quoted values.
        return new TimeTablePinnedHeaderEntity<>(new Gson().fromJson(json, CourseScheduleBean.class));
    }

    @Test
    public void theStatusFollowsTheTimeAndTheWayOfTeaching() {
        List<TimeTablePinnedHeaderEntity<CourseScheduleBean>> rows = new ArrayList<>();
        // Header row for a day with 0 classes.
        rows.add(new TimeTablePinnedHeaderEntity<>(new Date(), 0));
        // Starts in one hour, so it has not begun yet.
        rows.add(row("live", 60, 120));
        // These three began ten minutes ago and end in fifty, so they are on now; they differ only
        // in how the class is taught.
        rows.add(row("live", -10, 50));
        rows.add(row("meet", -10, 50));
        rows.add(row("face", -10, 50));
        // Ended an hour ago.
        rows.add(row("face", -120, -60));
        // a way of teaching the app doesn't know has no status while on
        rows.add(row("video", -10, 50));
        // Header row for a day with 2 classes.
        rows.add(new TimeTablePinnedHeaderEntity<>(new Date(), 2));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new TimeTableHeadAdapter(rows));
        activity.setContentView(list);
        // Waits until every entry has a laid-out child view, so getChildAt(i) matches rows.get(i).
        TestApp.idleUntil(() -> list.getChildCount() == rows.size());

        // Indexed like rows; null stands for a hidden label, and the two header rows at each end
        // are skipped by the loop.
        String[] expected = {null, "未开始", "直播中", "直播中", "上课中", "已结束", null, null};
        for (int i = 1; i < rows.size() - 1; i++) {
            TextView status = list.getChildAt(i).findViewById(R.id.tv_yd_status);
            assertEquals("row " + i, expected[i], status.getVisibility() == View.VISIBLE ? status.getText().toString() : null);
        }
        // a day's class count shows only when it has classes
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_class_num).getVisibility());
        // The last header row shows its count of 2.
        assertEquals("今日课次:2节", ((TextView) list.getChildAt(7).findViewById(R.id.tv_class_num)).getText().toString());
    }
}
