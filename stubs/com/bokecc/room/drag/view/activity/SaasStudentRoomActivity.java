// Stands in for the vendor's live-class SDK: the student classroom screen, with just the permission callbacks its StudentRoomPermissions calls.
package com.bokecc.room.drag.view.activity;

import android.app.Activity;
import android.widget.Toast;

public class SaasStudentRoomActivity extends Activity {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StudentRoomPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onAudioGranted() {
        Toast.makeText(this, "麦克风已开启", Toast.LENGTH_SHORT).show();
    }

    void onAudioDenied() {
        Toast.makeText(this, "未获得麦克风权限", Toast.LENGTH_SHORT).show();
    }

    void onAudioNeverAskAgain() {
        Toast.makeText(this, "请在设置中开启麦克风权限", Toast.LENGTH_SHORT).show();
    }

    void onCameraGranted() {
        Toast.makeText(this, "摄像头已开启", Toast.LENGTH_SHORT).show();
    }

    void onCameraDenied() {
        Toast.makeText(this, "未获得摄像头权限", Toast.LENGTH_SHORT).show();
    }

    void onCameraNeverAskAgain() {
        Toast.makeText(this, "请在设置中开启摄像头权限", Toast.LENGTH_SHORT).show();
    }

    void onStorageGranted() {
        Toast.makeText(this, "存储权限已获得", Toast.LENGTH_SHORT).show();
    }

    void onStorageDenied() {
        Toast.makeText(this, "未获得存储权限", Toast.LENGTH_SHORT).show();
    }

    void onStorageNeverAskAgain() {
        Toast.makeText(this, "请在设置中开启存储权限", Toast.LENGTH_SHORT).show();
    }
}
