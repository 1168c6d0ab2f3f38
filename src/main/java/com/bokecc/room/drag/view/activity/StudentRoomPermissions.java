/*
 * Requests storage, camera and microphone permissions separately for SaasStudentRoomActivity, each
 * set with its own code: 15, 14 and 13. A request method calls the granted callback immediately
 * when every permission in its set is held, and otherwise opens the system dialog. The activity
 * must forward its results to onRequestPermissionsResult, which alone turns those codes into
 * callbacks. Each code has three outcomes: granted, denied and never-ask-again.
 */
package com.bokecc.room.drag.view.activity;

import androidx.core.app.ActivityCompat;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;

import permissions.dispatcher.PermissionUtils;

public final class StudentRoomPermissions {
    /**
     * Passed to PatchProxy at the top of each method; when the proxy reports the call as
     * supported, the rest of the method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int STORAGE_REQUEST_CODE = 15;
    private static final int AUDIO_REQUEST_CODE = 13;
    private static final int CAMERA_REQUEST_CODE = 14;
    private static final String[] audioPermissions = {"android.permission.RECORD_AUDIO"};
    private static final String[] cameraPermissions = {"android.permission.CAMERA"};
    /**
     * Read and write storage are requested together, so both must be granted before
     * onStorageGranted runs, whether on the immediate check or in the result.
     */
    private static final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    static void requestStorage(SaasStudentRoomActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 893, new Class[]{SaasStudentRoomActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] permissions = storagePermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onStorageGranted();
        } else {
            ActivityCompat.requestPermissions(target, permissions, STORAGE_REQUEST_CODE);
        }
    }

    static void requestCamera(SaasStudentRoomActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 894, new Class[]{SaasStudentRoomActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] permissions = cameraPermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onCameraGranted();
        } else {
            ActivityCompat.requestPermissions(target, permissions, CAMERA_REQUEST_CODE);
        }
    }

    static void requestAudio(SaasStudentRoomActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 895, new Class[]{SaasStudentRoomActivity.class}, Void.TYPE).isSupported) {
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
     * Each branch treats a result as granted only when verifyPermissions finds every entry
     * granted. On refusal, the never-ask-again callback runs if the system would no longer show a
     * rationale for any permission in that set, and the denied one runs otherwise. For example, a
     * storage result with read granted and write refused, and no rationale left, goes to
     * onStorageNeverAskAgain. Codes other than 13, 14 and 15 are ignored.
     */
    static void onRequestPermissionsResult(SaasStudentRoomActivity target, int requestCode, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{target, new Integer(requestCode), grantResults}, null, changeQuickRedirect, true, 896, new Class[]{SaasStudentRoomActivity.class, Integer.TYPE, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        if (requestCode == AUDIO_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onAudioGranted();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, audioPermissions)) {
                target.onAudioNeverAskAgain();
            } else {
                target.onAudioDenied();
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onCameraGranted();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
                target.onCameraNeverAskAgain();
            } else {
                target.onCameraDenied();
            }
        } else if (requestCode == STORAGE_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onStorageGranted();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                target.onStorageNeverAskAgain();
            } else {
                target.onStorageDenied();
            }
        }
    }

    private StudentRoomPermissions() {
    }
}
