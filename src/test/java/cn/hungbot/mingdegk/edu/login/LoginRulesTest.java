package cn.hungbot.mingdegk.edu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.view.activity.home.ShowActivity;
import com.dravadex.norbedex.view.activity.login.LoginNewActivity;
import com.dravadex.norbedex.view.activity.component.RegisterSetPwdContract;
import com.dravadex.norbedex.view.activity.presenter.LoginRegisterPressenter;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.RegisterConfigBean;
import com.norbedex.edu.net.response.bean.WeiXinLoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import cn.hungbot.mingdegk.edu.net.NetManager;
import standin.server.StandInServer;

/** The rules the login jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    /**
     * Started before and stopped after each test; its recorded calls are what the waits below
     * count.
     */
    StandInServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * type picks the page's mode and isHand marks a choice made by hand, so the school's SMS
     * switch does not override it.
     */
    LoginNewActivity openLogin(int type, boolean isHand) {
        Intent intent = new Intent(app, LoginNewActivity.class)
                .putExtra("login_type", type).putExtra("isHand", isHand);
        LoginNewActivity activity = Robolectric.buildActivity(LoginNewActivity.class, intent).setup().get();
        // The page asks for its register configuration once on opening; waiting for that call
        // keeps the assertions from running before the page is configured.
        TestApp.awaitCalls(server, "user/registerConfig", 1);
        return activity;
    }

    /**
     * Setting the text goes through the field's own listeners, so the button state is re-evaluated
     * just as when a user types.
     */
    static void type(LoginNewActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theLoginButtonWaitsForEveryShownField() {
        // Password page: the button needs both the phone and the password, and goes off again as
        // soon as either is cleared.
        LoginNewActivity login = openLogin(ModeController.LOGIN_TYPE_PASSWORD, false);
        View next = login.findViewById(R.id.btn_next);
        assertFalse(next.isEnabled());
        type(login, R.id.edit_phone, "13800000001");
        assertFalse(next.isEnabled());
        type(login, R.id.edit_pwd, "x");
        assertTrue(next.isEnabled());
        type(login, R.id.edit_phone, "");
        assertFalse(next.isEnabled());

        // The SMS page has no password row: the phone and the code are enough.
        LoginJobsTest.seedSmsLoginSwitch();
        // Opened by hand as an SMS page, so the button depends on the phone and the verify code
        // rows only.
        LoginNewActivity sms = openLogin(ModeController.LOGIN_TYPE_SMS, true);
        View smsNext = sms.findViewById(R.id.btn_next);
        type(sms, R.id.edit_phone, "13800000001");
        assertFalse(smsNext.isEnabled());
        type(sms, R.id.edit_verifyCode, "123456");
        assertTrue(smsNext.isEnabled());
    }

    @Test
    public void theSchoolsSmsSwitchTurnsTheLoginIntoAnSmsLoginUnlessTheUserChosePasswords() {
        // Without the school's SMS switch the password type shows the password row and hides the
        // code row.
        LoginNewActivity plain = openLogin(ModeController.LOGIN_TYPE_PASSWORD, false);
        assertEquals(View.VISIBLE, plain.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.ll_verifyCode).getVisibility());

        LoginJobsTest.seedSmsLoginSwitch();
        // Same password type and isHand false, but with the switch seeded the page shows the code
        // row instead and drops the forgot-password link.
        LoginNewActivity switched = openLogin(ModeController.LOGIN_TYPE_PASSWORD, false);
        assertEquals(View.GONE, switched.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(View.VISIBLE, switched.findViewById(R.id.ll_verifyCode).getVisibility());
        assertEquals(View.GONE, switched.findViewById(R.id.tv_forgotPwd).getVisibility());

        // "密码登录" on the SMS page opens the password page, chosen by hand.
        switched.findViewById(R.id.newlogin_tv_start).performClick();
        // The click may start the next page only after queued work runs, so the main looper is
        // idled until a started activity is waiting.
        TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chosen = shadowOf(app).getNextStartedActivity();
        // isHand true is what keeps the switch from turning the new page back into an SMS page.
        assertTrue(chosen.getBooleanExtra("isHand", false));
        // The register configuration goes along, so the page asks for none.
        LoginNewActivity byHand = Robolectric.buildActivity(LoginNewActivity.class, chosen).setup().get();
        // Even with the switch still seeded, the page chosen by hand shows the password row.
        assertEquals(View.VISIBLE, byHand.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(View.VISIBLE, byHand.findViewById(R.id.newlogin_tv_start).getVisibility());
    }

    @Test
    public void aForcedLoginFromTheStartHasNoWayBack() {
        // School 2 is the one whose start forces a login, as asserted below.
        Setting.getInstance().setSchoolId(2);
        Robolectric.buildActivity(ShowActivity.class).setup();
        TestApp.awaitCalls(server, "app/startConfig", 1);
        // The start screen hands on after a delay; idling the looper three seconds lets it start
        // the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), intent.getComponent().getClassName());
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class, intent).setup().get();
        TestApp.awaitCalls(server, "user/registerConfig", 1);
        // A login forced from the start shows no back arrow.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.img_back).getVisibility());
        // This school has registration closed.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.tv_toLogin).getVisibility());
        // Back is swallowed: the page does not start finishing.
        login.onBackPressed();
        assertFalse(login.isFinishing());
    }

    @Test
    public void theServerChecksThePasswordAndTheSmsCode() {
        // The presenter is used without a screen, so only the server's answer decides the outcome.
        LoginRegisterPressenter presenter = new LoginRegisterPressenter(new NetManager(),
                YunApplation.getYunApplation().getMDaoSession());
        presenter.loginIn("13800000001", "abc12346", false, false);
        TestApp.awaitCalls(server, "user/login", 1);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login stores no token.
        assertNull(Setting.getInstance().getToken());

        // A code the client let through (as if tampered with) is still refused: none was sent.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // A minimal view is attached before smsLogin; it gives a real activity and no progress
        // dialog, and its other callbacks do nothing.
        presenter.takeView(new RegisterSetPwdContract.View() {
            public Activity getActivity() {
                return page;
            }

            public Dialog getIProgressDialog() {
                return null;
            }

            public void updateRegisterConfig(RegisterConfigBean bean) {
            }

            public void initConfig(RegisterConfigBean bean) {
            }

            public void loginBindWX() {
            }

            public void goToWeiXinBindView(WeiXinLoginBean bean) {
            }
        });
        // No code was ever sent to this phone through the server, so the server rejects the code
        // even though the client passes it on.
        presenter.smsLogin("13800000001", "123456", 1);
        TestApp.awaitCalls(server, "user/smsLogin", 1);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Setting.getInstance().getToken());
    }
}
