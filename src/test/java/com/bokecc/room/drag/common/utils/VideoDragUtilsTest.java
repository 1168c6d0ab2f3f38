package com.bokecc.room.drag.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;

import com.bokecc.ccdocview.CCDocInteractSDK;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCInteractBean;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoDragUtilsTest {

    @Before
    public void startSdk() {
        CCDocInteractSDK.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void videoDragMessageGoesToTheRoom() throws Exception {
        long start = System.currentTimeMillis() - 90000;
        CCAtlasClient.getInstance().joinRoom(new CCInteractBean(new JSONObject()
                .put("liveId", "L7").put("live_start_time", start)), 0);

        VideoDragUtils.sendVideoDragMessage(VideoDragUtils.OPERATION_DRAG_TO_DOC, "S1", "U1", 0, 0.22, 0.8, 0.5, 0.5);

        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("CCAtlasClient");
        JSONObject msg = new JSONObject(sent.get(sent.size() - 1).msg);
        assertEquals("dom_operate_message", msg.getString("action"));
        assertEquals("android", msg.getString("message_from"));
        assertTrue(Math.abs(msg.getLong("time") - 90) <= 1);
        JSONObject value = msg.getJSONObject("value");
        assertEquals("videoDragToDoc", value.getString("operation"));
        assertEquals("L7", value.getString("liveid"));
        assertTrue(value.getString("msgid").startsWith("L7_U1_"));
        assertEquals(0.22, value.getJSONObject("data").getJSONObject("position").getDouble("left"), 1e-9);
        assertEquals("presenter", value.getJSONObject("data").getJSONObject("property").getString("role"));

        // back to the default area: no position, and a talker
        VideoDragUtils.sendVideoDragMessage(VideoDragUtils.OPERATION_DRAG_TO_DEFAULT, "S2", "U2", 1, 0, 0, 0, 0);
        sent = ShadowLog.getLogsForTag("CCAtlasClient");
        JSONObject data = new JSONObject(sent.get(sent.size() - 1).msg).getJSONObject("value").getJSONObject("data");
        assertFalse(data.has("position"));
        assertEquals("talker", data.getJSONObject("property").getString("role"));
    }

    @Test
    public void clickDebounceParcelRoundTripAndFormats() {
        assertTrue(VideoDragUtils.isFastDoubleClick());
        assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
        SystemClock.sleep(5); // a clock that has not moved on counts as a new first tap
        assertFalse(VideoDragUtils.isFastDoubleClick());

        Rect rect = new Rect(1, 2, 30, 40);
        assertEquals(rect, VideoDragUtils.decodeParcelable(VideoDragUtils.parcelableToBase64(rect), Rect.CREATOR));

        assertEquals("02:05", VideoDragUtils.formatMinutesSeconds(125));
        assertEquals("62:05", VideoDragUtils.formatMinutesSeconds(3725));
        assertEquals("45S", VideoDragUtils.formatMinutesSeconds(45));
        assertEquals("01:02:05", VideoDragUtils.formatHourMinuteSecond(3725));
        assertEquals("00:45", VideoDragUtils.formatHourMinuteSecond(45));
        assertEquals("20.30%", VideoDragUtils.formatPercent(20.3));
    }

    @Test
    public void durationsParseFromSecondsOrMinutes() {
        assertEquals(30, VideoDragUtils.parseDurationSeconds("30秒"));
        assertEquals(120, VideoDragUtils.parseDurationSeconds("2分"));
        // a malformed count, another unit, nothing at all
        assertEquals(0, VideoDragUtils.parseDurationSeconds("两分"));
        assertEquals(0, VideoDragUtils.parseDurationSeconds("2小时"));
        assertEquals(0, VideoDragUtils.parseDurationSeconds(null));
    }

    @Test
    public void versionsCompareByWeightedParts() {
        assertEquals(5400, VideoDragUtils.compareVersion("1.2.3", "1.3.0"));
        assertEquals(-108, VideoDragUtils.compareVersion("1.2.3", "1.2.2"));
        assertEquals(0, VideoDragUtils.compareVersion("6.22.0", "6.22.0"));
        assertEquals(0, VideoDragUtils.compareVersion("1.2", "1.2.9"));
        assertEquals(-1000, VideoDragUtils.compareVersion("1.2.3", "2.2.3"));
        assertEquals(-1000, VideoDragUtils.compareVersion("1.2.3", "1.2"));
        assertEquals(-1000, VideoDragUtils.compareVersion("1.x", "1.2"));
        assertEquals(-1000, VideoDragUtils.compareVersion("", "1.2"));
    }
}
