/*
 * Fills the app database with downloaded-lesson rows and the two download stores with file sizes,
 * then opens the downloads screen and checks each course's lesson count and summed size. It then
 * enters edit mode and checks that deleting with nothing picked only shows a prompt. Next it picks
 * the first course, deletes it, and checks the database, the list and the edit button. Rows are
 * matched to store entries by video id: course 11 has 1 MiB plus 0.5 MiB, and course 12 has 2 MiB.
 */
package cn.hungbot.mingdegk.edu.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.database.bean.DownLoadVideo;
import com.dravadex.norbedex.database.dao.DownLoadVideoDao;
import com.dravadex.norbedex.view.activity.mine.MyDownloadActivity;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.norbedex.edu.YunApplation;
import com.yunduo.video.videoplay.cc_config.DownloadInfo;
import com.yunduo.video.videoplay.listener.CCDownloadController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

/** My downloads: per course the cached lessons and their size from both video stores; deleting in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadsTest {

    /**
     * Inserts one row with a null id so the DAO assigns the key; the vid is passed twice, and
     * storageType names the store whose size is summed for the course.
     */
    private static void video(String vid, long courseId, String courseName, String storageType) {
        YunApplation.getYunApplation().getMDaoSession().getDownLoadVideoDao()
                .insert(new DownLoadVideo(null, vid, courseId, courseName, "", 1, vid, storageType));
    }

    @Test
    public void downloadsAreSummedPerCourseAndPickedCoursesDeleted() {
        CCDownloadController.addDownload(new DownloadInfo("cc-a", 1024 * 1024, 400));
        // The store holds 'CC-B' while the matching row below uses 'cc-b', so the 1.50M total for
        // course 11 (1 MiB + 0.5 MiB) holds only if that id match ignores case.
        CCDownloadController.addDownload(new DownloadInfo("CC-B", 512 * 1024, 400));
        // The second store gets 2 MiB for pv-a, which gives course 12 its 2.00M.
        PolyvDownloadSQLiteHelper.getInstance(null).insert(new PolyvDownloadInfo("pv-a", 2 * 1024 * 1024));
        video("cc-a", 11, "会计基础", "CC");
        // The lower-case storage type 'cc' still sends this lesson to the same store as 'CC'.
        video("cc-b", 11, "会计基础", "cc");
        video("pv-a", 12, "经济法", "BLVS");
        // mistake: a lesson whose file is in neither store counts, but adds no size
        video("pv-missing", 12, "经济法", "BLVS");

        MyDownloadActivity downloads = Robolectric.buildActivity(MyDownloadActivity.class).setup().visible().get();
        List<String> texts = TestApp.texts(downloads);
        assertTrue(texts.toString(), texts.contains("已缓存:2节/1.50M"));
        assertTrue(texts.toString(), texts.contains("已缓存:2节/2.00M"));
        RecyclerView list = downloads.findViewById(R.id.rv_download);
        // Outside edit mode the per-row select box is hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.img_select).getVisibility());

        downloads.findViewById(R.id.tv_download_edit).performClick();
        // The edit tap makes the boxes visible only after the list rebinds, so the test waits for
        // that rather than checking at once.
        TestApp.idleUntil(() -> list.getChildAt(0).findViewById(R.id.img_select).getVisibility() == View.VISIBLE);
        downloads.findViewById(R.id.tv_download_delete).performClick();
        assertEquals("请选择要删除的课程", ShadowToast.getTextOfLatestToast());

        // Row 0 is course 11, the course whose rows the count below expects to be gone.
        list.getChildAt(0).performClick();
        TestApp.idleUntil(() -> ((CheckBox) list.getChildAt(0).findViewById(R.id.img_select)).isChecked());
        downloads.findViewById(R.id.tv_download_delete).performClick();
        DownLoadVideoDao dao = YunApplation.getYunApplation().getMDaoSession().getDownLoadVideoDao();
        // Deleting the course removes both of its rows, which leaves the two course-12 rows,
        // including the one with no stored file.
        assertEquals(0, dao.queryBuilder().where(DownLoadVideoDao.Properties.CourseId.eq(11)).count());
        assertEquals(2, dao.count());
        TestApp.idleUntil(() -> list.getChildCount() == 1);
        assertTrue(TestApp.texts(downloads).contains("经济法"));
        // The edit button reading 编辑 again shows that the delete also ended edit mode.
        assertEquals("编辑", ((android.widget.TextView) downloads.findViewById(R.id.tv_download_edit)).getText().toString());
    }
}
