package cn.hungbot.mingdegk.edu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.view.activity.coursePackage.CoursePackageDetailActivity;
import com.dravadex.norbedex.view.activity.home.MainActivity;
import com.dravadex.norbedex.view.activity.mine.LeaningCodeActivity;
import com.dravadex.norbedex.view.activity.mine.LeaningCodeListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import standin.server.StandInServer;
import standin.server.Store;

/** Redeeming a learning code, from the "mine" tab's entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class LearningCodeTest {
    /**
     * Started before and stopped after each test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        MineSteps.login1001(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Enters the code and waits for the server's answer (taps closer than 500 ms count once). */
    private void redeem(LeaningCodeActivity screen, String code, int calls) throws InterruptedException {
        // calls is the running total for this screen; every call after the first waits 550 ms so
        // the tap falls outside the 500 ms window and is not counted as the same tap.
        Thread.sleep(calls > 1 ? 550 : 0);
        ((EditText) screen.findViewById(R.id.code_edit)).setText(code);
        MineSteps.tap(screen.findViewById(R.id.code_enter_btn));
        // Waiting for the server's call makes the toast or the next screen ready to check.
        TestApp.awaitCalls(server, "studyCard/checkStudyCodeReList", calls);
    }

    @Test
    public void anUnknownCodeShowsTheServersMessageAndAGoodOneListsItsCourses() throws Exception {
        MainActivity main = MineSteps.startApp(server);
        MineSteps.tab(main, "我的");
        // The mine tab loads its user center config before its entries can be tapped.
        TestApp.awaitCalls(server, "app/userCenterConfig", 1);
        // A short idle lets the entry list lay out its rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        MineSteps.click(main.findViewById(R.id.user_my_list), "学习码兑换");
        LeaningCodeActivity screen = (LeaningCodeActivity) MineSteps.next(main);

        redeem(screen, "MD-NOPE", 1);
        assertEquals("学习码不存在，请核对后重新输入", ShadowToast.getTextOfLatestToast());
        // A refused code keeps the redeem screen open for another try.
        assertFalse(screen.isFinishing());

        redeem(screen, "MDCOURSE2024", 2);
        // A good code opens the list screen and closes the redeem screen.
        Activity list = MineSteps.next(screen);
        assertTrue(screen.isFinishing());
        assertEquals(LeaningCodeListActivity.class, list.getClass());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        List<String> texts = MineSteps.texts(list.getWindow().getDecorView());
        // The failure message lists all texts found, to show what the list held instead.
        assertTrue(texts.toString(), texts.containsAll(List.of("兑换成功，您已获得以下课程", "概率论冲刺班", "微积分进阶", "30", "120")));
        assertEquals(1001, Store.num(server.store.first("studyCards", c -> "MDCOURSE2024".equals(Store.text(c, "code"))), "usedBy"));
    }

    @Test
    public void theButtonWaitsForACode() {
        // Built on its own, without the app start, since only the button state is checked.
        LeaningCodeActivity screen = Robolectric.buildActivity(LeaningCodeActivity.class).setup().get();
        EditText code = screen.findViewById(R.id.code_edit);
        // The button is off while the field is empty and follows its text as it changes.
        assertFalse(screen.findViewById(R.id.code_enter_btn).isEnabled());
        code.setText("A");
        assertTrue(screen.findViewById(R.id.code_enter_btn).isEnabled());
        code.setText("");
        assertFalse(screen.findViewById(R.id.code_enter_btn).isEnabled());
    }

    /** A spent or expired code is refused; a package code lists the packages it grants, named as the school names them, and a row opens its package, bought. */
    @Test
    public void spentAndExpiredCodesAreRefusedAndAPackageCodeOpensItsPackage() throws Exception {
        // The app is started first; the redeem screen is then built directly.
        MineSteps.startApp(server);
        LeaningCodeActivity screen = Robolectric.buildActivity(LeaningCodeActivity.class).setup().get();
        redeem(screen, "MDUSED2024", 1);
        assertEquals("学习码已被使用", ShadowToast.getTextOfLatestToast());
        redeem(screen, "MDOLD2020", 2);
        assertEquals("学习码已过期", ShadowToast.getTextOfLatestToast());
        // The code is typed in lower case and the test expects it to redeem as the third call.
        redeem(screen, "mdpackage2024", 3);
        Activity list = MineSteps.next(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        List<String> texts = MineSteps.texts(list.getWindow().getDecorView());
        // A package code's list names the packages and their stage and course counts.
        assertTrue(texts.toString(), texts.containsAll(List.of("兑换成功，您已获得以下培养计划", "微积分专题包", "阶段 1 | 课程 1", "12")));

        ((RecyclerView) list.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        CoursePackageDetailActivity detail = Robolectric.buildActivity(CoursePackageDetailActivity.class, opened).setup().get();
        // The package detail loads its stages once on opening.
        TestApp.awaitCalls(server, "course/classPackage/stages", 1);
        assertTrue(TestApp.texts(detail).contains("微积分专题包"));
        // The buy button is hidden because the code already granted the package.
        assertEquals(View.GONE, detail.findViewById(R.id.pkg_buy).getVisibility());
    }
}
