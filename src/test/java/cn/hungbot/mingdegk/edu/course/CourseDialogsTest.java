/*
 * Drives four course dialogs inside a bare FragmentActivity, against a server that each test
 * starts fresh, and checks the text they draw, the toasts they raise, the requests they send and
 * the screen they open. setUp and tearDown bracket every test, so server call counts start from
 * zero in each one. A test builds the dialog's data with Gson or lets the dialog fetch it, shows
 * the dialog, idles the main looper where showing is deferred, then clicks and asserts.
 */
package cn.hungbot.mingdegk.edu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.view.dialog.ConfirmIntoDialog;
import com.norbedex.edu.view.dialog.CourseDetailQrCodeDialog;
import com.norbedex.edu.view.dialog.CoursePackageListDialog;
import com.norbedex.edu.view.dialog.DoneDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;

/** The course dialogs: a package's courses, the group QR code, the captcha confirm and the done note. */
@RunWith(RobolectricTestRunner.class)
public class CourseDialogsTest {
    /**
     * Started in setUp and stopped in tearDown, so each test sees only its own calls.
     */
    private StandInServer server;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // setup() runs the host to resumed, so its fragment manager accepts the DialogFragment
        // transaction and plain dialogs have a window to attach to.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void packageCoursesListPricesAndOpenTheCourse() {
        // Two courses that cover both price branches: the first costs 199 and has learner counts
        // 100 and 20, the second has realPrice 0 and no counts at all.
        List<CourseBean> courses = new Gson().fromJson("[{\"classTypeId\":101,\"name\":\"高等数学精讲\",\"typeName\":\"直播\",\"type\":1,"
                + "\"realPrice\":199,\"baseNums\":100,\"buyNums\":20},{\"classTypeId\":107,\"name\":\"一对一辅导\",\"typeName\":\"一对一约课\","
                + "\"type\":5,\"realPrice\":0}]", new TypeToken<List<CourseBean>>() {
        }.getType());
        CoursePackageListDialog dialog = CoursePackageListDialog.newInstance(courses, "考研数学全程班", false);
        dialog.showDialog(activity.getSupportFragmentManager());
        // Showing a DialogFragment commits a transaction that runs on the main looper, so the
        // looper must be idled before getView() returns the dialog's layout.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = CourseSteps.laidOut(dialog.getView().findViewById(R.id.recycler));
        assertEquals("考研数学全程班", ((TextView) dialog.getView().findViewById(R.id.title)).getText().toString());
        assertEquals("关闭", ((TextView) dialog.getView().findViewById(R.id.btn_close)).getText().toString());
        // The 120 here is baseNums 100 plus buyNums 20, shown after the price with the yuan sign.
        assertEquals("￥199   120人学习", ((TextView) list.getChildAt(0).findViewById(R.id.tv_right)).getText().toString());
        // realPrice 0 turns the price into the free label, and with no counts in the JSON the
        // learners read 0.
        assertEquals("免费   0人学习", ((TextView) list.getChildAt(1).findViewById(R.id.tv_right)).getText().toString());
        // Tapping the first row starts the course detail activity, which is checked by its class
        // name.
        list.getChildAt(0).performClick();
        assertEquals(MeetCourseDetail2Activity.class.getName(), CourseSteps.started(activity));
    }

    @Test
    public void groupQrCodeLongPressSavesWhatIsDrawn() {
        // shared storage that the app may manage
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        // Allows MANAGE_EXTERNAL_STORAGE for this uid and package, so storage access is open to
        // the dialog's save path.
        shadowOf((AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The image URL points at the test server, which lets awaitCalls confirm below that the
        // dialog requested it.
        CourseDetailQrCodeDialog dialog = new CourseDetailQrCodeDialog(activity, server.baseUrl() + "img/group_qr_201.png");
        dialog.show();
        dialog.initTitleContent("扫码加入学习群");
        ImageView image = dialog.findViewById(R.id.course_dateil_qrcode_showimg);
        // the picture has no size yet: nothing is drawn to save
        image.layout(0, 0, 0, 0);
        // A long press is the save gesture. With a zero-size view it raises the no-QR-code toast,
        // and idling the main looper lets posted work run before the toast is read.
        image.performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("暂无二维码码", ShadowToast.getTextOfLatestToast());
        assertEquals("扫码加入学习群", ((TextView) dialog.findViewById(R.id.course_dateil_qrcode_tv)).getText().toString());
        // The image download runs apart from the assertions above, so this waits for the one
        // request to the QR image path.
        TestApp.awaitCalls(server, "img/group_qr_201.png", 1);
        // Clicking the close image dismisses the dialog.
        dialog.findViewById(R.id.course_dateil_qrcode_img).performClick();
        assertTrue(!dialog.isShowing());
    }

    /** The captcha image comes from the server; an empty entry is refused, a filled one handed on. */
    @Test
    public void captchaConfirmChecksTheEntry() {
        ConfirmIntoDialog dialog = new ConfirmIntoDialog(activity);
        // A one-element array lets the lambda record the entry while the local variable stays
        // effectively final.
        String[] entered = new String[1];
        dialog.setmListener(text -> entered[0] = text);
        dialog.show();
        // Showing the dialog requests the captcha image, and the response is set on the ImageView
        // as a bitmap.
        TestApp.awaitCalls(server, "user/captcha", 1);
        assertTrue(((ImageView) dialog.findViewById(com.yunduo.video.R.id.iv_image)).getDrawable() instanceof BitmapDrawable);

        // Confirming with an empty entry is refused with the toast asking for a correct code.
        CourseSteps.click(dialog.findViewById(com.yunduo.video.R.id.confirm_dialog_configm));
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.ed_input)).setText("A7K2");
        // Once text is present, the same button hands the entry to the listener unchanged.
        CourseSteps.click(dialog.findViewById(com.yunduo.video.R.id.confirm_dialog_configm));
        assertEquals("A7K2", entered[0]);

        // The done dialog takes its message in the constructor and shows it beside the done icon.
        DoneDialog done = new DoneDialog(activity, "提交成功");
        done.show();
        assertNotNull(done.findViewById(R.id.iv_done));
        assertEquals("提交成功", ((TextView) done.findViewById(R.id.tv_action_name)).getText().toString());
    }
}
