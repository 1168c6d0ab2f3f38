/*
 * Checks the live SDK's login chain. LoginCallback takes a parsed CCLoginInfo, fills a
 * CCLiveManager and tells a DWLiveLoginListener. LoginDataCallback wraps a LoginCallback with the
 * same info, and DigestCallback feeds digest data through a LoginDataCallback. The listener
 * appends each viewer or exception to told in arrival order, so the tests index into it. Before
 * each test, startSdk points ApplicationData.globalContext at the Robolectric application, and
 * ReportUtil output is checked through ShadowLog.
 */
package com.bokecc.sdk.mobile.live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.bokecc.common.application.ApplicationData;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.common.network.model.CCLoginInfo;
import com.bokecc.sdk.mobile.live.common.network.model.LiveDigestInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoginChainTest {

    /**
     * The viewer's key is the value later expected as the session id, and the main pusher URL, not
     * the backup, is the one expected to be chosen.
     */
    private static final String LOGIN = "{\"room\":{\"id\":\"R1\",\"name\":\"公开课\",\"delayTime\":3},"
            + "\"viewer\":{\"id\":\"V1\",\"name\":\"学员\",\"key\":\"S-KEY\"},\"template\":{\"type\":\"1\"},"
            + "\"publish\":{\"status\":\"1\"},\"pusherUrl\":\"rtmp://push.example/a\",\"backupPusherUrl\":\"rtmp://push.example/b\"}";

    /**
     * JUnit builds a new test instance per test, so the manager and told start empty each time.
     */
    private final CCLiveManager manager = new CCLiveManager("U1", "R1");
    private final List<Object> told = new ArrayList<>();
    private final DWLiveLoginListener listener = new DWLiveLoginListener() {
        public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
            told.add(viewer);
        }

        public void onException(DWLiveException exception) {
            told.add(exception);
        }
    };
    private Application app;

    @Before
    public void startSdk() {
        app = RuntimeEnvironment.getApplication();
        ApplicationData.globalContext = app;
    }

    /**
     * True when any ReportUtil log message contains the text, e.g. "login 200 success" after a
     * good login.
     */
    private static boolean reported(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReportUtil")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void roomLoginFillsTheManagerAndTellsTheListener() throws Exception {
        CCLoginInfo info = new CCLoginInfo(new JSONObject(LOGIN));
        // onSuccess alone, with no digest step, is enough to fill the manager and notify the
        // listener once.
        new LoginCallback(manager, listener).onSuccess(info);

        assertEquals(1, told.size());
        assertSame(info.getViewer(), told.get(0));
        assertSame(info.getRoomInfo(), manager.roomInfo);
        assertSame(info.getTemplateInfo(), manager.templateInfo);
        assertEquals("S-KEY", manager.sessionId);
        assertEquals("rtmp://push.example/a", manager.currentPusherUrl);
        // Left null after this login.
        assertNull(manager.digestRequest);
        assertNotNull(manager.streamHelper);
        // the digest had no settings: the default switches
        assertEquals(1, manager.interaction.getShareSwitch());
        assertEquals(0, manager.interaction.getVoteSwitch());
        // The session id is also persisted under "sessionId" in the cc_live_sp preferences.
        assertEquals("S-KEY", app.getSharedPreferences("cc_live_sp", Context.MODE_PRIVATE).getString("sessionId", null));
        assertTrue(reported("login 200 success"));
    }

    @Test
    public void incompleteLoginAndFailuresReachTheListener() throws Exception {
        JSONObject noViewer = new JSONObject(LOGIN);
        // A login without a viewer is turned into a LOGIN_FAILED exception, and manager.viewer is
        // left null.
        noViewer.remove("viewer");
        new LoginCallback(manager, listener).onSuccess(new CCLoginInfo(noViewer));
        assertEquals(ErrorCode.LOGIN_FAILED, ((DWLiveException) told.get(0)).getErrorCode());
        assertNull(manager.viewer);

        // Logs are cleared so the reported checks below see only these failures.
        ShadowLog.reset();
        new LoginCallback(manager, listener).onFailure(-1, "timeout");
        DWLiveException failure = (DWLiveException) told.get(1);
        assertEquals(ErrorCode.LOGIN_FAILED, failure.getErrorCode());
        // The message is the text followed by the code in parentheses: "timeout" and -1 give
        // "timeout(-1)".
        assertEquals("timeout(-1)", failure.getMessage());
        // Code -1 is not reported, while 502 is, as "login failure 400" followed by the text and
        // code.
        assertTrue(!reported("login failure"));
        new LoginCallback(manager, listener).onFailure(502, "bad gateway");
        assertTrue(reported("login failure 400 bad gateway(502)"));

        CCLoginInfo info = new CCLoginInfo(new JSONObject(LOGIN));
        new LoginDataCallback(new LoginCallback(manager, listener), info).onError("stream down");
        // Entries 0 to 2 hold the earlier exceptions, so this error lands at index 3 with its text
        // as the message, unchanged.
        assertEquals("stream down", ((DWLiveException) told.get(3)).getMessage());
    }

    @Test
    public void digestInteractionSwitchesReplaceTheDefaults() throws Exception {
        CCLoginInfo info = new CCLoginInfo(new JSONObject(LOGIN));
        LoginDataCallback data = new LoginDataCallback(new LoginCallback(manager, listener), info);
        // Digest settings carry the interaction switches, gift switch and questionnaire that
        // replace the defaults.
        new DigestCallback(data).onSuccess(new LiveDigestInfo(new JSONObject(
                "{\"room\":{\"settings\":{\"interaction\":{\"shareSwitch\":0,\"voteSwitch\":1,"
                        + "\"gift\":{\"giftSwitch\":1},\"questionnaire\":{\"state\":1,\"id\":\"F9\"}}}}}")));

        assertEquals(0, manager.interaction.getShareSwitch());
        assertEquals(1, manager.interaction.getVoteSwitch());
        assertEquals(1, manager.interaction.getGiftConfigure().getGiftSwitch());
        // The questionnaire id becomes the form code.
        assertEquals("F9", manager.interaction.getQuestionnaire().getFormCode());
        // The listener still hears the viewer once the digest step completes the chain.
        assertSame(info.getViewer(), told.get(0));
    }
}
