package cn.hungbot.mingdegk.edu.meet;

import static cn.hungbot.mingdegk.edu.meet.MeetSteps.COURSE;
import static cn.hungbot.mingdegk.edu.meet.MeetSteps.animate;
import static cn.hungbot.mingdegk.edu.meet.MeetSteps.bookings;
import static cn.hungbot.mingdegk.edu.meet.MeetSteps.row;
import static cn.hungbot.mingdegk.edu.meet.MeetSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.course.MeetMainActivity;
import com.dravadex.norbedex.view.activity.course.MeetMainTimeTeacherActivity;
import com.dravadex.norbedex.view.activity.course.MeetTeacherTimeActivity;
import com.necer.calendar.MonthCalendar;
import com.necer.painter.InnerPainter;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import standin.server.StandInServer;

/** The booking's jobs, each from the app's start and the course's "预约" (toMeetNext). */
@RunWith(RobolectricTestRunner.class)
public class MeetJobsTest {
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the controller rather than the activity so a test can pause and resume the screen
     * later.
     */
    private ActivityController<MeetMainActivity> openBooking() throws Exception {
        BaseActivity main = MeetSteps.startAndLogin(server);
        ModeController.toMeetNext(main, COURSE);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The booking entry passes the course id as the COURSE_ID extra; 0 would mean it was
        // missing.
        assertEquals(COURSE, intent.getLongExtra("COURSE_ID", 0));
        // visible() is needed because the text and row lookups skip any view that is not shown.
        ActivityController<MeetMainActivity> booking = Robolectric.buildActivity(MeetMainActivity.class, intent).setup().visible();
        TestApp.awaitCalls(server, "course/findTeacherCanMeet", 1);
        TestApp.awaitCalls(server, "course/findMeetClassHour", 1);
        return booking;
    }

    /** Opens the "约时间" tab by tapping it, and picks a day of the calendar. */
    private void pickDay(MeetMainActivity booking, int fromToday) {
        // The tab layout's first child holds the tab views; index 1 is the "约时间" tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) booking.findViewById(R.id.segmentTabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // Opening the time tab loads the free times once.
        TestApp.awaitCalls(server, "course/findCanMeetTime", 1);
        // The count before the jump, so the wait below asks for exactly the calls the jump adds.
        long before = server.calls.stream().filter("course/findCanMeetTime"::equals).count();
        ((MonthCalendar) booking.findViewById(R.id.monthcalendar)).jumpDate(LocalDate.now().plusDays(fromToday).toString());
        // For today the wait expects no further call; for another day one more, e.g. before 1 and
        // fromToday 1 waits for 2 calls.
        TestApp.awaitCalls(server, "course/findCanMeetTime", (int) before + (fromToday == 0 ? 0 : 1));
    }

    @Test
    public void bookingScreenShowsTheTeachersAndCommitsTheStoredCart() throws Exception {
        ActivityController<MeetMainActivity> controller = openBooking();
        MeetMainActivity booking = controller.get();
        assertNotNull(text(booking, "约老师"));
        assertNotNull(text(booking, "约时间"));
        assertNotNull(row(booking, "王老师"));
        assertNotNull(row(booking, "陈老师"));
        // With an empty cart the course's two class hours are all left.
        assertNotNull(text(booking, "已选0课时，剩余2课时"));

        // mistake: committing an empty cart
        booking.findViewById(R.id.tv_meet_commit).performClick();
        assertEquals("请先选择预约时间", ShadowToast.getTextOfLatestToast());
        // An empty cart is stopped on the client; no commit reaches the server.
        assertFalse(server.calls.contains("course/commitMeet"));

        // a booking stored meanwhile shows when the screen comes back
        MeetSteps.booking(9001, 501, "王老师", 1, "09:00", "10:00");
        // Pausing and resuming makes the screen reload its class hours, which shows the row stored
        // behind its back.
        controller.pause().resume();
        TestApp.awaitCalls(server, "course/findMeetClassHour", 2);
        assertNotNull(text(booking, "已选1课时，剩余1课时"));
        // The handle opens the cart drawer; animate lets it finish before the dim background and
        // the cart content are checked.
        booking.findViewById(R.id.handle).performClick();
        animate();
        assertEquals(View.VISIBLE, booking.findViewById(R.id.view_bg).getVisibility());
        // A cart row reads as date plus time range, e.g. tomorrow's date followed by "
        // 09:00-10:00".
        assertNotNull(text(booking.findViewById(R.id.content), LocalDate.now().plusDays(1) + " 09:00-10:00"));

        booking.findViewById(R.id.tv_meet_commit).performClick();
        TestApp.awaitCalls(server, "course/commitMeet", 1);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // A successful commit closes the screen and empties the local cart.
        assertTrue(booking.isFinishing());
        assertEquals(0, bookings());
        assertEquals(1001, server.store.byId("meetSlots", 9001).get("stuId").getAsLong());
    }

