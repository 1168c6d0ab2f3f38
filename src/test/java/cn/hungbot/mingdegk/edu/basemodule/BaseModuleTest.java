/*
 * Robolectric tests of the base module's helpers through their public calls: the permission flow
 * of YDPermission with its explanation and settings dialogs, YDToastUtil, the YDPopupWindow
 * drop-down, the MyChronometer timer, and the splash picture preview. setUp starts a fresh server,
 * builds a plain resumed activity named top, and leaves both the camera and storage management
 * ungranted. setGranted, asked and answer play the system's side of a request. asked peeks at the
 * request intent started from top, and answer consumes it and hands results to the fragment tagged
 * "XXPermissions". Denials are remembered in Setting under the permission's name, which later
 * requests read.
 */
package cn.hungbot.mingdegk.edu.basemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Fragment;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.base.dialog.YDPermissionDialog;
import com.dravadex.norbedex.basemodule.base.dialog.YDPermissionToSetDialog;
import com.dravadex.norbedex.basemodule.base.dialog.YDPopupWindow;
import com.dravadex.norbedex.basemodule.bean.AimData;
import com.dravadex.norbedex.basemodule.util.YDPermission;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.view.activity.home.PhotoDetailActivity;
import com.dravadex.norbedex.view.widget.MyChronometer;
import com.norbedex.edu.helper.JtxApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import kotlin.Unit;
import me.jessyan.autosize.AutoSizeConfig;
import standin.server.StandInServer;

