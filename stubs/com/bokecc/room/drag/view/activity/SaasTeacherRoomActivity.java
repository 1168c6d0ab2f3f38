// Stands in for the vendor's live-class SDK: the teacher classroom screen, with just the permission callbacks its TeacherRoomPermissions calls.
package com.bokecc.room.drag.view.activity;

import android.app.Activity;
import android.widget.Toast;

public class SaasTeacherRoomActivity extends Activity {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TeacherRoomPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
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
