// Stands in for the vendor's live-class SDK: the student room entry screen, with just the permission callbacks its StudentPermissions calls.
package com.bokecc.room.drag.view.activity;

import android.app.Activity;
import android.widget.Toast;

public class PermissionHostActivity extends Activity {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StudentPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onAllMediaGranted() {
        Toast.makeText(this, "音视频已开启", Toast.LENGTH_SHORT).show();
    }

    void onMediaGranted() {
        Toast.makeText(this, "音视频已开启", Toast.LENGTH_SHORT).show();
    }

    void onMediaNeverAskAgain() {
        Toast.makeText(this, "请在设置中开启摄像头、麦克风和存储权限", Toast.LENGTH_SHORT).show();
    }

    void onLocationGranted() {
        Toast.makeText(this, "已获得位置权限", Toast.LENGTH_SHORT).show();
    }

    void onLocationDenied() {
        Toast.makeText(this, "未获得位置权限", Toast.LENGTH_SHORT).show();
    }
}
