package cn.hungbot.mingdegk.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.database.bean.AdInfo;
import com.dravadex.norbedex.view.activity.home.MainActivity;
import com.dravadex.norbedex.view.activity.home.ShowActivity;
import com.norbedex.edu.YunApplation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import standin.server.StandInServer;

/** The app's start: the launcher's splash, its stored ad, and the screen it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the launcher activity and follows it to the screen it opens. */
    static Activity start(StandInServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        TestApp.awaitCalls(server, "app/startConfig", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opens a screen", next);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().visible().get();
    }

    @Test
    public void launcherOpensTheMainScreen() throws Exception {
        Activity screen = start(server);
        assertEquals(MainActivity.class, screen.getClass());
        // the school's switches are kept for the screens that read them
        assertEquals(1, Setting.getInstance().getUseQuestionBank());
        if (Boolean.getBoolean("start.print")) {
            System.out.println("Screen: " + screen.getClass().getName());
            System.out.println("Texts: " + TestApp.texts(screen));
            System.out.println("Picture: " + TestApp.screenshot(screen, "start").getAbsolutePath());
        }
    }

    @Test
    public void splashShowsTheStoredAdOfTheSchoolElseTheBundledImage() {
        Activity bundled = Robolectric.buildActivity(ShowActivity.class).setup().get();
        assertEquals(0xFFFFFFFF, ((ColorDrawable) bundled.findViewById(com.yunduo.video.R.id.rl_all).getBackground()).getColor());

        Setting.getInstance().setCompanyId(1);
        Setting.getInstance().setSchoolId(2);
        AdInfo ad = new AdInfo();
        ad.setCompanyId(1L);
        ad.setSchoolId(2L);
        ad.setImgUrl(server.baseUrl() + "img/ad.png");
        ad.setBgColor("#E3F2FD");
        YunApplation.getYunApplation().getMDaoSession().getAdInfoDao().insert(ad);
        Activity withAd = Robolectric.buildActivity(ShowActivity.class).setup().get();
        assertEquals(0xFFE3F2FD, ((ColorDrawable) withAd.findViewById(com.yunduo.video.R.id.rl_all).getBackground()).getColor());
        assertEquals(View.VISIBLE, withAd.findViewById(R.id.show_image).getVisibility());
    }
}
