/*
 * Robolectric tests of how the app starts, run against a local server that setUp starts fresh for
 * each test and tearDown stops. The start helper launches whatever activity the package manager
 * names as launcher, optionally taps the splash, and waits for the app/startConfig call. It then
 * advances the main looper two seconds and builds the screen the splash asked to open. The tests
 * share the Setting singleton and the app's database between steps. They check that the main
 * screen is reached and filled, that a tapped ad picture opens over it, and which background the
 * splash takes.
 */
package cn.hungbot.mingdegk.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.database.bean.AdInfo;
import com.dravadex.norbedex.view.activity.home.MainActivity;
import com.dravadex.norbedex.view.activity.home.PhotoDetailActivity;
import com.dravadex.norbedex.view.activity.home.ShowActivity;
import com.norbedex.edu.YunApplation;

import cn.hungbot.mingdegk.edu.login.LoginSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

/** The app's start: the launcher's splash, its stored ad, and the screen it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    /**
     * A new server per test from TestApp.startServer, which also sets the app's api.host property
     * to its base URL.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the launcher activity, its picture tapped or not, and follows it to the screen it opens. */
    static Activity start(StandInServer server, boolean tap) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher is read from the package's launch intent, so the test follows whatever
        // activity the manifest marks as the entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // Counts the startConfig calls made so far, so the wait below asks for exactly one more.
        // With one earlier call it waits for two, and a second start in the same test cannot pass
        // on the first run's call.
        int configs = (int) server.calls.stream().filter("app/startConfig"::equals).count();
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        if (tap) {
            // The tap comes right after setup, before the config answer has been handled.
            splash.findViewById(com.yunduo.video.R.id.rl_all).performClick();
        }
        TestApp.awaitCalls(server, "app/startConfig", configs + 1);
        // Advancing the clock two seconds runs anything the splash posted with a delay up to that
        // long; getNextStartedActivity below also consumes the intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opens a screen", next);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // visible() attaches the window, so views are measured and laid out before the tests read
        // them.
        return Robolectric.buildActivity(screen, next).setup().visible().get();
    }

    @Test
    public void launcherOpensTheMainScreen() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.err is captured so the log can be searched for NoClassDefFoundError; the finally
        // block below puts the old stream back.
        System.setErr(new PrintStream(log, true));
        // the home page answers only after the main screen is set up, as on a slow network
        CountDownLatch setUp = new CountDownLatch(1);
        new Thread(() -> {
            try {
                while (!server.calls.contains("app/startConfig")) {
                    Thread.sleep(5);
                }
                // Holding the store's monitor blocks any server code that synchronizes on the same
                // object until the latch opens or 20 seconds pass.
                synchronized (server.store) {
                    setUp.await(20, TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }).start();
        Activity screen;
        try {
            screen = start(server, false);
        } finally {
            // The latch is released even when start throws, so the background thread ends and
            // stops holding the store.
            setUp.countDown();
            System.setErr(err);
        }
        assertEquals(MainActivity.class, screen.getClass());
        // nothing opens over it, and its refresh lists load every class they ask for
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(log.toString().contains("NoClassDefFoundError"));
        // the school's switches are kept for the screens that read them
        assertEquals(1, Setting.getInstance().getUseQuestionBank());
        // the home page's answer reaches the screen before the screen is read
        TestApp.idleUntil(() -> ((ViewGroup) screen.findViewById(R.id.home_sections)).getChildCount() > 0);
        assertTrue(TestApp.texts(screen).contains("考研数学"));
        // Boolean.getBoolean reads a system property, so running with -Dstart.print=true prints
        // the texts and writes target/start.png.
        if (Boolean.getBoolean("start.print")) {
            System.out.println("Screen: " + screen.getClass().getName());
            System.out.println("Texts: " + TestApp.texts(screen));
            System.out.println("Picture: " + TestApp.screenshot(screen, "start").getAbsolutePath());
        }
    }

    @Test
    public void tappingTheSplashPictureOpensThatPictureOverTheMainScreen() throws Exception {
        // Company 1 and school 2 decide which stored ads apply; the third test inserts an ad with
        // the same pair.
        Setting.getInstance().setCompanyId(1);
        Setting.getInstance().setSchoolId(2);
        LoginSteps.login(server, "13800000001", "abc12345"); // this school asks for a login first
        // This first run fetches the config and stores the ads, so the second run has a picture to
        // show and tap.
        start(server, false); // stores the school's ads
        Activity screen = start(server, true);
        assertEquals(MainActivity.class, screen.getClass());
        // The preview is started from the main screen's shadow, not the splash's, so it opens over
        // the main screen.
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the picture opens", preview);
        assertEquals(PhotoDetailActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(server.baseUrl() + "img/ad_shanghai.png", preview.getStringExtra("photoUrl"));
    }

    @Test
    public void splashShowsTheStoredAdOfTheSchoolElseTheBundledImage() {
        // With no ad stored, the splash background is plain opaque white, 0xFFFFFFFF.
        Activity bundled = Robolectric.buildActivity(ShowActivity.class).setup().get();
        assertEquals(0xFFFFFFFF, ((ColorDrawable) bundled.findViewById(com.yunduo.video.R.id.rl_all).getBackground()).getColor());

        Setting.getInstance().setCompanyId(1);
        Setting.getInstance().setSchoolId(2);
        AdInfo ad = new AdInfo();
        ad.setCompanyId(1L);
        ad.setSchoolId(2L);
        ad.setImgUrl(server.baseUrl() + "img/ad.png");
        ad.setBgColor("#E3F2FD");
        // The ad goes straight into the DAO with the same company and school ids that Setting
        // holds.
        YunApplation.getYunApplation().getMDaoSession().getAdInfoDao().insert(ad);
        Activity withAd = Robolectric.buildActivity(ShowActivity.class).setup().get();
        // The six-digit colour "#E3F2FD" is read as opaque, giving the ARGB value 0xFFE3F2FD.
        assertEquals(0xFFE3F2FD, ((ColorDrawable) withAd.findViewById(com.yunduo.video.R.id.rl_all).getBackground()).getColor());
        assertEquals(View.VISIBLE, withAd.findViewById(R.id.show_image).getVisibility());
    }
}
