/*
 * Drives the profile screen and the forms reached from it through Robolectric, against a local
 * server started for each test and logged in as user 1001 before each one. The helpers chain:
 * profile() opens the mine tab and taps the header, signUps() goes on from the profile to the
 * sign-up list, and form() goes from a list row through its detail screen to the editable form.
 * Each of them waits for the server call that loads its screen before returning. The dialog
 * helpers act on the latest dialog shown, so they must run right after the tap that opens it.
 * Tests then check both the screen and what the server stored.
 */
package cn.hungbot.mingdegk.edu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.dravadex.norbedex.view.activity.base.BasicInfoActivity;
import com.dravadex.norbedex.view.activity.home.MainActivity;
import com.dravadex.norbedex.view.activity.mine.ModifyUserInfoActivity;
import com.dravadex.norbedex.view.activity.mine.newexamination.ExaminationInfoActivity;
import com.dravadex.norbedex.view.activity.mine.newexamination.ExaminationListActivity;
import com.dravadex.norbedex.view.activity.mine.perfectinfo.PerfectInfoOldActivity;
import com.norbedex.edu.YunApplation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import standin.server.StandInServer;
import standin.server.Store;

/** The profile, from the "mine" tab's header, and the info forms it leads to. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * One server per test, started in setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // Login needs the running server, so it follows startServer; every test in this class
        // starts signed in.
        MineSteps.login1001(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits for the first user/getOnlineConfig call, so the profile's load has reached the server
     * before a test reads or taps its rows.
     */
    private ModifyUserInfoActivity profile() {
        MainActivity main = MineSteps.startApp(server);
        MineSteps.tab(main, "我的");
        MineSteps.tap(main.findViewById(R.id.user_login_layout));
        // next(main) yields the activity that the header tap started; the cast fails if the tap
        // led to any other screen.
        ModifyUserInfoActivity profile = (ModifyUserInfoActivity) MineSteps.next(main);
        TestApp.awaitCalls(server, "user/getOnlineConfig", 1);
        return profile;
    }

    /** Types the text into the open input dialog and confirms it. */
    private static void enter(String text) {
        // Takes the most recent dialog, so the tap that opens it must come just before; the first
        // EditText in its view tree gets the text, then the positive button is tapped.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(text);
        MineSteps.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Picks the entry of the open list dialog. */
    static void pick(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) find(dialog.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are matched on their String.valueOf text, so the name must equal the item's
            // toString exactly.
            if (name.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // No row view is passed; i serves as both position and id.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // An absent entry fails the test here instead of leaving the dialog open and the next step
        // acting on the wrong screen.
        throw new AssertionError("no " + name);
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * type, or null when there is none. Children are tried in index order, so when a form holds
     * several EditTexts the earliest one wins.
     */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Answers the screen's picker with a small file of this name. */
    private static void answerPicker(Activity screen, String name) throws Exception {
        // The intent the screen started for the picker is answered with RESULT_OK and a file URI;
        // the file is written to the screen's cache dir and holds three bytes.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        File file = new File(screen.getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The profile's 报考信息 list, loaded. */
    private ExaminationListActivity signUps() {
        ModifyUserInfoActivity profile = profile();
        MineSteps.tap(profile.findViewById(R.id.userInfo_exam_info_layout));
        ExaminationListActivity list = (ExaminationListActivity) MineSteps.next(profile);
        // The list is returned only after its first signUp/myList call.
        TestApp.awaitCalls(server, "signUp/myList", 1);
        return list;
    }

    /** Opens the listed sign-up's detail, and from it the form, the time-th time. */
    private ExaminationInfoActivity form(ExaminationListActivity list, String exam, int time) {
        MineSteps.click(list.findViewById(R.id.rv_list), exam);
        Activity detail = MineSteps.next(list);
        // time is the running count of detail and form calls in the test, so opening the same
        // sign-up a second time passes 2.
        TestApp.awaitCalls(server, "signUp/detail", time);
        MineSteps.tap(detail.findViewById(R.id.info_btn_commit));
        ExaminationInfoActivity form = (ExaminationInfoActivity) MineSteps.next(detail);
        TestApp.awaitCalls(server, "signUp/form", time);
        return form;
    }

    private String serverUser(String field) {
        // Reads a field of user 1001 as the server stored it, to check what a save actually sent.
        return Store.text(server.store.byId("users", 1001), field);
    }

    @Test
    public void nicknameAndEmailAreCheckedThenSaved() {
        ModifyUserInfoActivity profile = profile();
        // The nickname row starts with the stored nickname; basic info is shown and contact info
        // is hidden.
        assertTrue(MineSteps.texts(profile.findViewById(R.id.userInfo_nick_layout)).contains("小张"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.userInfo_basic_info_layout).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.userInfo_contact_info_layout).getVisibility());

        MineSteps.tap(profile.findViewById(R.id.userInfo_nick_layout));
        // A nickname of only a space is refused with a toast.
        enter(" ");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        MineSteps.tap(profile.findViewById(R.id.userInfo_email_layout));
        enter("zhangsan@");
        // This is the first modifyUser call awaited, so the blank nickname never reached the
        // server while the malformed email did; its toast is checked only once that call has been
        // made.
        TestApp.awaitCalls(server, "user/modifyUser", 1);
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());

        MineSteps.tap(profile.findViewById(R.id.userInfo_nick_layout));
        enter("张老师");
        // The second modifyUser call; the new nickname is then checked in three places: the
        // server's record, the first row of the local UserInfo table, and the profile row.
        TestApp.awaitCalls(server, "user/modifyUser", 2);
        assertEquals("张老师", serverUser("nickName"));
        assertEquals("张老师", YunApplation.getYunApplation().getMDaoSession().getUserInfoDao().loadAll().get(0).getNickName());
        assertTrue(MineSteps.texts(profile.findViewById(R.id.userInfo_nick_layout)).contains("张老师"));
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        ModifyUserInfoActivity profile = profile();
        MineSteps.tap(profile.findViewById(R.id.userInfo_modify_logo_layout));
        answerPicker(profile, "me.png");
        TestApp.awaitCalls(server, "user/uploadHeadPic", 1);
        String head = YunApplation.getYunApplation().getMDaoSession().getUserInfoDao().loadAll().get(0).getHeadPicMax();
        // The locally stored head URL begins with the server's base URL followed by img/head_1001.
        assertTrue(head, head.startsWith(server.baseUrl() + "img/head_1001"));
        // The server keeps the same URL with its base written as {host}, so swapping the base for
        // that placeholder must give the stored value.
        assertEquals(head.replace(server.baseUrl(), "{host}"), serverUser("headPicMax"));
    }

    /** The region comes from the bundled list; a malformed ID number is refused. */
    @Test
    public void basicInfoTakesARegionAndChecksTheIdNumber() {
        ModifyUserInfoActivity profile = profile();
        MineSteps.tap(profile.findViewById(R.id.userInfo_basic_info_layout));
        BasicInfoActivity basic = (BasicInfoActivity) MineSteps.next(profile);
        TestApp.awaitCalls(server, "user/getBasicInfo", 1);

        MineSteps.tap(basic.findViewById(R.id.basic_info_area));
        // Province, city and district are picked from three list dialogs in turn.
        pick("广东省");
        pick("广州市");
        pick("天河区");
        TestApp.awaitCalls(server, "user/saveBasicPcc", 1);
        // After saveBasicPcc the screen loads basic info again, which makes the second
        // getBasicInfo call.
        TestApp.awaitCalls(server, "user/getBasicInfo", 2);
        // The server joins the three parts with underscores while the screen shows them separated
        // by spaces.
        assertEquals("广东省_广州市_天河区", serverUser("zone"));
        assertTrue(MineSteps.texts(basic.findViewById(R.id.basic_info_area)).contains("广东省 广州市 天河区"));

        MineSteps.tap(basic.findViewById(R.id.basic_card_number));
        enter("1234");
        // The four-digit ID number still produces a saveBasicInfo call before the refusal toast is
        // checked.
        TestApp.awaitCalls(server, "user/saveBasicInfo", 1);
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
    }

    /** The form's button waits for every required field. */
    @Test
    public void perfectInfoIsSentOnceTheRequiredFieldsAreFilled() {
        ModifyUserInfoActivity profile = profile();
        MineSteps.tap(profile.findViewById(R.id.userInfo_other_info_layout));
        PerfectInfoOldActivity form = (PerfectInfoOldActivity) MineSteps.next(profile);
        TestApp.awaitCalls(server, "user/getPerfectInfo", 1);
        View commit = form.findViewById(R.id.info_btn_commit);
        // The commit button stays disabled until the school text and the region have both been
        // set.
        assertFalse(commit.isEnabled());

        ((EditText) find(form.findViewById(R.id.ll_layout), EditText.class)).setText("华东财经大学");
        assertFalse(commit.isEnabled());
        MineSteps.click(form.findViewById(R.id.ll_layout), "请选择");
        pick("广东省");
        pick("东莞市");
        assertTrue(commit.isEnabled());
        MineSteps.tap(commit);
        TestApp.awaitCalls(server, "user/savePerfectInfo", 1);
        // The region is stored as province_city inside the user's nested perfectInfo object.
        assertEquals("广东省_东莞市", server.store.byId("users", 1001).getAsJsonObject("perfectInfo").get("region").getAsString());
        // A successful save finishes the form.
        assertTrue(form.isFinishing());
    }

    /** A sign-up's form, filled in and saved, comes back with its values; its list row is 资料已补. */
    @Test
    public void anExamSignUpIsFilledInAndSaved() throws Exception {
        ExaminationListActivity list = signUps();
        List<String> rows = MineSteps.texts(list.findViewById(R.id.rv_list));
        assertEquals(4, rows.size());
        // Row 1 is the open sign-up that still lacks its documents; row 3 has ended and was
        // approved.
        assertTrue(rows.get(1), rows.get(1).startsWith("广东省 广州考区") && rows.get(1).endsWith("报名中 · 资料未补"));
        assertTrue(rows.get(3), rows.get(3).endsWith("已结束 · 审核通过"));

        ExaminationInfoActivity form = form(list, "2025年教师资格证笔试", 1);
        View fields = form.findViewById(R.id.ll_layout);
        ((EditText) find(fields, EditText.class)).setText("华南师范大学");
        MineSteps.click(fields, "请选择");
        pick("本科");
        MineSteps.click(fields, "上传图片");
        answerPicker(form, "photo.png");
        // The photo and the file each make one signUp/upload call, so the count reaches 2 after
        // the second one.
        TestApp.awaitCalls(server, "signUp/upload", 1);
        MineSteps.click(fields, "上传文件");
        answerPicker(form, "diploma.pdf");
        TestApp.awaitCalls(server, "signUp/upload", 2);
        MineSteps.tap(form.findViewById(R.id.info_btn_commit));
        TestApp.awaitCalls(server, "signUp/save", 1);
        assertTrue(form.isFinishing());
        // Saving finishes the form, and the list reloads with its second myList call, which makes
        // row 1 report its documents as supplied.
        TestApp.awaitCalls(server, "signUp/myList", 2);
        assertTrue(MineSteps.texts(list.findViewById(R.id.rv_list)).get(1).endsWith("报名中 · 资料已补"));

        // Reopening the same sign-up (second detail and form calls) shows each label followed by
        // its saved value, with both uploads marked as uploaded.
        assertEquals(Arrays.asList("毕业院校", "华南师范大学", "学历", "本科", "证件照", "已上传", "学历证书", "已上传"),
                MineSteps.texts(form(list, "2025年教师资格证笔试", 2).findViewById(R.id.ll_layout)));
    }

    /** An ended sign-up's form shows its values but is not saved. */
    @Test
    public void anEndedSignUpIsNotSaved() {
        // The ended sign-up's form still shows the stored school.
        ExaminationInfoActivity form = form(signUps(), "2023年教师资格证面试", 1);
        assertTrue(TestApp.texts(form).contains("华南师范大学"));
        MineSteps.tap(form.findViewById(R.id.info_btn_commit));
        assertEquals("报名已结束，不能保存", ShadowToast.getTextOfLatestToast());
        // The refusal is made without any signUp/save request reaching the server.
        assertFalse(server.calls.contains("signUp/save"));
    }
}
