/*
 * Tests AgoraLiveManager's event hub by calling hub.engineEventHandler directly and watching what
 * reaches the listeners. Every listener is a dynamic proxy from recorder that appends {method
 * name, args...} to the shared calls list. The manager's LiveManagerListener and any extra
 * AgoraEventListener therefore write into one list, told apart by argument count and type. last
 * picks the latest manager-level call, and joined simulates a remote join and returns the CCStream
 * the manager built.
 */
package com.bokecc.stream.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bokecc.stream.bean.CCStream;
import com.bokecc.stream.bean.CCStreamQuality;
import com.bokecc.stream.bean.CCStreamSoundLevelInfo;

import io.agora.rtc.IRtcEngineEventHandler;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AgoraEventsTest {

    /**
     * Shared by every recorder made in a test, in call order.
     */
    private final List<Object[]> calls = new ArrayList<>();

    /** A listener of the given type that notes each call as {method name, args...}. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            // Object methods are answered locally, with equals and hashCode by identity, so the
            // hub can find one proxy when it is added twice or removed.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "recorder";
            }
            List<Object> call = new ArrayList<>();
            call.add(method.getName());
            // args is null for a no-argument method, giving a one-element entry such as
            // {"onJoinChannelSuccess"}.
            if (args != null) {
                for (Object arg : args) {
                    call.add(arg);
                }
            }
            calls.add(call.toArray());
            return null;
        });
    }

    /** The latest call of that name to the manager's listener (not to a raw engine listener). */
    private Object[] last(String name) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            Object[] call = calls.get(i);
            // onUser* calls whose first argument is an Integer come from the raw engine listener,
            // which passes the uid; the manager's own onUser* calls pass a CCStream, so only those
            // are returned.
            if (call[0].equals(name) && !(call.length > 1 && call[1] instanceof Integer && name.startsWith("onUser"))) {
                return calls.get(i);
            }
        }
        return null;
    }

    private CCStream joined(AgoraLiveManager manager, int uid) {
        // The second argument of onUserJoined is the elapsed time, which these tests do not use.
        manager.hub.engineEventHandler.onUserJoined(uid, 0);
        return (CCStream) last("onUserJoined")[1];
    }

    @Test
    public void engineEventsReachEveryListener() {
        AgoraLiveManager manager = new AgoraLiveManager(RuntimeEnvironment.getApplication(), "app",
                1, recorder(AgoraLiveManager.LiveManagerListener.class));
        AgoraEventListener extra = recorder(AgoraEventListener.class);
        manager.hub.addListener(extra);
        manager.hub.addListener(extra);

        assertEquals(0, manager.joinChannel("room1", 1000000005));
        assertEquals(1000000005, manager.localUid);
        // The manager's join callback has no arguments (length 1), while the extra listener's
        // carries three (length 4).
        assertEquals(1, calls.stream().filter(c -> c[0].equals("onJoinChannelSuccess") && c.length == 1).count());
        // the extra listener, added twice, hears the join once
        assertEquals(1, calls.stream().filter(c -> c[0].equals("onJoinChannelSuccess") && c.length == 4).count());

        CCStream talker = joined(manager, 1100000005);
        // This uid yields role 4 with audio, and it is kept in remoteUids.
        assertEquals(4, talker.getRole());
        assertTrue(talker.isHasAudio());
        assertTrue(manager.remoteUids.containsKey(1100000005));
        // and the extra one the raw uid
        assertEquals(1, calls.stream().filter(c -> c[0].equals("onUserJoined") && Integer.valueOf(1100000005).equals(c[1])).count());

        manager.hub.engineEventHandler.onError(17);
        // Engine error 17 is reported to the manager's listener as onJoinFailure with code 2001.
        assertEquals(2001, last("onJoinFailure")[1]);
        manager.hub.removeListener(extra);
        calls.clear();
        // With the extra listener removed and calls cleared, error 5 reaches no listener.
        manager.hub.engineEventHandler.onError(5);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void uidsMapToStreamKindsAndRoles() {
        AgoraLiveManager manager = new AgoraLiveManager(RuntimeEnvironment.getApplication(), "app",
                1, recorder(AgoraLiveManager.LiveManagerListener.class));
        manager.joinChannel("room1", 1000000005);

        // A short uid becomes a screen stream without audio and is not kept in remoteUids.
        CCStream shortUid = joined(manager, 12345);
        assertTrue(shortUid.isScreenStream());
        assertFalse(shortUid.isHasAudio());
        assertFalse(manager.remoteUids.containsKey(12345));
        // Each uid below pins the stream kind or role the manager derives from it.
        assertTrue(joined(manager, 1000000001).isScreenStream());
        assertTrue(joined(manager, 1000000002).isInterCutVideo());
        assertTrue(joined(manager, 1000000003).isInterCutAudio());
        assertTrue(joined(manager, 1000000004).isHasImprove());
        assertEquals(0, joined(manager, 2000000006).getRole());
        assertEquals(1, joined(manager, 1000000007).getRole());
        assertEquals(1, joined(manager, 1200000008).getRole());

        manager.hub.engineEventHandler.onUserOffline(1000000003, 0);
        Object[] offline = last("onUserOffline");
        assertTrue(((CCStream) offline[1]).isInterCutAudio());
        assertTrue(((CCStream) offline[1]).isHasVideo());
        // The third argument is false for a remote uid and true for the uid equal to localUid
        // (1000000005).
        assertEquals(false, offline[2]);
        assertFalse(manager.remoteUids.containsKey(1000000003));
        manager.hub.engineEventHandler.onUserOffline(1000000005, 0);
        assertEquals(true, last("onUserOffline")[2]);
        // A uid that never joined still produces a stream, here with role 1.
        manager.hub.engineEventHandler.onUserOffline(7, 0);
        assertEquals(1, ((CCStream) last("onUserOffline")[1]).getRole());
    }

    @Test
    public void volumesAndQualitiesAreConverted() {
        AgoraLiveManager manager = new AgoraLiveManager(RuntimeEnvironment.getApplication(), "app",
                1, recorder(AgoraLiveManager.LiveManagerListener.class));
        IRtcEngineEventHandler engine = manager.hub.engineEventHandler;

        IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
        // Volume 255, the top of the engine's range, becomes sound level 100.
        local.volume = 255;
        engine.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{local}, 255);
        CCStreamSoundLevelInfo capture = (CCStreamSoundLevelInfo) last("onCaptureSoundLevelUpdate")[1];
        assertEquals("", capture.getUserId());
        assertEquals(100f, capture.getSoundLevel(), 1e-4);
        IRtcEngineEventHandler.AudioVolumeInfo remote = new IRtcEngineEventHandler.AudioVolumeInfo();
        remote.uid = 1000000007;
        // With a local entry and a remote one, the remote uid appears as its decimal string at
        // index 1.
        engine.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{local, remote}, 255);
        List<?> levels = (List<?>) last("onSoundLevelUpdate")[1];
        assertEquals("1000000007", ((CCStreamSoundLevelInfo) levels.get(1)).getUserId());

        IRtcEngineEventHandler.RemoteAudioStats audio = new IRtcEngineEventHandler.RemoteAudioStats();
        audio.uid = 1000000007;
        audio.jitterBufferDelay = 40;
        audio.receivedBitrate = 48;
        engine.onRemoteAudioStats(audio);
        // The stored audio stats are merged into the play quality on the network report: jitter
        // buffer delay 40 becomes rtt 40 and received bitrate 48 becomes 48 kbps.
        engine.onNetworkQuality(1000000007, 2, 3);
        CCStreamQuality play = (CCStreamQuality) last("onPlayQuality")[2];
        assertEquals(40, play.getRtt());
        assertEquals(48.0, play.getAkbps(), 0);

        // A report for uid 0 does not produce a new play quality; its tx quality of 5 surfaces in
        // the publish quality on the next onRtcStats.
        engine.onNetworkQuality(0, 5, 1);
        assertTrue(last("onPlayQuality")[2] == play);
        engine.onRtcStats(new IRtcEngineEventHandler.RtcStats());
        assertEquals(5, ((CCStreamQuality) last("onPublishQuality")[1]).getTxQuality());
    }
}
