// Stands in for the Tencent captcha page (an H5 page in a dialog): a plain check the user confirms,
// which passes a ticket and a random string back as the page would.
package com.norbedex.edu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import java.util.UUID;

import cn.hungbot.mingdegk.edu.R;

public class TCaptchaH5Dialog extends Dialog {

    public interface TCaptchaH5DialogListener {
        void onSuccess(String ticket, String randStr);

        void onFail();
    }

    private TCaptchaH5DialogListener listener;
    /** Set once the check has answered, so that closing the dialog afterwards isn't a failure. */
    private boolean answered;

    public TCaptchaH5Dialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tcaptcha);
        TextView verify = findViewById(R.id.tcaptcha_verify);
        TextView cancel = findViewById(R.id.tcaptcha_cancel);
        verify.setOnClickListener(v -> {
            answered = true;
            dismiss();
            if (listener != null) {
                String ticket = "t03" + UUID.randomUUID().toString().replace("-", "");
                String randStr = "@" + UUID.randomUUID().toString().substring(0, 3);
                listener.onSuccess(ticket, randStr);
            }
        });
        cancel.setOnClickListener(v -> cancel());
        setOnCancelListener(d -> {
            if (!answered && listener != null) {
                answered = true;
                listener.onFail();
            }
        });
    }

    public void setListener(TCaptchaH5DialogListener listener) {
        this.listener = listener;
    }

    public void showCaptcha() {
        answered = false;
        show();
    }
}
