package cn.hungbot.mingdegk.edu.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.database.bean.UserInfo;
import com.dravadex.norbedex.view.activity.login.ForgetPasswrodActivity;
import com.dravadex.norbedex.view.activity.login.LoginNewActivity;
import com.dravadex.norbedex.view.activity.login.RegisterProtocolActivity;
import com.dravadex.norbedex.view.activity.login.RegisterSetPwdActivity;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import cn.hungbot.mingdegk.edu.wxapi.WXEntryActivity;
import standin.server.StandInServer;
import standin.server.Store;

/** The login area's jobs, each from the app's own way in, with one mistake the code catches. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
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

    /** The intent the app just started (through the router or startActivity). */
    Intent started() {
        // peekNextStartedActivity doesn't consume the intent, so the wait can poll it.
        // getNextStartedActivity then takes it, so the next call to started sees the following
        // intent.
        TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    LoginNewActivity openLogin(Intent intent) {
        // Counting first makes the wait mean the call this screen makes, however many
        // registerConfig calls came before.
        int configs = (int) server.calls.stream().filter("user/registerConfig"::equals).count();
        LoginNewActivity activity = open(LoginNewActivity.class, intent);
        TestApp.awaitCalls(server, "user/registerConfig", configs + 1);
        return activity;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Sends an SMS code through the captcha and answers the code the stand-in sent. */
    String sendCode(Activity activity, String mobile, String sendPath) {
        int sent = (int) server.calls.stream().filter("user/sendSmsCode"::equals).count();
        // Tapping send is expected to bring up the captcha dialog, whose verify button is tapped
        // next.
        click(activity, R.id.tv_verifyCode_send);
        // Only the forgotten-password page passes a path: it waits for user/checkAccount to answer
        // once before the captcha dialog appears.
        if (sendPath != null) {
            TestApp.awaitCalls(server, sendPath, 1);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tcaptcha_verify).performClick();
        TestApp.awaitCalls(server, "user/sendSmsCode", sent + 1);
        // The first smsCodes row for that mobile supplies the code. If a mobile had several codes,
        // this picks the first one, which need not be the newest.
        return Store.text(server.store.first("smsCodes", c -> mobile.equals(Store.text(c, "mobile"))), "code");
    }

    static String wrong(String code) {
        // Keeps the first five characters and changes the sixth: '9' becomes '0' and any other
        // character moves up by one. For example, "123459" gives "123450" and "123456" gives
        // "123457". The code must be at least six characters long, and anything after the sixth is
        // dropped.
        return code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : (char) (code.charAt(5) + 1));
    }

    UserInfo storedUser() {
        // Reads the first UserInfo row, so the assertions rely on the database holding just the
        // logged-in user.
        return YunApplation.getYunApplation().getMDaoSession().getUserInfoDao().loadAll().get(0);
    }

    @Test
    public void passwordLoginNeedsTheAgreementThenKeepsTheUser() {
        ModeController.startLogin(app);
        LoginNewActivity login = openLogin(started());
        assertEquals("欢迎登录", ((TextView) login.findViewById(com.yunduo.video.R.id.tv_title)).getText().toString());
        type(login, R.id.edit_phone, "13800000001");
        type(login, R.id.edit_pwd, "abc12345");

        // Without the agreement box ticked, the login is refused on the device, and user/login is
        // never called.
        click(login, R.id.btn_next);
        assertEquals("请阅读并同意用户协议和隐私政策", toast());
        assertFalse(server.calls.contains("user/login"));

        click(login, R.id.yd_cb_agreed);
        click(login, R.id.btn_next);
        TestApp.awaitCalls(server, "user/login", 1);
        assertEquals("登录成功", toast());
        assertEquals("token-1001", Setting.getInstance().getToken());
        assertEquals(1001L, Setting.getInstance().getUserId());
        assertEquals("张三", storedUser().getName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsLoginCountsDownAndRefusesAWrongCode() {
        // Inserting a config row with the verify-code login flag set before the screen opens
        // switches the login to SMS, which hides the password row.
        seedSmsLoginSwitch();
        ModeController.startLogin(app);
        LoginNewActivity login = openLogin(started());
        assertEquals(View.GONE, login.findViewById(R.id.ll_pwd).getVisibility());
        type(login, R.id.edit_phone, "13800000002");
        String code = sendCode(login, "13800000002", null);
        TextView send = login.findViewById(R.id.tv_verifyCode_send);
        assertEquals("验证码已发送", toast());
        assertEquals("60秒后重新获取", send.getText().toString());
        assertFalse(send.isEnabled());
        // Advancing the clock 61 seconds goes just past the 60-second countdown, so the button is
        // enabled again and shows its first text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());

        click(login, R.id.yd_cb_agreed);
        // The wrong code is refused on the device, with no user/smsLogin call, so the code sent
        // must be checked on the client.
        type(login, R.id.edit_verifyCode, wrong(code));
        click(login, R.id.btn_next);
        assertEquals("短信验证码输入错误", toast());
        assertFalse(server.calls.contains("user/smsLogin"));

        type(login, R.id.edit_verifyCode, code);
        click(login, R.id.btn_next);
        TestApp.awaitCalls(server, "user/smsLogin", 1);
        assertEquals(1002L, Setting.getInstance().getUserId());
        assertTrue(login.isFinishing());
    }

    /** WeChat's answer to the login page's sign-in request, sent to the app as WeChat sends it. */
    void weiXinAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // The state is the one the login page uses for its WeChat request.
        resp.state = "diandi_wx_login";
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app.getPackageName();
        answer.bundle = new Bundle();
        // The response and a token key go into the bundle that MMessageActV2 delivers to this
        // app's package.
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, answer);
        Intent intent = started();
        try {
            // The receiving activity must be exported, since the answer comes from another app.
            assertTrue(app.getPackageManager().getActivityInfo(intent.getComponent(), 0).exported);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        int calls = (int) server.calls.stream().filter("user/wxLogin"::equals).count();
        // WXEntryActivity finishes as soon as it is built. The wxLogin count was taken beforehand,
        // so the wait is for the call this answer causes.
        assertTrue(open(WXEntryActivity.class, intent).isFinishing());
        TestApp.awaitCalls(server, "user/wxLogin", calls + 1);
    }

    @Test
    public void weiXinLoginWithoutWeiXinSaysSoAndWeiXinsAnswerLogsInOrBindsOrFails() {
        ModeController.startLogin(app);
        LoginNewActivity login = openLogin(started());
        assertEquals(View.VISIBLE, login.findViewById(R.id.user_login_wx_login).getVisibility());
        click(login, R.id.yd_cb_agreed);
        click(login, R.id.user_login_wx_login);
        // No WeChat app is present in this environment, so tapping the WeChat button only shows
        // the not-installed toast.
        assertEquals("您还未安装微信客户端", toast());

        // Each code has a different outcome: an unknown code fails, a new one opens a second login
        // screen to bind the account, with no token stored, and a bound one logs in user 1001.
        weiXinAnswers("wx-code-unknown");
        assertEquals("微信授权失败", toast());
        weiXinAnswers("wx-code-new");
        Intent bind = started();
        assertEquals("wx-remark-new", bind.getStringExtra("remakeWX"));
        assertEquals(LoginNewActivity.class.getName(), bind.getComponent().getClassName());
        assertNull(Setting.getInstance().getToken());

        weiXinAnswers("wx-code-bound");
        assertEquals(1001L, Setting.getInstance().getUserId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerThroughTheSmsPageWithTwoMatchingPasswords() {
        ModeController.startLogin(app);
        LoginNewActivity login = openLogin(started());
        // tv_toLogin opens another LoginNewActivity, whose tips title shows it is the SMS
        // registration page.
        click(login, R.id.tv_toLogin);
        LoginNewActivity sms = open(LoginNewActivity.class, started());
        assertEquals(View.VISIBLE, sms.findViewById(R.id.tv_tips_title).getVisibility());
        type(sms, R.id.edit_phone, "13900000009");
        String code = sendCode(sms, "13900000009", null);
        click(sms, R.id.yd_cb_agreed);
        type(sms, R.id.edit_verifyCode, code);
        click(sms, R.id.btn_next);

        RegisterSetPwdActivity setPwd = open(RegisterSetPwdActivity.class, started());
        assertEquals("设置密码", ((TextView) setPwd.findViewById(com.yunduo.video.R.id.tv_title)).getText().toString());
        type(setPwd, R.id.edit_pwd, "pass1234");
        // The confirmation has two digits swapped, so the mismatch toast appears before any
        // request is made.
        type(setPwd, R.id.edit_pwd_confirm, "pass1243");
        click(setPwd, R.id.btn_next);
        assertEquals("两次密码输入不同", toast());

        type(setPwd, R.id.edit_pwd_confirm, "pass1234");
        click(setPwd, R.id.yd_cb_agreed);
        click(setPwd, R.id.btn_next);
        // Registration ends with a user/login call. The new user 1003 is then stored with its
        // mobile, and both the password page and the SMS page finish.
        TestApp.awaitCalls(server, "user/login", 1);
        assertEquals("注册成功", toast());
        assertEquals("13900000009", storedUser().getMobile());
        assertEquals(1003L, Setting.getInstance().getUserId());
        assertTrue(setPwd.isFinishing());
        assertTrue(sms.isFinishing());
    }

    @Test
    public void resetAForgottenPassword() {
        ModeController.startLogin(app);
        LoginNewActivity login = openLogin(started());
        click(login, R.id.tv_forgotPwd);
        ForgetPasswrodActivity forget = open(ForgetPasswrodActivity.class, started());
        assertEquals("忘记密码", ((TextView) forget.findViewById(com.yunduo.video.R.id.tv_title)).getText().toString());

        // A seven-digit number is refused before the captcha, so no dialog was ever shown.
        type(forget, R.id.edit_phone, "1380000");
        click(forget, R.id.tv_verifyCode_send);
        assertEquals("请输入正确手机号", toast());
        assertNull(ShadowDialog.getLatestDialog());

        type(forget, R.id.edit_phone, "13800000001");
        String code = sendCode(forget, "13800000001", "user/checkAccount");
        type(forget, R.id.edit_verifyCode, code);
        click(forget, R.id.btn_next);
        // A correct code reveals the password row on the same page, and the second tap on next
        // submits the reset.
        assertEquals(View.VISIBLE, forget.findViewById(R.id.ll_pwd).getVisibility());
        type(forget, R.id.edit_pwd, "newpass1");
        click(forget, R.id.btn_next);
        TestApp.awaitCalls(server, "user/resetPassword", 1);
        assertTrue(forget.isFinishing());

        // Logging in again with the new password yields user 1001, which shows the reset reached
        // that user's account.
        LoginSteps.login(server, "13800000001", "newpass1");
        assertEquals(1001L, Setting.getInstance().getUserId());
    }

    @Test
    public void readTheAgreements() {
        ModeController.startLogin(app);
        LoginNewActivity login = openLogin(started());
        click(login, R.id.yd_tv_hide_protocol);
        RegisterProtocolActivity privacy = open(RegisterProtocolActivity.class, started());
        TestApp.awaitCalls(server, "user/protocol", 1);
        assertTrue(TestApp.texts(privacy).get(1).startsWith("我们仅收集"));
        assertEquals("隐私政策", TestApp.texts(privacy).get(0));

        click(login, R.id.yd_tv_user_protocol);
        RegisterProtocolActivity user = open(RegisterProtocolActivity.class, started());
        TestApp.awaitCalls(server, "user/protocol", 2);
        assertEquals("用户协议", TestApp.texts(user).get(0));

        // An agreement the school doesn't have: the server's answer is shown.
        RegisterProtocolActivity.startActivity(login, 3);
        open(RegisterProtocolActivity.class, started());
        TestApp.awaitCalls(server, "user/protocol", 3);
        assertEquals("协议不存在", toast());
    }

    static void seedSmsLoginSwitch() {
        // The config row is written straight to the app's DAO session, where the login screen
        // reads its login switch.
        com.dravadex.norbedex.database.bean.SysConfigService config = new com.dravadex.norbedex.database.bean.SysConfigService();
        config.setAppVerifyCodeLoginFlag(1);
        YunApplation.getYunApplation().getMDaoSession().getSysConfigServiceDao().insert(config);
    }
}
