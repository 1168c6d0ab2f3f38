package cn.hungbot.mingdegk.edu.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.view.activity.tkTwo.myexam.YdTk2MyExamActivity;
import com.google.gson.JsonObject;
import com.norbedex.edu.view.event.YdTK2TopicDone;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** 我的考试: the user's exams, the filter dialog, paging with the filter kept, reload after an exam. */
@RunWith(RobolectricTestRunner.class)
public class TikuMyExamTest {
    private static final String LIST = "question/api/v1/front/exam/queryMyExamList";
    private StandInServer server;
    private ActivityController<YdTk2MyExamActivity> controller;
    private YdTk2MyExamActivity screen;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        Tiku.login(server, 1001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YdTk2MyExamActivity.class);
        controller = Robolectric.buildActivity(YdTk2MyExamActivity.class, intent).setup().visible();
        screen = controller.get();
        Tiku.await(server, LIST, 1);
    }

    @After
    public void tearDown() {
        Tiku.stop(server);
    }

    private int rows() {
        return ((RecyclerView) screen.findViewById(R.id.swipe_target)).getAdapter().getItemCount();
    }

    /** Chooses a type and a state in the filter dialog and confirms. */
    private void filter(String type, String state, int calls) {
        screen.findViewById(R.id.toolbar_right).performClick();
        Tiku.await(server, "question/api/v1/front/exam/queryExamFilter", calls);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Tiku.find(dialog.getWindow().getDecorView(), type).performClick();
        Tiku.find(dialog.getWindow().getDecorView(), state).performClick();
        dialog.findViewById(R.id.yd_tk2_id_confirm).performClick();
        Tiku.await(server, LIST, calls + 1);
    }

    @Test
    public void listsFiltersAndReloadsAfterAnExam() {
        assertEquals(3, rows());
        assertNotNull(Tiku.find(screen, "得分：86.5分"));

        filter("模拟考试", "进行中", 1);
        assertEquals(1, rows());
        assertNotNull(Tiku.find(screen, "会计基础模拟考试"));

        EventBus.getDefault().post(new YdTK2TopicDone());
        controller.pause().resume();
        Tiku.await(server, LIST, 3);
        assertEquals(1, rows());
    }

    /** A filter that matches nothing shows the empty view instead of the list. */
    @Test
    public void aFilterWithoutExamsShowsTheEmptyView() {
        filter("模拟考试", "已结束", 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.yd_tk2_id_null_view).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.swipe_target).getVisibility());
        assertNull(Tiku.find(screen, "会计基础模拟考试"));
    }

    /** A full page of 16 lets more load; the next page keeps the chosen type and state. */
    @Test
    public void loadMoreKeepsTheFilter() {
        for (int i = 0; i < 17; i++) {
            JsonObject exam = new JsonObject();
            exam.addProperty("userId", 1001);
            exam.addProperty("examName", "补考" + i);
            exam.addProperty("examType", 1);
            exam.addProperty("examState", 3);
            server.store.add("tkMyExams", exam);
        }
        filter("正式考试", "已结束", 1);
        assertEquals(16, rows());
        SmartRefreshLayout layout = screen.findViewById(R.id.yd_tk2_swipe_to_load_layout);
        layout.autoLoadMore();
        Tiku.settle();
        Tiku.await(server, LIST, 3);
        assertEquals(18, rows());
        assertNull(Tiku.find(screen, "会计基础模拟考试"));
    }
}
