// Stands in for the vendor's live-class SDK: the student meeting room screen, with just the permission callbacks its StudentMeetingPermissions calls.
package com.bokecc.room.drag.view.activity;

import android.app.Activity;
import android.widget.Toast;

public class SaasMeetingStudentRoomActivity extends Activity {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StudentMeetingPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onAllMediaGranted() {
        Toast.makeText(this, "音视频已开启", Toast.LENGTH_SHORT).show();
    }

    void publishAudio() {
        Toast.makeText(this, "开始发布声音", Toast.LENGTH_SHORT).show();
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

    void onCameraStorageGranted() {
        Toast.makeText(this, "摄像头已开启", Toast.LENGTH_SHORT).show();
    }

    void onCameraStorageDenied() {
        Toast.makeText(this, "未获得摄像头或存储权限", Toast.LENGTH_SHORT).show();
    }

    void onCameraStorageNeverAskAgain() {
        Toast.makeText(this, "请在设置中开启摄像头和存储权限", Toast.LENGTH_SHORT).show();
    }

    void onAudioStorageGranted() {
        Toast.makeText(this, "麦克风已开启", Toast.LENGTH_SHORT).show();
    }

    void onAudioStorageDenied() {
        Toast.makeText(this, "未获得麦克风或存储权限", Toast.LENGTH_SHORT).show();
    }

    void onAudioStorageNeverAskAgain() {
        Toast.makeText(this, "请在设置中开启麦克风和存储权限", Toast.LENGTH_SHORT).show();
    }
}