    @Test
    public void teachersFreeAtATimeGoIntoTheCartAfterTheirFlight() throws Exception {
        MeetMainActivity booking = openBooking().get();
        pickDay(booking, 1);
        // Tapping a free time starts the screen of the teachers free at that time.
        text(booking, "09:00-10:00").performClick();
        Intent intent = shadowOf(booking).getNextStartedActivity();
        MeetMainTimeTeacherActivity teachers = Robolectric.buildActivity(MeetMainTimeTeacherActivity.class, intent).setup().visible().get();
        // The second teacher list call; the first came from the booking screen.
        TestApp.awaitCalls(server, "course/findTeacherCanMeet", 2);
        assertNotNull(text(teachers, LocalDate.now().plusDays(1) + " 09:00"));

        row(teachers, "王老师").findViewById(R.id.sb_time).performClick();
        // mistake: a second tap while the first flies is ignored
        row(teachers, "李老师").findViewById(R.id.sb_time).performClick();
        // The cart row is written only when the flight ends, so nothing is stored yet.
        assertEquals(0, bookings());
        animate();
        assertEquals(1, bookings());
        assertEquals(501, YunApplation.getYunApplation().getMDaoSession().getTeacherHourBeanDao().load(9001L).getTeacherId());
        assertNotNull(text(row(teachers, "王老师"), "已约"));
        assertNotNull(text(row(teachers, "李老师"), "约课"));
        assertNotNull(text(teachers, "已选1课时，剩余1课时"));
    }

    @Test
    public void teacherRowsOpenTheTeachersTimesAndCartRowsRemoveBookings() throws Exception {
        MeetMainActivity booking = openBooking().get();
        // mistake: a teacher without free hours can't be booked
        assertNotNull(text(row(booking, "陈老师"), "可约课时：0"));
        assertFalse(row(booking, "陈老师").findViewById(R.id.sb_time).isEnabled());
        assertNotNull(text(row(booking, "王老师"), "可约课时：3"));

        // Tapping a teacher opens that teacher's times, carrying his id 501.
        row(booking, "王老师").findViewById(R.id.sb_time).performClick();
        Intent intent = shadowOf(booking).getNextStartedActivity();
        assertEquals(501, intent.getLongExtra(MeetTeacherTimeActivity.KEY_TEACHERID, 0));
        MeetTeacherTimeActivity times = Robolectric.buildActivity(MeetTeacherTimeActivity.class, intent).setup().visible().get();
        TestApp.awaitCalls(server, "course/findCanMeetTime", 1);
        ((MonthCalendar) times.findViewById(R.id.monthcalendar)).jumpDate(LocalDate.now().plusDays(1).toString());
        // The teacher's times screen loads once on opening and once more for the jumped-to day.
        TestApp.awaitCalls(server, "course/findCanMeetTime", 2);
        text(times, "14:00-15:00  约课").performClick();
        // Booking from a teacher's times stores the row at once, with no flight to wait for.
        assertEquals(1, bookings());
        assertNotNull(text(times, "14:00-15:00  已约"));

        times.findViewById(R.id.handle).performClick();
        animate();
        View cartRow = row(times, "王老师");
        cartRow.findViewById(R.id.img_time_delete).performClick();
        // The removal finishes after queued work, so the test idles until the cart is empty.
        TestApp.idleUntil(() -> bookings() == 0);
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        assertNull(row(times, "王老师"));
        // The removed slot goes back to "约课" on the times list.
        assertNotNull(text(times, "14:00-15:00  约课"));
    }

    @Test
    public void bookingCalendarListsTheFreeTimesOfTheChosenDay() throws Exception {
        MeetMainActivity booking = openBooking().get();
        pickDay(booking, 0);
        // mistake: a day without free times says so
        assertEquals(View.VISIBLE, booking.findViewById(R.id.li_hint_empty).getVisibility());
        assertEquals(View.GONE, booking.findViewById(R.id.li_times).getVisibility());

        pickDay(booking, 1);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // The header reads month and day without leading zeros, e.g. "5月7日 可约时间".
        assertNotNull(text(booking, tomorrow.getMonthValue() + "月" + tomorrow.getDayOfMonth() + "日 可约时间"));
        assertNotNull(text(booking, "09:00-10:00  2位老师可约"));
        assertNotNull(text(booking, "14:00-15:00  1位老师可约"));
        MonthCalendar calendar = booking.findViewById(R.id.monthcalendar);
        InnerPainter painter = (InnerPainter) calendar.getCalendarPainter();
        // The calendar marks days with free times; tomorrow has a dot and yesterday none.
        assertTrue(painter.hasPoint(tomorrow));
        assertFalse(painter.hasPoint(LocalDate.now().minusDays(1)));

        int calls = (int) server.calls.stream().filter("course/findCanMeetTime"::equals).count();
        booking.findViewById(R.id.img_calendar_next).performClick();
        // The next-month arrow loads that month's free times with one more call.
        TestApp.awaitCalls(server, "course/findCanMeetTime", calls + 1);
        LocalDate next = tomorrow.plusMonths(1);
        // The header then shows the year and month a month on.
        assertNotNull(text(booking, next.getYear() + "年" + next.getMonthValue() + "月"));
    }
}
