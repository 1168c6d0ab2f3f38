/*
 * Robolectric tests of the booking cart's rules, each with user 1001 logged in through LoginSteps
 * before it starts. teachersAtNine opens the screen of teachers free tomorrow from 09:00 to 10:00
 * directly, with the extras the time tab sends, and waits for its teacher and class hour calls.
 * tap taps a teacher's button and runs the fly-to-cart animation so the cart row is written before
 * counting. The tests check that taps toggle one row per slot, that the class hours left stop new
 * rows but not removals, and that a commit holding a taken slot books nothing and marks that row.
 */
package cn.hungbot.mingdegk.edu.meet;

import static cn.hungbot.mingdegk.edu.meet.MeetSteps.COURSE;
import static cn.hungbot.mingdegk.edu.meet.MeetSteps.animate;
import static cn.hungbot.mingdegk.edu.meet.MeetSteps.bookings;
import static cn.hungbot.mingdegk.edu.meet.MeetSteps.row;
import static cn.hungbot.mingdegk.edu.meet.MeetSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.dravadex.norbedex.database.dao.TeacherHourBeanDao;
import com.dravadex.norbedex.view.activity.course.MeetMainActivity;
import com.dravadex.norbedex.view.activity.course.MeetMainTimeTeacherActivity;
import com.norbedex.edu.YunApplation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import cn.hungbot.mingdegk.edu.login.LoginSteps;
import standin.server.StandInServer;

/** The cart's rules: one row a slot, toggled by taps, within the class hours; a refused commit. */
@RunWith(RobolectricTestRunner.class)
public class MeetRulesTest {
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        LoginSteps.login(server, "13800000001", "abc12345");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The teachers free tomorrow at 09:00, opened as the time tab opens them. */
    private MeetMainTimeTeacherActivity teachersAtNine() {
        // The date goes as the epoch millis of tomorrow's start, as the calendar passes it, with a
        // 60-minute slot.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetMainTimeTeacherActivity.class)
                .putExtra("COURSE_ID", COURSE)
                .putExtra(MeetMainTimeTeacherActivity.KEY_TIMEDATE, MeetSteps.day(1))
                .putExtra(MeetMainTimeTeacherActivity.KEY_TIMEBEGIN, "09:00")
                .putExtra(MeetMainTimeTeacherActivity.KEY_TIMEEND, "10:00")
                .putExtra(MeetMainTimeTeacherActivity.KEY_TIMELENTH, 60);
        MeetMainTimeTeacherActivity teachers = Robolectric.buildActivity(MeetMainTimeTeacherActivity.class, intent).setup().visible().get();
        TestApp.awaitCalls(server, "course/findTeacherCanMeet", 1);
        TestApp.awaitCalls(server, "course/findMeetClassHour", 1);
        return teachers;
    }

    /**
     * Runs the animation after each tap, because the cart row is only written when the flight
     * ends.
     */
    private void tap(MeetMainTimeTeacherActivity teachers, String name) {
        row(teachers, name).findViewById(R.id.sb_time).performClick();
        animate();
    }

    @Test
    public void aSlotIsAddedOnceAndTakenOutByTheSecondTap() {
        MeetMainTimeTeacherActivity teachers = teachersAtNine();
        // First tap adds the slot, second takes it out, third adds it again.
        tap(teachers, "王老师");
        assertEquals(1, bookings());
        assertNotNull(text(row(teachers, "王老师"), "已约"));
        tap(teachers, "王老师");
        assertEquals(0, bookings());
        assertNotNull(text(row(teachers, "王老师"), "约课"));
        tap(teachers, "王老师");
        tap(teachers, "李老师");
        // Both teachers are booked at 09:00, yet teacher 501 still has only one row: re-adding
        // does not duplicate.
        assertEquals(1, YunApplation.getYunApplation().getMDaoSession().getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.TeacherId.eq(501)).count());
        assertEquals(2, bookings());
    }

    @Test
    public void theClassHoursLeftStopNewSlotsButNotTakingOneOut() {
        // 3 hours, 1 already planned, 1 in the cart: one left
        MeetSteps.booking(9003, 501, "王老师", 1, "14:00", "15:00");
        MeetMainTimeTeacherActivity teachers = teachersAtNine();
        assertNotNull(text(teachers, "已选1课时，剩余1课时"));
        // Booking 王老师 uses the last hour, making two rows.
        tap(teachers, "王老师");
        assertEquals(2, bookings());
        // No hours are left, so this tap is refused with the hours-out toast and the cart stays at
        // two.
        tap(teachers, "李老师");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.meet_hour_out), ShadowToast.getTextOfLatestToast());
        assertEquals(2, bookings());
        assertNotNull(text(row(teachers, "李老师"), "约课"));
        // Taking a row out is allowed even with no hours left, freeing one hour for 李老师.
        tap(teachers, "王老师");
        assertEquals(1, bookings());
        tap(teachers, "李老师");
        assertEquals(2, bookings());
        // Two chosen and none left out of the two bookable hours.
        assertNotNull(text(teachers, "已选2课时，剩余0课时"));
    }

    @Test
    public void aCommitWithATakenSlotMarksItsRowAndBooksNothing() {
        MeetSteps.booking(9001, 501, "王老师", 1, "09:00", "10:00");
        MeetSteps.booking(9004, 502, "李老师", 2, "10:00", "11:00");
        server.store.byId("meetSlots", 9004).addProperty("stuId", 1002);
        // The booking screen is opened directly with the course id, the cart already holding both
        // rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetMainActivity.class).putExtra("COURSE_ID", COURSE);
        MeetMainActivity booking = Robolectric.buildActivity(MeetMainActivity.class, intent).setup().visible().get();
        booking.findViewById(R.id.tv_meet_commit).performClick();
        TestApp.awaitCalls(server, "course/commitMeet", 1);
        assertEquals("部分时间已不可预约，请移除后再提交", ShadowToast.getTextOfLatestToast());
        // A refused commit keeps the screen open so the user can fix the cart.
        assertFalse(booking.isFinishing());
        TeacherHourBeanDao dao = YunApplation.getYunApplation().getMDaoSession().getTeacherHourBeanDao();
        // The taken slot's row is marked with error type 1; the free one stays 0.
        assertEquals(1, dao.load(9004L).getErrorType());
        assertEquals(0, dao.load(9001L).getErrorType());
        // The server books none of the cart when one slot fails, not even the free slot 9001.
        assertFalse(server.store.byId("meetSlots", 9001).has("stuId"));

        booking.findViewById(R.id.handle).performClick();
        animate();
        // Removing the marked row from the drawer leaves only the free slot.
        row(booking.findViewById(R.id.content), "李老师").findViewById(R.id.img_time_delete).performClick();
        booking.findViewById(R.id.tv_meet_commit).performClick();
        TestApp.awaitCalls(server, "course/commitMeet", 2);
        // The second commit books slot 9001 for 1001 and clears the cart.
        assertEquals(1001, server.store.byId("meetSlots", 9001).get("stuId").getAsLong());
        assertEquals(0, bookings());
    }
}
