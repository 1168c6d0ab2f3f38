/*
 * Exercises UIDocView under Robolectric after joining a room through CCAtlasClient with page
 * switching allowed. showDoc builds a fresh view, loads a three-page DocInfo into its paint view,
 * sets the current page, and idles the main looper so posted UI updates land before any assert.
 * The tests then click panel buttons and check the page label, zoom text, listener calls and
 * thumbnail list. They also step PPT animation steps forward and back across page boundaries.
 */
package com.bokecc.room.drag.view.multimedia.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.ccdocview.CCDocPaintView;
import com.bokecc.ccdocview.model.DocInfo;
import com.bokecc.room.drag.R;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCInteractBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UIDocViewTest {

    private Activity activity;

    @Before
    public void joinRoom() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each test joins with allow_page_switch true, and the flip assertions below run under
        // that setting.
        CCAtlasClient.getInstance().joinRoom(new CCInteractBean(new JSONObject(
                "{\"liveId\":\"L1\",\"allow_page_switch\":true,\"live_start_time\":1}")), 1);
    }

    /**
     * docMode 1 is the mode the step tests use; totalStep, page and step set the starting point,
     * e.g. showDoc(1, 3, 0, 1) starts on page 0 at step 1 of 3.
     */
    private UIDocView showDoc(int docMode, int totalStep, int page, int step) {
        UIDocView docView = new UIDocView(activity);
        activity.setContentView(docView);
        // Three image entries make three pages, which is why the label reads "1/3" and the
        // thumbnail list has three items.
        DocInfo doc = new DocInfo("D1", "课件", 0, docMode, Arrays.asList("p1.jpg", "p2.jpg", "p3.jpg"), totalStep);
        doc.setPosition(page);
        doc.setStep(step);
        docView.getCCDocPaintView().setDocInfo(doc);
        docView.setCurrentPage(page);
        // Without idling, the label and button states set by posted work would still be stale when
        // the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return docView;
    }

    /**
     * Reads a TextView's text by id inside the doc view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void panelFlipsZoomsListsPagesAndHandsButtonsOn() {
        UIDocView docView = showDoc(0, 0, 0, 0);
        CCDocPaintView paint = docView.getCCDocPaintView();
        assertEquals("1/3", text(docView, R.id.page));
        assertEquals(View.VISIBLE, docView.findViewById(R.id.refresh).getVisibility());

        // One click moves the position from 0 to 1.
        docView.findViewById(R.id.next_page_btn).performClick();
        assertEquals(1, paint.getDocInfo().getPosition());
        // a second flip within the second is dropped
        docView.findViewById(R.id.last_page).performClick();
        assertEquals(1, paint.getDocInfo().getPosition());

        // zoom past the upper limit, then past the lower one
        for (int i = 0; i < 12; i++) {
            docView.findViewById(R.id.scale_big).performClick();
        }
        assertEquals("300%", text(docView, R.id.scale_rate));
        assertEquals("不能再放大了", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 14; i++) {
            docView.findViewById(R.id.scale_smalle).performClick();
        }
        assertEquals("50%", text(docView, R.id.scale_rate));
        assertEquals("不能再缩小了", ShadowToast.getTextOfLatestToast());

        final List<String> calls = new ArrayList<>();
        docView.setControlSizeListener(new UIDocView.ControlSizeListener() {
            public void onMinimizeChanged(boolean minimized) { calls.add("minimize"); }
            public void onRestoreChanged(boolean restore) { calls.add("restore"); }
            public void onMaximizeChanged(boolean maximized) { calls.add("maximize"); }
            public void onCloseClicked() { calls.add("close"); }
            public void onFitModeClicked() { calls.add("fit"); }
            public void onFillWidthClicked() { calls.add("fillWidth"); }
            public void onRefreshClicked() { calls.add("refresh"); }
        });
        // Before setBottomControl(true) a close click does not reach the listener, so calls stays
        // empty.
        docView.findViewById(R.id.close_btn).performClick();
        assertTrue(calls.isEmpty());
        docView.setBottomControl(true);
        docView.findViewById(R.id.close_btn).performClick();
        docView.findViewById(R.id.mode_fit).performClick();
        docView.findViewById(R.id.refresh).performClick();
        // Each click reaches its matching callback, in click order.
        assertEquals(Arrays.asList("close", "fit", "refresh"), calls);
        // After a refresh click the refresh button is left disabled.
        assertFalse(docView.findViewById(R.id.refresh).isEnabled());

        // the thumbnail list opens from the page area and a thumbnail turns the page
        docView.setSelectPageEnable(true);
        docView.findViewById(R.id.pageArea).performClick();
        RecyclerView previews = docView.findViewById(R.id.doc_preview_rv);
        assertEquals(View.VISIBLE, previews.getVisibility());
        // The arrow icon switches to the expand resource while the list is open.
        assertEquals(R.mipmap.doc_preview_expand, shadowOf(((ImageView) docView.findViewById(R.id.preview_shape)).getDrawable()).getCreatedFromResId());
        // Idling lets the RecyclerView lay out its children, so getChildAt(2) returns the third
        // thumbnail.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, previews.getAdapter().getItemCount());
        View third = previews.getChildAt(2);
        // The centre of the third thumbnail, so the touch lands inside it.
        float x = third.getLeft() + third.getWidth() / 2f;
        float y = third.getTop() + third.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap on that item.
        previews.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        previews.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Tapping the third thumbnail sets position 2, and the label becomes "3/3".
        assertEquals(2, paint.getDocInfo().getPosition());
        assertEquals("3/3", text(docView, R.id.page));
    }

    @Test
    public void pptStepsPlayBeforeThePageTurns() {
        UIDocView midStep = showDoc(1, 3, 0, 1);
        // At step 1 of 3, next only advances the step to 2, and the page stays at 0.
        midStep.nextPage();
        assertEquals(0, midStep.getCCDocPaintView().getDocInfo().getPosition());
        assertEquals(2, midStep.getCCDocPaintView().getDocInfo().getStep());

        UIDocView lastStep = showDoc(1, 3, 0, 2);
        // At the last step (index 2 of 3), next turns to page 1.
        lastStep.nextPage();
        assertEquals(1, lastStep.getCCDocPaintView().getDocInfo().getPosition());

        UIDocView firstStep = showDoc(1, 3, 0, 0);
        firstStep.prevPage();
        // stepping back before the first step of the first page stays put
        assertEquals(0, firstStep.getCCDocPaintView().getDocInfo().getPosition());
        assertEquals(0, firstStep.getCCDocPaintView().getDocInfo().getStep());
    }
}
