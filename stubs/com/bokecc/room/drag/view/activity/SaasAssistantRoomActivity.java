// Stands in for the vendor's live-class SDK: the assistant classroom screen, with just the permission callbacks its CameraAudioStoragePermissions calls.
package com.bokecc.room.drag.view.activity;

import android.app.Activity;
import android.widget.Toast;

import permissions.dispatcher.PermissionRequest;

public class SaasAssistantRoomActivity extends Activity {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraAudioStoragePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /** The rationale is the toast; the request goes on at once. */
    void showPreviewRationale(PermissionRequest request) {
        Toast.makeText(this, "上课需要使用摄像头、麦克风和存储权限", Toast.LENGTH_SHORT).show();
        request.proceed();
    }

    void startPreview() {
        Toast.makeText(this, "开始预览", Toast.LENGTH_SHORT).show();
    }

    void onAudioGranted() {
        Toast.makeText(this, "麦克风已开启", Toast.LENGTH_SHORT).show();
    }

    void onCameraStorageGranted() {
        Toast.makeText(this, "摄像头已开启", Toast.LENGTH_SHORT).show();
    }

    void onCameraStorageDenied() {
        Toast.makeText(this, "未获得摄像头或存储权限", Toast.LENGTH_SHORT).show();
    }

    void onCameraStorageNeverAskAgain() {
        Toast.makeText(this, "请在设置中开启摄像头和存储权限", Toast.LENGTH_SHORT).show();
    }
}
