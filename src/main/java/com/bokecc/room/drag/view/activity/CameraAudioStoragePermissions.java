/*
 * Gates camera, microphone and storage access for SaasAssistantRoomActivity. Each request method
 * calls the matching callback on the activity at once when every permission in its set is already
 * held; otherwise it asks the system with a request code. The activity must pass its permission
 * results to onRequestPermissionsResult, the only place codes 0, 1 and 2 are turned back into
 * callbacks. Only the preview path can stop at a rationale, through a PreviewPermissionRequest
 * that the activity may later proceed with.
 */
package com.bokecc.room.drag.view.activity;

import androidx.core.app.ActivityCompat;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class CameraAudioStoragePermissions {
    /**
     * Passed to PatchProxy at the start of every method here; when the proxy reports the call as
     * supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These codes are matched only by this class's onRequestPermissionsResult, so they must stay
     * distinct from one another; a result carrying any other code is ignored.
     */
    private static final int PREVIEW_REQUEST_CODE = 0;
    private static final int AUDIO_REQUEST_CODE = 1;
    private static final int CAMERA_STORAGE_REQUEST_CODE = 2;
    /**
     * startPreview needs all four of these, and PreviewPermissionRequest.proceed asks for this
     * same array again with code 0.
     */
    private static final String[] previewPermissions = {"android.permission.CAMERA",
            "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] audioPermissions = {"android.permission.RECORD_AUDIO"};
    private static final String[] cameraStoragePermissions = {"android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    static void requestCameraStorage(SaasAssistantRoomActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 317, new Class[]{SaasAssistantRoomActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] permissions = cameraStoragePermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onCameraStorageGranted();
        } else {
            ActivityCompat.requestPermissions(target, permissions, CAMERA_STORAGE_REQUEST_CODE);
        }
    }

    static void requestAudio(SaasAssistantRoomActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 318, new Class[]{SaasAssistantRoomActivity.class}, Void.TYPE).isSupported) {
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
     * If all four are held, preview starts at once. If the system says a rationale should be shown
     * for any of them, the activity receives a PreviewPermissionRequest instead of a system
     * dialog, and the dialog appears only if that request's proceed is called later.
     */
    static void requestPreview(SaasAssistantRoomActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 319, new Class[]{SaasAssistantRoomActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] permissions = previewPermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.startPreview();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.showPreviewRationale(new PreviewPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, PREVIEW_REQUEST_CODE);
        }
    }

    /**
     * verifyPermissions needs every entry granted, so one refused permission counts as a refusal
     * of the whole set. For codes 0 and 1 a refusal produces no callback. Code 2 splits a refusal:
     * never-ask-again when the system no longer offers a rationale for any of its three
     * permissions, an ordinary denial otherwise.
     */
    static void onRequestPermissionsResult(SaasAssistantRoomActivity target, int requestCode, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{target, new Integer(requestCode), grantResults}, null, changeQuickRedirect, true, 320, new Class[]{SaasAssistantRoomActivity.class, Integer.TYPE, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        if (requestCode == PREVIEW_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.startPreview();
            }
        } else if (requestCode == AUDIO_REQUEST_CODE) {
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

    private CameraAudioStoragePermissions() {
    }

    /**
     * Holds the activity only weakly, so a pending rationale does not keep it alive; proceed does
     * nothing once the activity has been collected.
     */
    private static final class PreviewPermissionRequest implements PermissionRequest {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final WeakReference<SaasAssistantRoomActivity> activityRef;

        private PreviewPermissionRequest(SaasAssistantRoomActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override // permissions.dispatcher.PermissionRequest
        public void proceed() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 321, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            SaasAssistantRoomActivity target = this.activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, CameraAudioStoragePermissions.previewPermissions, CameraAudioStoragePermissions.PREVIEW_REQUEST_CODE);
        }

        @Override // permissions.dispatcher.PermissionRequest
        public void cancel() {
        }
    }
}
