package cn.hungbot.mingdegk.edu.course;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity;
import com.dravadex.norbedex.view.activity.coursePackage.CoursePackageDetailViewTwo;
import com.dravadex.norbedex.view.activity.coursePackage.CoursePackageTitleView;
import com.google.gson.Gson;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.CoursePackageNewBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import standin.server.Store;

/** The rules the course screens rest on: the foot bar's button per course state, member prices, validity texts. */
@RunWith(RobolectricTestRunner.class)
public class CourseRulesTest {
    private StandInServer server;
    /**
     * Count of course/detail requests this test has waited for so far. Each call to expect opens
     * one more detail, and the server's call log keeps growing within a test, so each wait is for
     * the previous count plus one.
     */
    private int details;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A userId of zero or less runs the check as a guest. The tab is selected again on every poll
     * until the button reads the wanted text, so a slow load only lengthens the poll.
     */
    private void expect(long userId, long classTypeId, int tab, String button, boolean enabled) {
        if (userId > 0) {
            CourseSteps.login(server, userId);
        } else {
            CourseSteps.logout();
        }
        MeetCourseDetail2Activity activity = CourseDetailTest.open(server, classTypeId);
        TestApp.awaitCalls(server, "course/detail", ++details);
        TestApp.idleUntil(() -> {
            activity.selectTab(tab);
            return button.equals(CourseDetailTest.button(activity));
        });
        TextView appointment = activity.findViewById(R.id.tv_appointment);
        // Counts as enabled when the appointment button is enabled, or when it is hidden and the
        // buy bar shows in its place. The button text is the failure message.
        assertEquals(button, enabled, appointment.isEnabled() || !appointment.isShown() && activity.findViewById(R.id.li_buy).isShown());
    }

    @Test
    public void footButtonFollowsTheCourseState() {
        expect(-1, 102, R.string.meet_tab_detail, "加入学习", true);
        expect(-1, 108, R.string.meet_tab_detail, "￥299", true);
        expect(-1, 104, R.string.meet_tab_detail, "￥59", true);
        expect(1002, 104, R.string.meet_tab_detail, "仅限会员购买", false);
        expect(-1, 103, R.string.meet_tab_detail, "已报满", false);
        expect(-1, 106, R.string.meet_tab_detail, "已过期", false);
        // an expired course of its own, held by no bought package (a bought package would hold it)
        server.store.remove("packagePurchases", p -> Store.num(p, "userId") == 1001);
        // With that purchase gone, user 1001's course 102 reads as expired. The later checks in
        // this test also run without the purchase.
        expect(1001, 102, R.string.meet_tab_detail, "课程已过期", false);
        expect(1001, 107, R.string.meet_tab_detail, "立即约课", true);
        expect(1001, 101, R.string.meet_tab_detail, "已购买", false);
        expect(1001, 101, R.string.live, "进入直播", true);
        expect(1001, 101, R.string.video, "继续学习", true);
    }

    private static CourseBean course(String json) {
        return new Gson().fromJson(json, CourseBean.class);
    }

    /** A member pays the real price times the level's discount (tenths), to the fen; others the real price. */
    @Test
    public void memberPrices() {
        String discounts = "\"classTypeMemberDiscounts\":[{\"memberId\":1,\"memberDiscount\":8},{\"memberId\":2,\"memberDiscount\":6.5}]";
        // Worked numbers: 199 at discount 8 gives 199 × 0.8 = 159.2, and 99.99 at 6.5 gives
        // 64.9935, kept to the fen as 64.99. A member level with no entry, a non-member and an
        // empty bean fall back to the real price, which is 0 when absent.
        assertEquals(159.2, course("{\"realPrice\":199,\"userIsVip\":1,\"userMemberId\":1," + discounts + "}").getcurrentVipPrice(), 0);
        assertEquals(64.99, course("{\"realPrice\":99.99,\"userIsVip\":1,\"userMemberId\":2," + discounts + "}").getcurrentVipPrice(), 0);
        assertEquals(199, course("{\"realPrice\":199,\"userIsVip\":1,\"userMemberId\":3," + discounts + "}").getcurrentVipPrice(), 0);
        assertEquals(199, course("{\"realPrice\":199,\"userIsVip\":0,\"userMemberId\":1," + discounts + "}").getcurrentVipPrice(), 0);
        assertEquals(0, course("{}").getcurrentVipPrice(), 0);

        Gson gson = new Gson();
        String prices = "\"commodityVipPrices\":[{\"memberId\":1,\"memberDiscount\":799.005}]";
        // For a package, the entry's memberDiscount is the member price itself, not a rate.
        // 799.005 is expected as 799.01, so half a fen rounds up; a non-member pays the real
        // price.
        assertEquals(799.01, gson.fromJson("{\"realPrice\":999,\"userIsVip\":1,\"userMemberId\":1," + prices + "}", CoursePackageNewBean.class).getcurrentVipPrice(), 0);
        assertEquals(999, gson.fromJson("{\"realPrice\":999,\"userIsVip\":0,\"userMemberId\":1," + prices + "}", CoursePackageNewBean.class).getcurrentVipPrice(), 0);
    }

    /**
     * Builds the package header with a stub host that supplies the application context and the
     * paid flag. It feeds the header a package named 包 plus the given fields, then reads the price
     * text when paid and the time-span text otherwise.
     */
    private static String validity(boolean paid, String json) {
        CoursePackageTitleView view = new CoursePackageTitleView(new CoursePackageDetailViewTwo() {
            @Override
            public Context getViewContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public boolean isPaid() {
                return paid;
            }
        });
        view.setData(new Gson().fromJson("{\"name\":\"包\"," + json + "}", CoursePackageNewBean.class));
        return ((TextView) view.findViewById(paid ? R.id.price : R.id.timeSpan)).getText().toString();
    }

    /** The package header's validity: unlimited, days, a date, an unknown kind; the buyer's own days, or expired. */
    @Test
    public void validityTexts() {
        assertEquals("课程包有效期：无限期", validity(false, "\"validityFlag\":0"));
        assertEquals("课程包有效期：30天", validity(false, "\"validityFlag\":1,\"validityDay\":30"));
        // Flag 1 with zero days is shown as unlimited rather than as 0天, and an unknown flag
        // leaves only the label.
        assertEquals("课程包有效期：无限期", validity(false, "\"validityFlag\":1,\"validityDay\":0"));
        assertEquals("课程包有效期：2030-01-01", validity(false, "\"validityFlag\":2,\"validityDate\":1893470400000"));
        assertEquals("课程包有效期：", validity(false, "\"validityFlag\":7"));
        // For a buyer, validityDayStr is shown as given, with no 天 suffix, and outDate replaces it
        // with the expired text.
        assertEquals("课程包有效期：120", validity(true, "\"validityDayStr\":\"120\""));
        assertEquals("课程包有效期：已过期", validity(true, "\"validityDayStr\":\"120\",\"outDate\":true"));
    }
}
