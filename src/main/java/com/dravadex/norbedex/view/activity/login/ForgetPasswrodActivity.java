/*
 * Resets a password in two steps on one screen. Asking for a code first checks the phone's format
 * locally, then has ForgetPasswordPresenter check that an account exists. checkAccountExist opens
 * the captcha; its success sends the SMS and starts the 60-second countdown run by handler and
 * refreshVerification. updateSMSCode keeps the encrypted code the server returns, and the first
 * press of the next button compares it with the typed code. The second press sends the phone, the
 * checked code and the new password to resetPassword, and checkedCode is what tells the two steps
 * apart.
 */
package com.dravadex.norbedex.view.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.hungbot.mingdegk.edu.R;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.StringUtils;
import com.dravadex.norbedex.view.activity.base.BaseStatusBarDarkFontActivity;
import com.dravadex.norbedex.view.activity.component.ForgetPasswordContract;
import com.dravadex.norbedex.view.activity.presenter.ForgetPasswordPresenter;
import com.dravadex.norbedex.view.bean.CheckAccountBean;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.response.bean.SmsCode;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DesUtil;
import com.norbedex.edu.util.PhoneUtils;
import com.norbedex.edu.util.UiHandler;
import com.norbedex.edu.view.dialog.TCaptchaH5Dialog;

import javax.inject.Inject;

/**
 * 忘记密码: the phone and the SMS code sent to it first; "下一步" checks the code and asks for the
 * new password, which the code then sets.
 */
public class ForgetPasswrodActivity extends BaseStatusBarDarkFontActivity implements ForgetPasswordContract.View {
    /** The key the server encrypts the SMS code with (the same as for the login). */
    private static final String SMS_CODE_KEY = "DES_KEY_PLACEHOLDER";

    @BindView(com.yunduo.video.R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_verifyCode)
    EditText editVerifyCode;
    @BindView(R.id.btn_phone_clear)
    ImageButton btnPhoneClear;
    @BindView(R.id.tv_verifyCode_send)
    TextView tvVerifyCodeSend;
    /**
     * Not bound by ButterKnife; onCreate finds it by hand, and it holds the new password.
     */
    EditText editPwd;

    @Inject
    ForgetPasswordPresenter mPresenter;

