/*
 * Drives the permission prompts of several room activities under Robolectric. Each test builds an
 * activity, starts a request through a permission helper, and then plays the system's reply with
 * answer. It then checks the latest toast text, or the request that follows. answer reads the
 * latest request from the shadow activity, sets the rationale flag for each permission asked, and
 * delivers a result to the pending started-for-result intent. Because of this, answer must come
 * after a request, and it answers each prompt once.
 */
package com.bokecc.room.drag.view.activity;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoomPermissionsTest {

    /**
     * Expected permission list for a camera-only prompt, compared element by element with what the
     * helper requested.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    /** The system's answer to the open prompt (no grants: the prompt was cancelled). */
    public static void answer(Activity host, boolean rationale, int... grants) {
        // The prompt being answered is always the latest request; its permission list both seeds
        // the rationale flags and names the results.
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        for (String permission : asked.requestedPermissions) {
            // The flag is set before the result arrives, so the host reads it while handling the
            // denial: in these tests false goes with the "open it in settings" message and true
            // with the plain "not obtained" one.
            shadowOf(host.getPackageManager()).setShouldShowRequestPermissionRationale(permission, rationale);
        }
        // Taking the intent off the started-activity queue consumes it, so a second answer without
        // a new request has no prompt to reply to.
        Intent prompt = shadowOf(host).getNextStartedActivityForResult().intent;
        // With no grants the names array is empty, as for a cancelled prompt; otherwise grants
        // must line up by index with asked.requestedPermissions, e.g. three grants for a
        // three-permission request.
        shadowOf(host).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, grants.length == 0 ? new String[0] : asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, grants));
    }

    @Test
    public void studentRoomCameraGrantedDeniedAndNeverAskAgain() {
        // setup() runs the lifecycle, which starts the microphone request answered just below.
        SaasStudentRoomActivity room = Robolectric.buildActivity(SaasStudentRoomActivity.class).setup().get();

        // the room asks for the microphone first
        answer(room, true, PERMISSION_DENIED);
        assertEquals("未获得麦克风权限", ShadowToast.getTextOfLatestToast());
        StudentRoomPermissions.requestCamera(room);
        assertArrayEquals(CAMERA, shadowOf(room).getLastRequestedPermission().requestedPermissions);
        // A denial with rationale false is the never-ask-again case, hence the settings message.
        answer(room, false, PERMISSION_DENIED);
        assertEquals("请在设置中开启摄像头权限", ShadowToast.getTextOfLatestToast());
        // a cancelled prompt brings no results: that is a denial too
        StudentRoomPermissions.requestCamera(room);
        answer(room, true);
        assertEquals("未获得摄像头权限", ShadowToast.getTextOfLatestToast());

        // already granted: no prompt, the room goes on to storage
        shadowOf(room.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StudentRoomPermissions.requestCamera(room);
        assertEquals("摄像头已开启", ShadowToast.getTextOfLatestToast());
        // The last request now holds two permissions, which is the follow-up request rather than a
        // camera prompt.
        assertEquals(2, shadowOf(room).getLastRequestedPermission().requestedPermissions.length);
    }

    @Test
    public void eachDispatcherRoutesItsOwnCodes() {
        SaasMeetingStudentRoomActivity meeting = Robolectric.buildActivity(SaasMeetingStudentRoomActivity.class).setup().get();
        StudentMeetingPermissions.requestAudio(meeting);
        // Request code 11 is what this dispatcher uses for meeting audio, so the reply is routed
        // back to it.
        assertEquals(11, shadowOf(meeting).getLastRequestedPermission().requestCode);
        answer(meeting, false, PERMISSION_GRANTED);
        assertEquals("开始发布声音", ShadowToast.getTextOfLatestToast());
        StudentMeetingPermissions.requestAudioStorage(meeting);
        // Three results in request order; the single denial in the middle, with rationale false,
        // yields the combined microphone-and-storage settings message.
        answer(meeting, false, PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED);
        assertEquals("请在设置中开启麦克风和存储权限", ShadowToast.getTextOfLatestToast());

        // the assistant's preview explains first, then asks for all four
        SaasAssistantRoomActivity assistant = Robolectric.buildActivity(SaasAssistantRoomActivity.class).setup().get();
        // Set before the request so requestPreview sees the rationale and explains first; it still
        // asks for all four permissions with code 0.
        shadowOf(assistant.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        CameraAudioStoragePermissions.requestPreview(assistant);
        assertEquals(0, shadowOf(assistant).getLastRequestedPermission().requestCode);
        assertEquals(4, shadowOf(assistant).getLastRequestedPermission().requestedPermissions.length);
        answer(assistant, false, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED);
        assertEquals("开始预览", ShadowToast.getTextOfLatestToast());

        // a teacher's audio denial and every location denial say nothing / the same
        ShadowToast.reset();
        SaasTeacherRoomActivity teacher = Robolectric.buildActivity(SaasTeacherRoomActivity.class).setup().get();
        TeacherRoomPermissions.requestAudio(teacher);
        answer(teacher, false, PERMISSION_DENIED);
        // A teacher's audio denial raises no toast at all.
        assertNull(ShadowToast.getLatestToast());
        PermissionHostActivity entry = Robolectric.buildActivity(PermissionHostActivity.class).setup().get();
        StudentPermissions.requestLocation(entry);
        answer(entry, false, PERMISSION_DENIED);
        assertEquals("未获得位置权限", ShadowToast.getTextOfLatestToast());
        LocationHostActivity located = Robolectric.buildActivity(LocationHostActivity.class).setup().get();
        LocationPermissions.requestAllMedia(located);
        // Four denials, one per requested permission, produce one combined settings message.
        answer(located, false, PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED);
        assertEquals("请在设置中开启摄像头、麦克风和存储权限", ShadowToast.getTextOfLatestToast());
    }
}
