/*
 * Checks the homework screens against the server, with user 1001 logged in and a school address
 * stored in Setting before each test. The tests cover the list's three tabs and its course filter,
 * and the round trip between the picture editor and its preview. They hand in a homework with two
 * picked pictures from the user centre and get the pictures back, preview a served picture, try a
 * hand-in the server refuses, and take an exam-type homework whose paper is scored, opened and
 * handed in. Screens started through ARouter are taken up with MyListSteps.startNext, and results
 * between screens are passed by hand through the activities' shadows. The helpers picked,
 * homeworkBadge and tab build a picker result, read the user centre's badge and read one tab's
 * rows.
 */
package cn.hungbot.mingdegk.edu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.dravadex.norbedex.view.fragment.mine.MyWorkFragment;
import com.dravadex.norbedex.view.activity.home.MainActivity;
import com.dravadex.norbedex.view.activity.mine.myHomeWork.MyHomeWorkDetailActivity;
import com.dravadex.norbedex.view.activity.mine.myHomeWork.MyWorkToExaminationActivity;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2TopicActivity;
import com.google.gson.JsonObject;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import javax.imageio.ImageIO;
import java.time.Duration;
import cn.hungbot.mingdegk.edu.mine.MineSteps;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.base.dialog.YDPopupWindow;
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
    /**
     * One server per test, started in setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        MyListSteps.loginAs(server, 1001);
        // what the start stores of the school
        Setting.getInstance().setSchoolUrl("mingde.example.edu");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theCourseFilterNarrowsTheLists() {
        // Opening the list by its route leaves the start to ARouter, so startNext reads it from
        // the application.
        ARouterUtils.toNavigationByPath("/yd/MyWorkActivity");
        MyWorkActivity activity = MyListSteps.startNext(MyWorkActivity.class);
        // The list makes three requests, one per tab, before any row is read.
        TestApp.awaitCalls(server, "wapHomewrok/getMyHomewordList", 3);
        List<String> texts = TestApp.texts(activity);
        assertTrue(texts.toString(), texts.contains("数量关系练习一"));
        assertTrue(texts.contains("申论小作文一"));
        // only reviewed homework has a score
        assertTrue(texts.contains("得分：85"));
        // Exactly one text across the loaded tabs starts with 得分.
        assertEquals(1, texts.stream().filter(t -> t.startsWith("得分")).count());

        TextView title = activity.findViewById(R.id.title);
        title.performClick();
        // Tapping the title fetches the course ids and opens the filter as the latest popup
        // window, whose container is the RecyclerView of choices.
        TestApp.awaitCalls(server, "s/api/saas-business/v1/homeworkStudentComplete/queryStudentCourseIds", 1);
        // the first commit's drop-down list
        RecyclerView courses = ((YDPopupWindow<?>) shadowOf(activity.getApplication()).getLatestPopupWindow()).getContainer();
        // The filter has three choices: the catch-all 全部作业 at the top, then one row per course.
        TestApp.idleUntil(() -> courses.getChildCount() == 3);
        assertEquals("全部作业", ((TextView) courses.getChildAt(0)).getText().toString());
        courses.getChildAt(2).performClick();
        // Choosing a course reloads all three tabs, which brings the list calls from 3 to 6.
        TestApp.awaitCalls(server, "wapHomewrok/getMyHomewordList", 6);

        // The title takes the chosen course's name, and the rows narrow to that course's homework.
        assertEquals("申论写作提升班", title.getText().toString());
        texts = TestApp.texts(activity);
        assertTrue(texts.contains("申论小作文一"));
        assertFalse(texts.contains("数量关系练习一"));
    }

    @Test
    public void aPictureDeletedInThePreviewLeavesTheAnswer() {
        ArrayList<UploadBean> images = new ArrayList<>();
        // The three pictures reach the editor as a serializable ArrayList under IMAGE_DATA, each
        // with a path and no second value.
        images.add(new UploadBean("/sdcard/a.png", null));
        images.add(new UploadBean("/sdcard/b.png", null));
        // a picture whose file has gone shows the placeholder
        images.add(new UploadBean("/sdcard/missing.png", null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyHomeWorkImageDataEditActivity.class)
                .putExtra(MyHomeWorkImageDataEditActivity.IMAGE_DATA, images);
        MyHomeWorkImageDataEditActivity edit = Robolectric.buildActivity(MyHomeWorkImageDataEditActivity.class, intent).setup().get();
        RecyclerView grid = edit.findViewById(R.id.rv_images);
        TestApp.idleUntil(() -> grid.getChildCount() == 3);
        // Tapping the second picture asks for the preview with a result.
        grid.getChildAt(1).performClick();

        // Robolectric does not start the requested screen, so the preview is built from the
        // recorded intent.
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        MyHomeWorkImagePreActivity preview = Robolectric.buildActivity(MyHomeWorkImagePreActivity.class, request).setup().get();
        TextView title = preview.findViewById(R.id.title);
        // 2/3 is the tapped picture's position, counted from 1, out of all three. After the
        // delete, the third picture moves into position 2 of 2.
        assertEquals("2/3", title.getText().toString());
        preview.findViewById(R.id.toolbar_right_ib).performClick();
        assertEquals("2/2", title.getText().toString());
        preview.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        // The result is handed to the editor by hand because the two activities were built apart;
        // the grid then shrinks to two.
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        TestApp.idleUntil(() -> grid.getChildCount() == 2);
        // Leaving the editor answers with the list it keeps, read back under the same IMAGE_DATA
        // key.
        edit.onBackPressed();
        @SuppressWarnings("unchecked")
        List<UploadBean> kept = (List<UploadBean>) shadowOf(edit).getResultIntent()
                .getSerializableExtra(MyHomeWorkImageDataEditActivity.IMAGE_DATA);
        // b.png, deleted in the preview, is gone, while a.png and the missing file stay, in order.
        assertEquals("/sdcard/a.png /sdcard/missing.png", kept.get(0).getPath() + " " + kept.get(1).getPath());
    }

    /**
     * ARGB fill of the picked picture, later compared with the served picture's centre pixel.
     */
    private static final int PICKED = 0xFF2080C0;

    /** A picture on the device, as the picker hands it back. */
    private static Intent picked(Activity screen, String name) throws IOException {
        // Each pick gets its own file name, so the second pick does not overwrite the first.
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A uniform 40 × 30 picture, so every pixel has the fill colour. PNG stores it without
            // loss and ignores the quality 100.
            Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            picture.eraseColor(PICKED);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    /** Whether the user centre's homework entry shows its badge. */
    private static int homeworkBadge(MainActivity main) {
        // Finds the entry's name in the user centre list; the badge is a child of the row two
        // levels above the name. Returns a View visibility constant.
        View name = MineSteps.find(main.findViewById(R.id.user_my_list), "我的作业");
        return ((View) name.getParent().getParent()).findViewById(R.id.item_user_badge).getVisibility();
    }

    /** The texts of the list of one tab: 0 to hand in, 1 handed in, 2 reviewed. */
    private static List<String> tab(MyWorkActivity list, int tab) {
        // Keeps only the homework fragments, in the manager's order, which the tab indexes rely
        // on.
        List<Fragment> tabs = list.getSupportFragmentManager().getFragments();
        tabs.removeIf(f -> !(f instanceof MyWorkFragment));
        // requireView throws if that tab's fragment has no view yet.
        return MineSteps.texts(tabs.get(tab).requireView());
    }

    /**
     * From the user centre: the homework dot goes, two pictures are handed in, the homework moves on. Under the start's
     * graphics mode, so the picker's shrink decodes the picked file as the start does.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHomeworkHandedInWithTwoPicturesMovesToHandedIn() throws IOException {
        // Started from the splash, with a 1200dp-tall screen and native graphics.
        MainActivity main = MineSteps.startApp(server);
        MineSteps.tab(main, "我的");
        TestApp.awaitCalls(server, "wapHomewrok/getHomeworkNotifyCount", 1);
        // The badge shows once the notify count has come back.
        assertEquals(View.VISIBLE, homeworkBadge(main));
        MineSteps.click(main.findViewById(R.id.user_my_list), "我的作业");
        MyWorkActivity list = MyListSteps.startNext(MyWorkActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After the list opens and 200 ms of main-looper time pass, the badge is gone.
        assertEquals(View.GONE, homeworkBadge(main));
        TestApp.awaitCalls(server, "wapHomewrok/getMyHomewordList", 3);

        // The homework is opened from the list's first tab, the one it later leaves.
        MineSteps.click(list.getWindow().getDecorView(), "数量关系练习一");
        MyHomeWorkDetailActivity detail = MyListSteps.startNext(MyHomeWorkDetailActivity.class);
        TestApp.awaitCalls(server, "wapHomewrok/getStuHomeworkDetail", 1);
        assertTrue(TestApp.texts(detail).contains("完成讲义第三章数量关系习题1-10，拍照上传解题过程。"));
        // the attachment previews as a picture
        MineSteps.click(detail.findViewById(R.id.ll_attachments), "题目图片");
        // The attachment's preview request answers before the picture preview is started.
        TestApp.awaitCalls(server, "wapHomewrok/getPreview", 1);
        assertEquals(MyHomeWorkImagePreActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // On each pass the test taps add, waits for the i-th upload config, answers the
        // ACTION_PICK request with a new picture and waits for the i-th upload. Call counts add up
        // across passes, hence i rather than 1.
        for (int i = 1; i <= 2; i++) {
            detail.findViewById(R.id.btn_add_image).performClick();
            TestApp.awaitCalls(server, "wapHomewrok/getUploadConfig", i);
            Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, picked(detail, i + ".png"));
            TestApp.awaitCalls(server, "wapHomewrok/uploadFile", i);
        }
        TextView images = detail.findViewById(R.id.tv_work_images);
        // The label counts the uploaded pictures: 2.
        assertEquals("作业图片（2）", images.getText().toString());
        images.performClick();
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(MyHomeWorkImageDataEditActivity.class.getName(), edit.getComponent().getClassName());
        // Both pictures go to the editor under IMAGE_DATA.
        assertEquals(2, ((List<?>) edit.getSerializableExtra(MyHomeWorkImageDataEditActivity.IMAGE_DATA)).size());

        // Submitting closes the detail with a toast. The open list then reloads its three tabs
        // (calls 4 to 6) with the homework moved from tab 0 to tab 1, and the store's row 1 holds
        // both answer images.
        detail.findViewById(R.id.btn_submit).performClick();
        TestApp.awaitCalls(server, "wapHomewrok/submitHomework", 1);
        assertTrue(detail.isFinishing());
        assertEquals("作业提交成功", ShadowToast.getTextOfLatestToast());
        TestApp.awaitCalls(server, "wapHomewrok/getMyHomewordList", 6);
        assertFalse(tab(list, 0).contains("数量关系练习一"));
        assertTrue(tab(list, 1).contains("数量关系练习一"));
        assertEquals(2, server.store.byId("homeworks", 1).getAsJsonArray("answerImages").size());

        // reopened, it shows the picture that was picked, served back as the JPEG that was sent
        MineSteps.click(list.getWindow().getDecorView(), "数量关系练习一");
        MyHomeWorkDetailActivity handedIn = MyListSteps.startNext(MyHomeWorkDetailActivity.class);
        TestApp.awaitCalls(server, "wapHomewrok/getStuHomeworkDetail", 2);
        handedIn.findViewById(R.id.tv_work_images).performClick();
        @SuppressWarnings("unchecked")
        List<UploadBean> shown = (List<UploadBean>) shadowOf(handedIn).getNextStartedActivity().getSerializableExtra(MyHomeWorkImagePreActivity.MEDIA_DATA);
        // The served address of the first picture ends in .jpg.
        assertTrue(shown.get(0).getUrl().endsWith(".jpg"));
        // ImageIO fetches the picture from the server over the URL.
        BufferedImage served = ImageIO.read(new URL(shown.get(0).getUrl()));
        // The width is still 40, as picked.
        assertEquals(40, served.getWidth());
        // Shifts 0, 8 and 16 compare the blue, green and red bytes of the centre pixel (20, 15)
        // with the fill, within 8 to allow for JPEG loss. Alpha, at shift 24, is left out because
        // JPEG has none.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(PICKED >> shift & 0xFF, served.getRGB(20, 15) >> shift & 0xFF, 8);
        }
    }

    /** A handed-in homework, reopened, previews its picture as the server serves it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHandedInHomeworkPreviewsTheServedPicture() throws IOException {
        // The list is opened by its route, as in the filter test.
        ARouterUtils.toNavigationByPath("/yd/MyWorkActivity");
        MyWorkActivity list = MyListSteps.startNext(MyWorkActivity.class);
        TestApp.awaitCalls(server, "wapHomewrok/getMyHomewordList", 3);
        MineSteps.click(list.getWindow().getDecorView(), "言语理解练习");
        MyHomeWorkDetailActivity detail = MyListSteps.startNext(MyHomeWorkDetailActivity.class);
        TestApp.awaitCalls(server, "wapHomewrok/getStuHomeworkDetail", 1);
        detail.findViewById(R.id.tv_work_images).performClick();
        // startNext waits for the preview, builds it and gives its picture pager.
        View pages = MyListSteps.startNext(MyHomeWorkImagePreActivity.class).findViewById(R.id.my_home_work_image_pre_vp);
        // The first pixel of the served file, read straight from the server, is the colour the
        // pager must come to draw.
        int served = ImageIO.read(new URL(server.baseUrl() + "img/work_answer_3.png")).getRGB(0, 0);
        // Waits until TestApp.drawn reports that colour for the pager.
        TestApp.idleUntil(() -> TestApp.drawn(pages) == served);
    }

    /** Neither a written answer nor a picture: the server's check refuses and nothing is handed in. */
    @Test
    public void aHomeworkWithNoAnswerIsRefused() {
        // Homework 2 is opened directly by its string id, without the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyHomeWorkDetailActivity.class)
                .putExtra(MyHomeWorkDetailActivity.HOMEWORK_ID, "2");
        MyHomeWorkDetailActivity detail = Robolectric.buildActivity(MyHomeWorkDetailActivity.class, intent).setup().get();
        TestApp.awaitCalls(server, "wapHomewrok/getStuHomeworkDetail", 1);
        detail.findViewById(R.id.btn_submit).performClick();
        // Submitting first asks the server whether the homework can be handed in.
        TestApp.awaitCalls(server, "wapHomewrok/checkCanSubmitHomework", 1);
        assertEquals("请填写作业答案或上传作业图片", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        // The homework's status in the store stays 10.
        assertEquals("10", server.store.byId("homeworks", 2).get("status").getAsString());
    }

    /** An exam-type homework shows the score of its handed-in paper and opens the paper to answer. */
    @Test
    public void anExamHomeworkShowsItsScoreAndOpensItsPaper() {
        // Seeds a paper record of user 1001 for paper 801, with exerciseStatus 3 and 6 of 10
        // points, so the exam screen has a score to show.
        JsonObject record = new JsonObject();
        record.addProperty("id", 9001);
        record.addProperty("userId", 1001);
        record.addProperty("paperId", 801);
        record.addProperty("exerciseStatus", 3);
        record.addProperty("score", 6.0);
        record.addProperty("totalScore", 10.0);
        server.store.add("tkRecords", record);
        ARouterUtils.toNavigationByPath("/yd/MyWorkActivity");
        MyWorkActivity list = MyListSteps.startNext(MyWorkActivity.class);
        TestApp.awaitCalls(server, "wapHomewrok/getMyHomewordList", 3);
        MineSteps.click(list.getWindow().getDecorView(), "阶段模拟考试");

        MyWorkToExaminationActivity exam = MyListSteps.startNext(MyWorkToExaminationActivity.class);
        TestApp.awaitCalls(server, "question/v1/question/front/papers/801/score", 1);
        // 6.0 and 10.0 show without decimals, as 得分：6/10分.
        assertEquals("得分：6/10分", ((TextView) exam.findViewById(R.id.tv_score)).getText().toString());
        exam.findViewById(R.id.btn_start_exam).performClick();
        // Starting the exam requests the paper's exercises; the topic screen then follows with the
        // record's questions.
        TestApp.awaitCalls(server, "question/v1/question/front/papers/801/exercises", 1);
        YdTk2TopicActivity topic = MyListSteps.startNext(YdTk2TopicActivity.class);
        // The record id handed to the topic screen builds the address of the questions request.
        long recordId = topic.getIntent().getLongExtra("record_id", 0);
        TestApp.awaitCalls(server, "question/v1/question/front/records/" + recordId + "/questions", 1);
        // The first of four questions, a single-choice one.
        assertEquals("1/4  单选题", ((TextView) topic.findViewById(R.id.yd_tk2_id_topic_no)).getText().toString());
    }

    /** Handing in the paper of an exam-type homework hands the homework in, with the paper's score, on the open list. */
    @Test
    public void handingInTheExamPaperMovesTheHomeworkToHandedIn() {
        ARouterUtils.toNavigationByPath("/yd/MyWorkActivity");
        MyWorkActivity list = MyListSteps.startNext(MyWorkActivity.class);
        TestApp.awaitCalls(server, "wapHomewrok/getMyHomewordList", 3);
        MineSteps.click(list.getWindow().getDecorView(), "阶段模拟考试");
        MyListSteps.startNext(MyWorkToExaminationActivity.class).findViewById(R.id.btn_start_exam).performClick();
        TestApp.awaitCalls(server, "question/v1/question/front/papers/801/exercises", 1);
        YdTk2TopicActivity topic = MyListSteps.startNext(YdTk2TopicActivity.class);
        // The record path is reused for the answers and submit requests.
        String record = "question/v1/question/front/records/" + topic.getIntent().getLongExtra("record_id", 0);
        TestApp.awaitCalls(server, record + "/questions", 1);
        // the first question right (2 points), the others left
        MineSteps.click(topic.getWindow().getDecorView(), "A. 核算和监督");
        // Picking an option sends it as an answer at once.
        TestApp.awaitCalls(server, record + "/answers", 1);
        topic.findViewById(R.id.yd_tk2_id_submit).performClick();
        TestApp.awaitCalls(server, record + "/submit", 1);

        // the open list reloads, without being reopened
        TestApp.awaitCalls(server, "wapHomewrok/getMyHomewordList", 6);
        assertFalse(tab(list, 0).contains("阶段模拟考试"));
        // The homework leaves tab 0 and shows in tab 1, with the paper's 2 points as its score.
        assertTrue(tab(list, 1).containsAll(List.of("阶段模拟考试", "得分：2")));
    }
}
