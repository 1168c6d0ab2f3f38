/*
 * Requests the microphone alone, or the camera with storage, for SaasTeacherRoomActivity. It calls
 * the granted callback directly when the set is already held, and otherwise asks the system with
 * code 16 or 17. The activity must pass its results to onRequestPermissionsResult to have those
 * codes turned into callbacks.
 */
package com.bokecc.room.drag.view.activity;

import androidx.core.app.ActivityCompat;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;

import permissions.dispatcher.PermissionUtils;

public final class TeacherRoomPermissions {
    /**
     * Checked through PatchProxy at the start of each method; a supported result makes the method
     * return before its body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int AUDIO_REQUEST_CODE = 16;
    private static final int CAMERA_STORAGE_REQUEST_CODE = 17;
    private static final String[] audioPermissions = {"android.permission.RECORD_AUDIO"};
    private static final String[] cameraStoragePermissions = {"android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    static void requestCameraStorage(SaasTeacherRoomActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 982, new Class[]{SaasTeacherRoomActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] permissions = cameraStoragePermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onCameraStorageGranted();
        } else {
            ActivityCompat.requestPermissions(target, permissions, CAMERA_STORAGE_REQUEST_CODE);
        }
    }

    static void requestAudio(SaasTeacherRoomActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 983, new Class[]{SaasTeacherRoomActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] permissions = audioPermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onAudioGranted();
        } else {
            ActivityCompat.requestPermissions(target, permissions, AUDIO_REQUEST_CODE);
        }
    }

    /**
     * A refused microphone request (16) produces no callback. A refused camera-and-storage request
     * (17) becomes never-ask-again when the system no longer offers a rationale for any of its
     * three permissions, and an ordinary denial otherwise. Other codes are ignored.
     */
    static void onRequestPermissionsResult(SaasTeacherRoomActivity target, int requestCode, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{target, new Integer(requestCode), grantResults}, null, changeQuickRedirect, true, 984, new Class[]{SaasTeacherRoomActivity.class, Integer.TYPE, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        if (requestCode == AUDIO_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onAudioGranted();
            }
        } else if (requestCode == CAMERA_STORAGE_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onCameraStorageGranted();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraStoragePermissions)) {
                target.onCameraStorageNeverAskAgain();
            } else {
                target.onCameraStorageDenied();
            }
        }
    }

    private TeacherRoomPermissions() {
    }
}
