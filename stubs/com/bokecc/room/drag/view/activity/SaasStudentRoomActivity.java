// Stands in for the vendor's live-class SDK: the student classroom screen; it asks for microphone, camera and storage, then joins the room with its document panel (no media, no network).
package com.bokecc.room.drag.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bokecc.room.drag.view.multimedia.doc.UIDocView;
import com.bokecc.sskt.base.CCAtlasClient;

public class SaasStudentRoomActivity extends Activity {

    private LinearLayout roomLayout;
    private TextView roomState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomLayout = new LinearLayout(this);
        roomLayout.setOrientation(LinearLayout.VERTICAL);
        roomState = new TextView(this);
        roomLayout.addView(roomState);
        setContentView(roomLayout);
        StudentRoomPermissions.requestAudio(this);
    }

    @Override
    protected void onDestroy() {
        CCAtlasClient.getInstance().leave();
        super.onDestroy();
    }

    private void joinRoom() {
        CCAtlasClient.getInstance().join(this, getIntent().getStringExtra("roomId"), new CCAtlasClient.JoinListener() {
            @Override
            public void onJoined() {
                roomState.setText("已进入直播间");
                roomLayout.addView(new UIDocView(SaasStudentRoomActivity.this));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StudentRoomPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onAudioGranted() {
        Toast.makeText(this, "麦克风已开启", Toast.LENGTH_SHORT).show();
        StudentRoomPermissions.requestCamera(this);
    }

    void onAudioDenied() {
        Toast.makeText(this, "未获得麦克风权限", Toast.LENGTH_SHORT).show();
    }

    void onAudioNeverAskAgain() {
        Toast.makeText(this, "请在设置中开启麦克风权限", Toast.LENGTH_SHORT).show();
    }

    void onCameraGranted() {
        Toast.makeText(this, "摄像头已开启", Toast.LENGTH_SHORT).show();
        StudentRoomPermissions.requestStorage(this);
    }

    void onCameraDenied() {
        Toast.makeText(this, "未获得摄像头权限", Toast.LENGTH_SHORT).show();
    }

    void onCameraNeverAskAgain() {
        Toast.makeText(this, "请在设置中开启摄像头权限", Toast.LENGTH_SHORT).show();
    }

    void onStorageGranted() {
        Toast.makeText(this, "存储权限已获得", Toast.LENGTH_SHORT).show();
        joinRoom();
    }

    void onStorageDenied() {
        Toast.makeText(this, "未获得存储权限", Toast.LENGTH_SHORT).show();
    }

    void onStorageNeverAskAgain() {
        Toast.makeText(this, "请在设置中开启存储权限", Toast.LENGTH_SHORT).show();
    }
}
