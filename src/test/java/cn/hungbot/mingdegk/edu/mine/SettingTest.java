/*
 * Walks the settings screen, opened from the mine tab's gear, through contact info, the auto-play
 * switch, clearing the cache and logging out. Log out is tried twice: cancelling the confirmation
 * keeps the token, while confirming it calls user/logout, clears the token, the user id and the
 * local user table, starts the login screen, and updates the mine tab. Preferences are read and
 * written through the Setting singleton, so the test seeds and checks values there directly.
 */
package cn.hungbot.mingdegk.edu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.view.activity.home.MainActivity;
import com.dravadex.norbedex.view.activity.mine.SettingActivity;
import com.norbedex.edu.YunApplation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import standin.server.StandInServer;

/** Settings, opened from the "mine" tab's gear. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void switchesCacheContactAndLoggingOutWithAConfirmation() throws Exception {
        MineSteps.login1001(server);
        MainActivity main = MineSteps.startApp(server);
        MineSteps.tab(main, "我的");
        MineSteps.tap(main.findViewById(R.id.toolbar_setting));
        SettingActivity setting = (SettingActivity) MineSteps.next(main);
        // The contact section is read only after app/contactUs has been answered.
        TestApp.awaitCalls(server, "app/contactUs", 1);

        assertEquals(View.VISIBLE, setting.findViewById(R.id.ll_contactUs_part).getVisibility());
        assertTrue(MineSteps.texts(setting.findViewById(R.id.uiv_contactUs)).contains("400-800-1234"));
        // looping was chosen in the player's menu: auto-play turns it off, as the menu does
        Setting.getInstance().setBooleanSp("CYCLE", true);
        MineSteps.tap(setting.findViewById(R.id.setting_auto_play_switch));
        // Turning auto-play on also turns the seeded CYCLE flag off.
        assertTrue(Setting.getInstance().getBooleanSp("AUTO"));
        assertFalse(Setting.getInstance().getBooleanSp("CYCLE"));
        // A 4096-byte file in the cache dir lets the test see that clearing the cache removes
        // files.
        Files.write(new File(setting.getCacheDir(), "junk").toPath(), new byte[4096]);
        MineSteps.tap(setting.findViewById(R.id.setting_clear_cache_layout));
        assertFalse(new File(setting.getCacheDir(), "junk").exists());

        // a tap on log out by mistake: cancelling keeps the user
        MineSteps.tap(setting.findViewById(R.id.setting_logout_btn));
        // The negative button dismisses the confirmation without any logout.
        MineSteps.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("token-1001", Setting.getInstance().getToken());

        MineSteps.tap(setting.findViewById(R.id.setting_logout_btn));
        MineSteps.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming makes one user/logout call, after which every trace of the user is gone.
        TestApp.awaitCalls(server, "user/logout", 1);
        assertNull(Setting.getInstance().getToken());
        // -1 is the user id once nobody is logged in.
        assertEquals(-1, Setting.getInstance().getUserId());
        assertEquals(0, YunApplation.getYunApplation().getMDaoSession().getUserInfoDao().count());
        assertTrue(setting.isFinishing());
        // The login screen is matched by class name string.
        assertEquals("com.dravadex.norbedex.view.activity.login.LoginNewActivity",
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // the tab heard of it
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_logout_layout).getVisibility());
    }
}
