/*
 * Requests coarse location, or the four camera, audio and storage permissions, for
 * LocationHostActivity. It calls the matching granted callback directly when every permission is
 * already held, and otherwise asks the system with code 7 or 6. The activity's results must reach
 * onRequestPermissionsResult to be turned into callbacks; codes it does not know are ignored.
 */
package com.bokecc.room.drag.view.activity;

import androidx.core.app.ActivityCompat;

import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;

import permissions.dispatcher.PermissionUtils;

public final class LocationPermissions {
    /**
     * Checked through PatchProxy at the start of each method; a supported result makes the method
     * return before its body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int ALL_MEDIA_REQUEST_CODE = 6;
    private static final int LOCATION_REQUEST_CODE = 7;
    private static final String[] allMediaPermissions = {"android.permission.CAMERA",
            "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] locationPermissions = {"android.permission.ACCESS_COARSE_LOCATION"};

    static void requestLocation(LocationHostActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 702, new Class[]{LocationHostActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] permissions = locationPermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onLocationGranted();
        } else {
            ActivityCompat.requestPermissions(target, permissions, LOCATION_REQUEST_CODE);
        }
    }

    static void requestAllMedia(LocationHostActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 703, new Class[]{LocationHostActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        String[] permissions = allMediaPermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onAllMediaGranted();
        } else {
            ActivityCompat.requestPermissions(target, permissions, ALL_MEDIA_REQUEST_CODE);
        }
    }

    /**
     * A media refusal reaches onMediaNeverAskAgain only when the system would no longer show a
     * rationale for any of the four permissions; an ordinary media refusal produces no callback.
     * Location has no never-ask-again split, so every location refusal goes to onLocationDenied.
     */
    static void onRequestPermissionsResult(LocationHostActivity target, int requestCode, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{target, new Integer(requestCode), grantResults}, null, changeQuickRedirect, true, 704, new Class[]{LocationHostActivity.class, Integer.TYPE, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        if (requestCode == ALL_MEDIA_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onAllMediaGranted();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, allMediaPermissions)) {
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

    private LocationPermissions() {
    }
}
