/*
 * Builds a chapter list from a JSON string and feeds it to the episode-selection dialog and to the
 * video-list adapter. The dialog test shows the menu and lays its list out at a fixed size so that
 * rows bind. It then finds texts by walking the view tree, checks chapter names, row count and the
 * playing lecture's colour, and checks that a tap reports the lecture id. The adapter test checks
 * which lecture getUnFinishVideo picks as the resume point, and that a passed test is marked
 * finished in the data.
 */
package cn.hungbot.mingdegk.edu.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.adapter.YunDuoVideoListAdapter;
import com.dravadex.norbedex.view.fragment.video.dialog.YDSelectEpisodeDialog;
import com.google.gson.reflect.TypeToken;
import com.norbedex.edu.net.response.bean.VideoCourseBean;
import com.norbedex.edu.net.response.bean.YunduoLecture;
import com.norbedex.edu.util.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;

/** The episode menu: chapters and lectures, the playing one marked, a tap plays; the resume point. */
@RunWith(RobolectricTestRunner.class)
public class VideoEpisodesTest {
    /**
     * Two chapters with four lectures: lecture 1 is finished (status 3), lecture 2 is a test with
     * passFlag 1, lecture 3 is flagged as playing, and lecture 4 is a document; the text uses
     * unquoted keys and single quotes.
     */
    static final String CHAPTERS = "[{chapterName:'第一章：基础',lectures:["
            + "{id:1,lectureName:'1.1 概念',fileType:'video',studyStatus:3},"
            + "{id:2,lectureName:'1.2 测验',fileType:'test',passFlag:1,studyStatus:1},"
            + "{id:3,lectureName:'1.3 练习',fileType:'video',studyStatus:2,playing:true}]},"
            + "{chapterName:'附录',lectures:[{id:4,lectureName:'附录一',fileType:'doc',studyStatus:1}]}]";

    /**
     * Parses again on each call, so each test and each adapter gets its own mutable beans.
     */
    static List<VideoCourseBean> chapters() {
        return JsonUtil.json2Bean(CHAPTERS, new TypeToken<List<VideoCourseBean>>() {});
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the string; returns null
     * when none matches, so a text that is not on screen fails the assertNotNull checks.
     */
    static TextView text(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void episodeMenuListsTheLecturesAndATapPlaysOne() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Long> played = new ArrayList<>();
        YDSelectEpisodeDialog menu = new YDSelectEpisodeDialog(host, "会计基础", chapters(), lecture -> played.add(lecture.getId()), true);
        menu.show();
        // Runs the queued main-looper work so the dialog's content is inflated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = menu.getWindow().getDecorView();
        RecyclerView list = menu.findViewById(R.id.rv_list);
        // The list is measured and laid out at 600x2000 px by hand so that the RecyclerView
        // creates and binds its rows; without this there would be no item views for text() to
        // find.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        assertNotNull(text(root, "会计基础"));
        // The first chapter header shows only 基础, the part after the full-width colon in 第一章：基础.
        assertNotNull(text(root, "基础"));
        // mistake: a chapter name without the colon is kept whole
        assertNotNull(text(root, "附录"));
        // Six rows are 2 chapter headers plus 4 lectures, so every chapter is shown expanded.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(CommonUtil.getColor(R.color.blue), text(root, "1.3 练习").getCurrentTextColor());
        assertEquals(CommonUtil.getColor(R.color.white), text(root, "1.1 概念").getCurrentTextColor());

        ((View) text(root, "1.2 测验").getParent()).performClick();
        assertEquals(List.of(2L), played);
    }

    @Test
    public void theResumePointIsTheFirstUnfinishedLectureAndAPassedTestCountsAsFinished() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<VideoCourseBean> chapters = chapters();
        // The same chapter list is handed over both as the adapter's items and as its chapter
        // data.
        YunDuoVideoListAdapter adapter = new YunDuoVideoListAdapter(host, new ArrayList<MultiItemEntity>(chapters), chapters, false, lecture -> { });
        Object[] resume = adapter.getUnFinishVideo();
        // Lecture 1 is finished and lecture 2 is a passed test, so the first unfinished lecture is
        // 3; lecture 2's status has also been raised from 1 to 3 in the data.
        assertEquals(3, ((YunduoLecture) resume[1]).getId());
        assertEquals(3, chapters.get(0).getLectures().get(1).getStudyStatus());

        for (VideoCourseBean chapter : chapters) {
            for (YunduoLecture lecture : chapter.getLectures()) {
                lecture.setStudyStatus(3);
            }
        }
        // With every lecture finished, the resume point falls back to the first lecture, id 1.
        assertEquals(1, ((YunduoLecture) adapter.getUnFinishVideo()[1]).getId());
    }
}
