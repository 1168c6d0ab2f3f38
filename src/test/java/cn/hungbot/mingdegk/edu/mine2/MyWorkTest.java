package cn.hungbot.mingdegk.edu.mine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.router.ARouterUtils;
import com.dravadex.norbedex.view.activity.mine.myHomeWork.MyHomeWorkImageDataEditActivity;
import com.dravadex.norbedex.view.activity.mine.myHomeWork.MyHomeWorkImagePreActivity;
import com.dravadex.norbedex.view.activity.mine.myHomeWork.MyWorkActivity;
import com.dravadex.norbedex.view.activity.mine.myHomeWork.adapter.UploadBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import standin.server.StandInServer;

/** 我的作业: three tabs of homework with a course filter, and the pictures of an answer. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        Mine2.loginAs(server, 1001);
        // what the start stores of the school
        Setting.getInstance().setSchoolUrl("mingde.example.edu");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theCourseFilterNarrowsTheLists() {
        ARouterUtils.toNavigationByPath("/yd/MyWorkActivity");
        MyWorkActivity activity = Mine2.startNext(MyWorkActivity.class);
        TestApp.awaitCalls(server, "wapHomewrok/getMyHomewordList", 3);
        List<String> texts = TestApp.texts(activity);
        assertTrue(texts.toString(), texts.contains("数量关系练习一"));
        assertTrue(texts.contains("申论小作文一"));
        // only reviewed homework has a score
        assertTrue(texts.contains("得分：85"));
        assertEquals(1, texts.stream().filter(t -> t.startsWith("得分")).count());

        TextView title = activity.findViewById(R.id.title);
        title.performClick();
        TestApp.awaitCalls(server, "s/api/saas-business/v1/homeworkStudentComplete/queryStudentCourseIds", 1);
        PopupWindow window = shadowOf(activity.getApplication()).getLatestPopupWindow();
        RecyclerView courses = window.getContentView().findViewById(R.id.rv_work_filter);
        TestApp.idleUntil(() -> courses.getChildCount() == 3);
        assertEquals("全部作业", ((TextView) courses.getChildAt(0)).getText().toString());
        courses.getChildAt(2).performClick();
        TestApp.awaitCalls(server, "wapHomewrok/getMyHomewordList", 6);

        assertEquals("申论写作提升班", title.getText().toString());
        texts = TestApp.texts(activity);
        assertTrue(texts.contains("申论小作文一"));
        assertFalse(texts.contains("数量关系练习一"));
    }

    @Test
    public void aPictureDeletedInThePreviewLeavesTheAnswer() {
        ArrayList<UploadBean> images = new ArrayList<>();
        images.add(new UploadBean("/sdcard/a.png", null));
        images.add(new UploadBean("/sdcard/b.png", null));
        // a picture whose file has gone shows the placeholder
        images.add(new UploadBean("/sdcard/missing.png", null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyHomeWorkImageDataEditActivity.class)
                .putExtra(MyHomeWorkImageDataEditActivity.IMAGE_DATA, images);
        MyHomeWorkImageDataEditActivity edit = Robolectric.buildActivity(MyHomeWorkImageDataEditActivity.class, intent).setup().get();
        RecyclerView grid = edit.findViewById(R.id.rv_images);
        TestApp.idleUntil(() -> grid.getChildCount() == 3);
        grid.getChildAt(1).performClick();

        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        MyHomeWorkImagePreActivity preview = Robolectric.buildActivity(MyHomeWorkImagePreActivity.class, request).setup().get();
        TextView title = preview.findViewById(R.id.title);
        assertEquals("2/3", title.getText().toString());
        preview.findViewById(R.id.toolbar_right_ib).performClick();
        assertEquals("2/2", title.getText().toString());
        preview.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        TestApp.idleUntil(() -> grid.getChildCount() == 2);
        edit.onBackPressed();
        @SuppressWarnings("unchecked")
        List<UploadBean> kept = (List<UploadBean>) shadowOf(edit).getResultIntent()
                .getSerializableExtra(MyHomeWorkImageDataEditActivity.IMAGE_DATA);
        assertEquals("/sdcard/a.png /sdcard/missing.png", kept.get(0).getPath() + " " + kept.get(1).getPath());
    }
}
