package com.norbedex.edu.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.norbedex.edu.config.GlideApp;

/**
 * 课程咨询: the course's consultation phone, which a tap dials, or else its consultation QR code.
 */
public class MeetDetailConsultingDialog extends BasicDialog {
    static String YDHXSTRING = "示例公司";

    /**
     * @param isPhone content is a phone number; otherwise it is the QR image's address
     */
    public MeetDetailConsultingDialog(Activity activity, boolean isPhone, String content) {
        super(activity);
        setContentView(R.layout.dialog_meet_detail_consulting);
        TextView phone = findViewById(R.id.consulting_phone);
        ImageView qrCode = findViewById(R.id.consulting_qr_code);
        if (isPhone) {
            qrCode.setVisibility(View.GONE);
            phone.setText(content);
            phone.setOnClickListener(v -> {
                dismiss();
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content)));
            });
        } else {
            phone.setVisibility(View.GONE);
            GlideApp.with(activity).load(content).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(qrCode);
        }
        findViewById(R.id.consulting_close).setOnClickListener(v -> dismiss());
    }
}
