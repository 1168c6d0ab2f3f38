package cn.hungbot.mingdegk.edu.login;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.view.activity.presenter.LoginRegisterPressenter;
import com.norbedex.edu.YunApplation;

import cn.hungbot.mingdegk.edu.TestApp;
import cn.hungbot.mingdegk.edu.net.NetManager;
import standin.server.StandInServer;

/**
 * For any area's tests: logs a user of the stand-in in through the app's login presenter, so that
 * Setting holds the token and the user id and the database the user, as after a login on screen.
 * The seed has 13800000001 / abc12345 (user 1001) and 13800000002 / qwe98765 (user 1002).
 */
public final class LoginSteps {
    private LoginSteps() {
    }

    /** Logs the user in; fails the test when the stand-in refuses the login. */
    public static void login(StandInServer server, String mobile, String password) {
        long before = server.calls.stream().filter("user/login"::equals).count();
        new LoginRegisterPressenter(new NetManager(), YunApplation.getYunApplation().getMDaoSession())
                .loginIn(mobile, password, false, false);
        TestApp.awaitCalls(server, "user/login", (int) before + 1);
        if (YunApplation.getYunApplation().getMDaoSession().getUserInfoDao().queryBuilder()
                .where(com.dravadex.norbedex.database.dao.UserInfoDao.Properties.Mobile.eq(mobile)).count() == 0
                || Setting.getInstance().getToken() == null) {
            throw new AssertionError("login of " + mobile + " refused");
        }
    }
}
