/*
 * Requests location and media permissions for PermissionHostActivity. Each request method calls
 * the granted callback directly when every permission is already held, and otherwise asks the
 * system with its own code. The two media request methods use the same four permissions but
 * different codes, 3 and 4, so the result handler can tell which request was made and call
 * onAllMediaGranted or onMediaGranted. The activity must forward its results to
 * onRequestPermissionsResult for any of these callbacks to run after a dialog.
 */
package com.bokecc.room.drag.view.activity;

import androidx.core.app.ActivityCompat;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;

import permissions.dispatcher.PermissionUtils;

public final class StudentPermissions {
    /**
     * Checked through PatchProxy at the start of each method; a supported result makes the method
     * return before its body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int ALL_MEDIA_REQUEST_CODE = 3;
    /**
     * Codes 3 and 4 cover identical permission sets, so only the code decides which granted
     * callback runs.
     */
    private static final int MEDIA_REQUEST_CODE = 4;
    private static final int LOCATION_REQUEST_CODE = 5;
    private static final String[] allMediaPermissions = {"android.permission.CAMERA",
            "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] mediaPermissions = {"android.permission.CAMERA",
            "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] locationPermissions = {"android.permission.ACCESS_COARSE_LOCATION"};

    static void requestLocation(PermissionHostActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 520, new Class[]{PermissionHostActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] permissions = locationPermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onLocationGranted();
        } else {
            ActivityCompat.requestPermissions(target, permissions, LOCATION_REQUEST_CODE);
        }
    }

    /**
     * Requesting while the four permissions are already held calls onAllMediaGranted
     * synchronously, before this method returns.
     */
    static void requestAllMedia(PermissionHostActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 521, new Class[]{PermissionHostActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] permissions = allMediaPermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onAllMediaGranted();
        } else {
            ActivityCompat.requestPermissions(target, permissions, ALL_MEDIA_REQUEST_CODE);
        }
    }

    static void requestMedia(PermissionHostActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 522, new Class[]{PermissionHostActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] permissions = mediaPermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onMediaGranted();
        } else {
            ActivityCompat.requestPermissions(target, permissions, MEDIA_REQUEST_CODE);
        }
    }

    /**
     * For both media codes, a refusal reaches onMediaNeverAskAgain only when the system no longer
     * offers a rationale for any of the four permissions; an ordinary refusal calls nothing. Every
     * location refusal goes to onLocationDenied, and unknown codes are ignored.
     */
    static void onRequestPermissionsResult(PermissionHostActivity target, int requestCode, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{target, new Integer(requestCode), grantResults}, null, changeQuickRedirect, true, 523, new Class[]{PermissionHostActivity.class, Integer.TYPE, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        if (requestCode == ALL_MEDIA_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onAllMediaGranted();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, allMediaPermissions)) {
                target.onMediaNeverAskAgain();
            }
        } else if (requestCode == MEDIA_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onMediaGranted();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, mediaPermissions)) {
                target.onMediaNeverAskAgain();
            }
        } else if (requestCode == LOCATION_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onLocationGranted();
            } else {
                target.onLocationDenied();
            }
        }
    }

    private StudentPermissions() {
    }
}
