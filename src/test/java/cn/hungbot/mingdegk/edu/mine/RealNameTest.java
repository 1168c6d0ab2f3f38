/*
 * Covers the real-name screen reached from the profile's name row, and the listener it uses to
 * tell the profile about a save. The first test refuses an empty name, saves a name and ID number,
 * then waits for the profile to reload the current user and show both. The second shows that
 * destroying the screen clears the listener held by FaceAuthenticationIDManager's shared instance.
 * Unlike ProfileTest, each test logs in for itself.
 */
package cn.hungbot.mingdegk.edu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dravadex.norbedex.view.activity.home.MainActivity;
import com.dravadex.norbedex.view.activity.mine.ModifyUserInfoActivity;
import com.dravadex.norbedex.view.activity.modify.FaceAuthenticationIDActivity;
import com.norbedex.edu.data.FaceAuthenticationIDManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import standin.server.StandInServer;
import standin.server.Store;

/** The real name and ID number, entered from the profile's name row. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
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
    public void anEmptyNameIsRefusedThenTheNameAndIdAreSavedAndTheProfileHearsOfIt() {
        MineSteps.login1001(server);
        MainActivity main = MineSteps.startApp(server);
        MineSteps.tab(main, "我的");
        MineSteps.tap(main.findViewById(R.id.user_login_layout));
        ModifyUserInfoActivity profile = (ModifyUserInfoActivity) MineSteps.next(main);
        // Two getCurrentUser calls have been made by the time the profile is up; the save later
        // raises the count to 3.
        TestApp.awaitCalls(server, "user/getCurrentUser", 2);
        MineSteps.tap(profile.findViewById(R.id.userInfo_name_layout));
        FaceAuthenticationIDActivity auth = (FaceAuthenticationIDActivity) MineSteps.next(profile);
        EditText name = auth.findViewById(R.id.yd_activity_authentication_name_et);
        EditText id = auth.findViewById(R.id.yd_activity_authentication_id_et);
        // The name field is prefilled with the stored real name.
        assertEquals("张三", name.getText().toString());

        name.setText("");
        MineSteps.tap(auth.findViewById(R.id.yd_activity_authentication_btn));
        // An empty name is refused with a toast before any request is made.
        assertEquals("请填写真实名称", ShadowToast.getTextOfLatestToast());

        name.setText("张三丰");
        // An 18-character ID number ending in the X check character.
        id.setText("11010519491231002X");
        MineSteps.tap(auth.findViewById(R.id.yd_activity_authentication_btn));
        TestApp.awaitCalls(server, "user/modifyUser", 1);
        assertEquals("张三丰", Store.text(server.store.byId("users", 1001), "name"));
        // The server records the name along with the ID card type code, which the profile later
        // shows as 身份证.
        assertEquals("ID_IDCARD", Store.text(server.store.byId("users", 1001), "identityTypeCode"));
        assertTrue(auth.isFinishing());
        // the profile's listener reloads it
        TestApp.awaitCalls(server, "user/getCurrentUser", 3);
        assertTrue(MineSteps.texts(profile.findViewById(R.id.userInfo_name_layout)).contains("张三丰"));
        assertTrue(MineSteps.texts(profile.findViewById(R.id.userInfo_cardType_layout)).contains("身份证"));
    }

    @Test
    public void closingTheScreenDropsTheListener() {
        MineSteps.login1001(server);
        // A do-nothing listener is set first, so that the destroy has something to clear.
        FaceAuthenticationIDManager.Companion.getInstance().setListener(() -> {
        });
        // The screen is built with no intent, taken through setup and then destroyed.
        org.robolectric.Robolectric.buildActivity(FaceAuthenticationIDActivity.class).setup().destroy();
        assertEquals(null, FaceAuthenticationIDManager.Companion.getInstance().getListener());
    }
}