    private SmsCode mSmsCode;
    private TCaptchaH5Dialog tCaptchaH5Dialog;
    /**
     * Seconds left before the send button comes back; refreshVerification counts it down and
     * resets it to 60.
     */
    private int second = 60;
    /** The code checked; set when the page asks for the new password. */
    private String checkedCode;
    /**
     * Every message, whatever its content, moves the countdown on one step; the handler passes
     * this activity to handleMessage.
     */
    private final UiHandler<ForgetPasswrodActivity> handler = new UiHandler<ForgetPasswrodActivity>(this) {
        @Override
        public void handleMessage(Message msg, ForgetPasswrodActivity activity) {
            activity.refreshVerification();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        butterKnifeUnBinder = ButterKnife.bind(this);
        editPwd = findViewById(R.id.edit_pwd);
        mPresenter.takeView(this);
        mTitle.setText("忘记密码");
        btnNext.setText("下一步");
        // Called once at start so the button begins disabled and grey while both fields are empty.
        checkNext();
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so refreshVerification does not run on a destroyed screen.
        handler.removeMessages(0);
        mPresenter.dropView();
        super.onDestroy();
    }

    @OnTextChanged(R.id.edit_phone)
    void phoneChanged(Editable s) {
        btnPhoneClear.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
        checkNext();
    }

    @OnTextChanged(R.id.edit_verifyCode)
    void textChanged() {
        checkNext();
    }

    @OnClick(R.id.btn_phone_clear)
    void phoneOrUsernameClear() {
        editPhone.setText("");
    }

    @OnClick(R.id.img_back)
    void back() {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    /** The phone must look right and have an account before the captcha and the code. */
    @OnClick(R.id.tv_verifyCode_send)
    void sendVerifyCode() {
        String mobile = StringUtils.getEditTextText(editPhone);
        if (!PhoneUtils.isPhone(mobile)) {
            noticeError("请输入正确手机号");
            return;
        }
        // The empty second argument is the user name; the answer comes back in checkAccountExist.
        mPresenter.detectionAccount(mobile, "");
    }

    @OnClick(R.id.btn_next)
    void confirmOrNext() {
        KeyboardUtils.hideSoftInput(this);
        String mobile = StringUtils.getEditTextText(editPhone);
        // While checkedCode is null, the button checks the code; once it is set, the button
        // submits the password.
        if (checkedCode == null) {
            String inputCode = StringUtils.getEditTextText(editVerifyCode);
            String sentCode = "";
            try {
                // If no code has arrived yet (mSmsCode is null) or decryption throws, the
                // exception is caught and sentCode stays empty, which no accepted input can equal,
                // so the check fails.
                sentCode = DesUtil.decrypt(mSmsCode.getSmsCode(), SMS_CODE_KEY);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (CheckUtil.isEmpty(inputCode) || !sentCode.equals(inputCode)) {
                noticeError("短信验证码输入错误");
                return;
            }
            checkedCode = inputCode;
            // The phone and code rows are hidden and the password row is shown; the phone is still
            // read from editPhone in the second step.
            findViewById(R.id.ll_phone).setVisibility(View.GONE);
            findViewById(R.id.ll_verifyCode).setVisibility(View.GONE);
            findViewById(R.id.ll_pwd).setVisibility(View.VISIBLE);
            btnNext.setText("确定");
            return;
        }
        // The password is sent as typed, even when it is empty; nothing here checks it.
        mPresenter.resetPassword(mobile, checkedCode, StringUtils.getEditTextText(editPwd));
    }

    private void checkNext() {
        // Only the phone and code fields are watched, so in the password step the button keeps the
        // state it already had.
        boolean isNext = CheckUtil.isNotEmpty(StringUtils.getEditTextText(editPhone))
                && CheckUtil.isNotEmpty(StringUtils.getEditTextText(editVerifyCode));
        btnNext.setEnabled(isNext);
        CommonUtil.setGradientDrawable(btnNext, isNext ? com.yunduo.video.R.color.blue : R.color.gray_login_btn);
    }

    @Override
    public void checkAccountExist(CheckAccountBean checkAccountBean, String mobile, String userName) {
        if (CheckUtil.isEmpty(checkAccountBean)) {
            return;
        }
        // Only 1 counts as registered; any other value stops before the captcha.
        if (checkAccountBean.getMobileExist() != 1) {
            noticeError("该手机号未注册");
            return;
        }
        getCaptchaDialog().showCaptcha();
    }

    /**
     * Created on first use and then reused, so the listener is set only once.
     */
    private TCaptchaH5Dialog getCaptchaDialog() {
        if (tCaptchaH5Dialog == null) {
            tCaptchaH5Dialog = new TCaptchaH5Dialog(this);
            tCaptchaH5Dialog.setListener(new TCaptchaH5Dialog.TCaptchaH5DialogListener() {
                @Override
                public void onSuccess(String ticket, String randStr) {
                    // Clears any old code, disables the send button and sends the captcha's ticket
                    // and random string with the purpose forgetPassword; refreshVerification then
                    // shows 60 at once.
                    editVerifyCode.setText("");
                    tvVerifyCodeSend.setEnabled(false);
                    mPresenter.sendVerification(StringUtils.getEditTextText(editPhone), "forgetPassword", randStr, ticket);
                    second = 60;
                    refreshVerification();
                }

                @Override
                public void onFail() {
                    noticeError("验证失败");
                }
            });
        }
        return tCaptchaH5Dialog;
    }

    @Override
    public void updateSMSCode(SmsCode smsCode, int requestCode) {
        mSmsCode = smsCode;
        // A null code means sending failed, so the countdown stops and the send button comes back;
        // mSmsCode is also null, so the next step cannot pass.
        if (smsCode == null) {
            handler.removeMessages(0);
            tvVerifyCodeSend.setText(R.string.get_verifyCode);
            tvVerifyCodeSend.setEnabled(true);
            second = 60;
        } else {
            noticeError(getString(R.string.sms_send_success));
        }
    }

    /** The countdown to sending again, one step a second. */
    void refreshVerification() {
        // Starting at 60, the label shows 60, 59 and so on down to 1, one second apart; 60 seconds
        // after the first tick, second reaches 0 and the text resets.
        if (second == 0) {
            tvVerifyCodeSend.setText(R.string.get_verifyCode);
            tvVerifyCodeSend.setEnabled(true);
            second = 60;
        } else {
            tvVerifyCodeSend.setText(getString(R.string.resend_verifyCode_new, second--));
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
