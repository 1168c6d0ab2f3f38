/*
 * Runs permission checks for SaasMeetingStudentRoomActivity over five sets: camera, microphone,
 * camera with storage, microphone with storage, and all four together. Each request method calls
 * its granted callback directly when every permission in the set is held, and otherwise asks the
 * system with its own code from 8 to 12. The activity must pass its results to
 * onRequestPermissionsResult, which maps each code back to a granted, denied or never-ask-again
 * callback. A microphone grant, whether immediate or later, leads to publishAudio rather than a
 * separate granted callback.
 */
package com.bokecc.room.drag.view.activity;

import androidx.core.app.ActivityCompat;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;

import permissions.dispatcher.PermissionUtils;

public final class StudentMeetingPermissions {
    /**
     * Passed to PatchProxy at the top of each method; when the proxy reports the call as
     * supported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Codes 8 to 12 tell which set a result belongs to; they are compared only inside this class,
     * so each must stay unique here.
     */
    private static final int AUDIO_REQUEST_CODE = 11;
    private static final int CAMERA_REQUEST_CODE = 12;
    private static final int ALL_MEDIA_REQUEST_CODE = 8;
    private static final int AUDIO_STORAGE_REQUEST_CODE = 9;
    private static final int CAMERA_STORAGE_REQUEST_CODE = 10;
    private static final String[] allMediaPermissions = {"android.permission.CAMERA",
            "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] audioStoragePermissions = {"android.permission.RECORD_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] cameraStoragePermissions = {"android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] audioPermissions = {"android.permission.RECORD_AUDIO"};
    private static final String[] cameraPermissions = {"android.permission.CAMERA"};

    /**
     * Asks for the camera alone; a later refusal reaches onCameraNeverAskAgain or onCameraDenied
     * through code 12.
     */
    static void requestCamera(SaasMeetingStudentRoomActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 781, new Class[]{SaasMeetingStudentRoomActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] permissions = cameraPermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onCameraGranted();
        } else {
            ActivityCompat.requestPermissions(target, permissions, CAMERA_REQUEST_CODE);
        }
    }

    static void requestAudio(SaasMeetingStudentRoomActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 782, new Class[]{SaasMeetingStudentRoomActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] permissions = audioPermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.publishAudio();
        } else {
            ActivityCompat.requestPermissions(target, permissions, AUDIO_REQUEST_CODE);
        }
    }

    static void requestAllMedia(SaasMeetingStudentRoomActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 783, new Class[]{SaasMeetingStudentRoomActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] permissions = allMediaPermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onAllMediaGranted();
        } else {
            ActivityCompat.requestPermissions(target, permissions, ALL_MEDIA_REQUEST_CODE);
        }
    }

    static void requestCameraStorage(SaasMeetingStudentRoomActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 784, new Class[]{SaasMeetingStudentRoomActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] permissions = cameraStoragePermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onCameraStorageGranted();
        } else {
            ActivityCompat.requestPermissions(target, permissions, CAMERA_STORAGE_REQUEST_CODE);
        }
    }

    static void requestAudioStorage(SaasMeetingStudentRoomActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 785, new Class[]{SaasMeetingStudentRoomActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] permissions = audioStoragePermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onAudioStorageGranted();
        } else {
            ActivityCompat.requestPermissions(target, permissions, AUDIO_STORAGE_REQUEST_CODE);
        }
    }

    /**
     * The nested inequality checks act as a switch on requestCode. The outermost else handles 8,
     * then 9, 10 and 11, and the innermost branch handles 12; any other code falls through with no
     * callback. For 9 to 12, a refusal is split by whether the system still offers a rationale for
     * any permission in that set: if not, the never-ask-again callback runs, otherwise the denied
     * one.
     */
    static void onRequestPermissionsResult(SaasMeetingStudentRoomActivity target, int requestCode, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{target, new Integer(requestCode), grantResults}, null, changeQuickRedirect, true, 786, new Class[]{SaasMeetingStudentRoomActivity.class, Integer.TYPE, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        if (requestCode != ALL_MEDIA_REQUEST_CODE) {
            if (requestCode != AUDIO_STORAGE_REQUEST_CODE) {
                if (requestCode != CAMERA_STORAGE_REQUEST_CODE) {
                    if (requestCode != AUDIO_REQUEST_CODE) {
                        if (requestCode == CAMERA_REQUEST_CODE) {
                            // verifyPermissions needs every entry granted; an empty result array,
                            // which Android delivers when the request is interrupted, also counts
                            // as not granted.
                            if (PermissionUtils.verifyPermissions(grantResults)) {
                                target.onCameraGranted();
                            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
                                target.onCameraNeverAskAgain();
                            } else {
                                target.onCameraDenied();
                            }
                        }
                    } else if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.publishAudio();
                    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, audioPermissions)) {
                        target.onAudioNeverAskAgain();
                    } else {
                        target.onAudioDenied();
                    }
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onCameraStorageGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraStoragePermissions)) {
                    target.onCameraStorageNeverAskAgain();
                } else {
                    target.onCameraStorageDenied();
                }
            } else if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onAudioStorageGranted();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, audioStoragePermissions)) {
                target.onAudioStorageNeverAskAgain();
            } else {
                target.onAudioStorageDenied();
            }
        } else if (PermissionUtils.verifyPermissions(grantResults)) {
            target.onAllMediaGranted();
        }
    }

    private StudentMeetingPermissions() {
    }
}