/** The base module's jobs through their public calls, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class BaseModuleTest {
    StandInServer server;
    Application app;
    Activity top;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        app = RuntimeEnvironment.getApplication();
        // asked() and answer() look for the system request and the asking fragment on this
        // activity.
        top = Robolectric.buildActivity(Activity.class).setup().get();
        // Each test starts with the camera not granted.
        setGranted(Manifest.permission.CAMERA, false);
        // A device with shared storage that the app may not manage yet.
        ShadowEnvironment.addExternalDir("sdcard");
        // Marking the manage-external-storage op as errored means the app does not yet hold that
        // access to the shared storage added above.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ERRORED);
    }

    /**
     * The device's grant, as the package manager and the activity both tell it (Robolectric's
     * package manager grants whatever the app's own manifest asks for, so a permission not yet
     * granted is left out of it).
     */
    void setGranted(String permission, boolean granted) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Works on a copy of the requested list; removing first keeps a permission from being
        // listed twice when it is granted again.
        List<String> asked = new ArrayList<>(Arrays.asList(info.requestedPermissions));
        asked.remove(permission);
        if (granted) {
            asked.add(permission);
        }
        info.requestedPermissions = asked.toArray(new String[0]);
        // The flags array is rebuilt at the new length so it stays parallel to
        // requestedPermissions; its zero entries carry no granted bit.
        info.requestedPermissionsFlags = new int[asked.size()];
        if (granted) {
            shadowOf(app).grantPermissions(permission);
        } else {
            shadowOf(app).denyPermissions(permission);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Records what a permission request answers. */
    static class Answer implements YDPermission.Callback {
        /**
         * Counts every onAllGranted call, so a second granted request reads 2.
         */
        int granted;
        /**
         * Holds the last denied list and stays null until a denial arrives.
         */
        List<AimData> denied;

        @Override
        public void onAllGranted() {
            granted++;
        }

        @Override
        public void onDenidePermission(List<AimData> aimDatas) {
            denied = aimDatas;
        }
    }

    static List<String> reasons(YDPermissionDialog dialog) {
        List<String> out = new ArrayList<>();
        for (AimData aim : dialog.getAdapter().getData()) {
            // Each row becomes "permission:aim", the permission's label and the reason shown for
            // it.
            out.add(aim.getPermission() + ":" + aim.getAim());
        }
        return out;
    }

    /** The permissions the system was asked for. */
    String[] asked() {
        // Idling first lets a request posted to the main looper start before the intent is peeked;
        // peeking leaves it in place.
        shadowOf(Looper.getMainLooper()).idle();
        // This extra is the key under which the platform's permission request intent lists the
        // names asked for.
        return shadowOf(top).peekNextStartedActivityForResult().intent
                .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
    }

    /** The system's answer to the request the permission helper made. */
    void answer(int result) {
        String[] asked = asked();
        // Consumes the request so a later asked() only sees a newer one.
        shadowOf(top).getNextStartedActivityForResult();
        Fragment asking = top.getFragmentManager().findFragmentByTag("XXPermissions");
        int[] results = new int[asked.length];
        // Every asked permission gets the same result, so a single call grants or denies them all.
        Arrays.fill(results, result);
        asking.onRequestPermissionsResult(0x3a1, asked, results);
    }

    @Test
    public void aPermissionIsExplainedAskedAndADenialForGoodLeadsToTheSettings() {
        Answer answer = new Answer();
        // The camera is ungranted, so a dialog explaining the reason appears first, with one row
        // for it.
        YDPermission.requestCamera(answer);
        YDPermissionDialog reasons = (YDPermissionDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("相机:用于拍照上传头像、作业图片和扫码登录"), reasons(reasons));

        // Confirming the dialog is what sends the system request that answer() then replies to.
        reasons.findViewById(R.id.tv_ok).performClick();
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals("未获得相机权限，无法拍照和扫码", answer.denied.get(0).getAim());
        // After the denial a true flag is stored under the camera permission's name.
        assertTrue(Setting.getInstance().getBooleanSp(Manifest.permission.CAMERA, false));

        // Asked again for a task, after the user said "don't ask again": the way to the settings.
        YDPermission.requestCameraNew("拍照", new Answer());
        // With that flag set, the task-specific request skips the system prompt and opens the
        // settings dialog, whose text carries the task name.
        Dialog toSettings = ShadowDialog.getLatestDialog();
        assertTrue(toSettings instanceof YDPermissionToSetDialog);
        assertEquals("相机权限为拍照业务功能必须权限.为了更好的体验此功能,请到设置中授权一下吧！！！",
                ((TextView) toSettings.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void onlyMissingPermissionsAreAskedAndAGrantClearsTheDenial() {
        setGranted(Manifest.permission.CAMERA, true);
        Answer answer = new Answer();
        YDPermission.requestCamera(answer);
        // Already granted: onAllGranted runs at once and no dialog is shown.
        assertEquals(1, answer.granted);
        assertNull(ShadowDialog.getLatestDialog());

        // Marks storage as once denied, the same flag a denial writes.
        Setting.getInstance().setBooleanSp(Manifest.permission.MANAGE_EXTERNAL_STORAGE, true);
        YDPermission.request(answer, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        YDPermissionDialog reasons = (YDPermissionDialog) ShadowDialog.getLatestDialog();
        // Of the two permissions only storage is still missing, so only it gets a reason row and
        // goes to the system.
        assertEquals(Arrays.asList("存储:用于保存图片、缓存课程视频和读取相册图片"), reasons(reasons));
        reasons.findViewById(R.id.tv_ok).performClick();
        assertEquals(Arrays.asList(Manifest.permission.MANAGE_EXTERNAL_STORAGE), Arrays.asList(asked()));
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(2, answer.granted);
        // Reading with a default of true and getting false shows a false was written on the grant,
        // not that the flag was just removed.
        assertFalse(Setting.getInstance().getBooleanSp(Manifest.permission.MANAGE_EXTERNAL_STORAGE, true));
    }

    @Test
    public void oneToastIsReusedAtTheBottomOrCentred() {
        // An empty text shows no toast at all.
        YDToastUtil.show("");
        assertEquals(0, ShadowToast.shownToastCount());

        YDToastUtil.show("已保存");
        Toast first = ShadowToast.getLatestToast();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.BOTTOM, first.getGravity());
        // The bottom offset is a tenth of the screen height; a 1920-pixel screen gives 192.
        assertEquals(AutoSizeConfig.getInstance().getScreenHeight() / 10, first.getYOffset());

        YDToastUtil.showCenter("已复制");
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        YDToastUtil.showErrorInfo(true, "timeout");
        // With the network flag set, the given message is replaced by a fixed network error text;
        // without it the message is shown as it is.
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        YDToastUtil.showErrorInfo(false, "余额不足");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDropDownListFillsTheRoomBelowItsAnchorAndShowsTheCallersRows() {
        FrameLayout root = new FrameLayout(top);
        View anchor = new View(top);
        // A 200 by 150 anchor in the top-left corner of the content, laid out by the idle below
        // before the popup reads its position.
        root.addView(anchor, new FrameLayout.LayoutParams(200, 150));
        top.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        YDPopupWindow.Builder<String> builder = new YDPopupWindow.Builder<>(top);
        builder.setItemLayoutId(R.layout.yddialog_permission_item);
        builder.setConvert((holder, item) -> {
            holder.setText(R.id.tv_title, item);
            // The convert lambda is a Kotlin function type seen from Java, so it has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        YDPopupWindow<String> popup = builder.build();
        List<String> rows = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            rows.add("选项" + i);
        }
        popup.getContentAdapter().setNewData(rows);
        // Below API 24 it is shown at the builder's height, MATCH_PARENT by default.
        assertEquals(-1, popup.getHeight());
        popup.showAsDropDown(anchor);
        assertTrue(popup.isShowing());
        android.graphics.Rect frame = new android.graphics.Rect();
        top.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        android.graphics.Rect anchorRect = new android.graphics.Rect();
        anchor.getGlobalVisibleRect(anchorRect);
        // Once shown, the height is the room under the anchor: a visible frame 1000 tall with the
        // anchor's bottom at 300 gives 700.
        assertEquals(frame.height() - anchorRect.bottom, popup.getHeight());

        RecyclerView list = popup.getContainer();
        // Measuring at an exact width of 600 and at most 5000 tall, then laying out, creates the
        // row views that getChildAt reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, list.getMeasuredHeight());
        assertEquals(popup.getContentHeight(), list.getMeasuredHeight());
        assertEquals("选项1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // A tap beside the list closes it.
        popup.getContentView().performClick();
        // The content view around the list takes the tap and dismisses the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void theOrderTimerCountsDownInWordsAndFinishesOnce() {
        MyChronometer timer = new MyChronometer(top);
        int[] finished = {0};
        // Counting down, with the hint string as the text's template.
        timer.setTimerReduce(true);
        timer.setHintStrigId(R.string.order_unvalide_hint);
        timer.setOnTimeReduceFinishListener(() -> finished[0]++);
        timer.startTimer(65);
        // 65 seconds shows as 01 minutes and 05 seconds.
        assertEquals("请在01分05秒内完成支付", timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // After six seconds 59 remain, and under a minute only the seconds are shown.
        assertEquals("请在59秒内完成支付", timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        // Seventy more seconds run well past zero, yet the finish listener runs once and the timer
        // stops.
        assertEquals(1, finished[0]);
        assertFalse(timer.isTimerRuning());
        // stopTimer then reports 65, the whole count.
        assertEquals(65, timer.stopTimer());

        MyChronometer up = new MyChronometer(top);
        up.startTimer(3598);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Counting up from 3598, three seconds later it reaches 3601, which is one hour, no
        // minutes and one second.
        assertEquals("01:00:01", up.getText().toString());
        // stopTimer returns the three seconds that passed since start.
        assertEquals(3, up.stopTimer());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After stopping, idling on leaves the text unchanged.
        assertEquals("01:00:01", up.getText().toString());
    }

    @Test
    public void theSplashPictureOpensFullSizeUnderAToolbarThatGoesBack() {
        // An empty address opens nothing.
        JtxApp.previewPictureSplashBackground("");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        JtxApp.previewPictureSplashBackground(server.baseUrl() + "img/splash.png");
        // The screen is started only after earlier work is done, so the test runs the looper until
        // an intent appears.
        TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        PhotoDetailActivity photo = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        ImageView image = photo.findViewById(R.id.photo_detail_img);
        TestApp.idleUntil(() -> image.getDrawable() != null);
        // The loaded bitmap keeps the 64-pixel width of the image the server serves.
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals("图片详情", photo.getAppTitle().getText().toString());

        // No action view in this toolbar: asking for one changes nothing.
        photo.setTitleAction("分享", v -> {
        });
        // The call is accepted, but the toolbar still has no action view.
        assertNull(photo.getAppAction());
        photo.getAppBack().performClick();
        // The back button finishes the preview.
        assertTrue(photo.isFinishing());
    }
}
