/*
 * Shows a captcha check: an image, a text field, and confirm and cancel actions. The constructor
 * sets the layout, binds the views and then loads an image, so the views exist before changeImage
 * touches them. Each image load first draws a locally made four-character image, then replaces it
 * with a bitmap downloaded from the captcha endpoint if one arrives. Confirm hands the entered
 * text to the listener set through setmListener, and cancel forwards to the one set through
 * setmListenerCancel. Either listener may stay null.
 */
package com.norbedex.edu.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.net.NetManager;
import cn.hungbot.mingdegk.edu.net.UrlList;

import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.yunduo.video.R;
import com.norbedex.edu.data.DeviceInfoManager;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.ImageValidationUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.StringUtils;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;

/**
 * 二次确认弹框
 */
public class ConfirmIntoDialog extends BasicDialog {

    @BindView(R.id.confirm_dialog_title)
    TextView confirmDialogTitle;
    @BindView(bokecc.livesdk.R.id.tv_cancel)
    TextView tvCancel;
    @BindView(cn.hungbot.mingdegk.edu.R.id.ed_input)
    EditText edInput;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.confirm_dialog_configm)
    Button confirm;
    static String YDHXSTRING="示例企业";
    private Context mContext;
    private OnConfirmIntoDialogClickListener mListener;
    private View.OnClickListener mListenerCancel;
    public ConfirmIntoDialog(Context context) {
        super(context);
        this.mContext=context;
        setContentView(cn.hungbot.mingdegk.edu.R.layout.dialog_into_confirm);
        // Must follow setContentView, because binding looks views up in the window's decor view,
        // which holds nothing before the layout is set.
        ButterKnife.bind(this);
        // Runs after binding so that ivImage is non-null.
        changeImage();
        CommonUtil.setGradientDrawable(confirm, R.color.blue);

    }

    @OnClick(R.id.confirm_dialog_configm)
    void confirm(){

        // The dialog is dismissed before the input is checked, so it closes whether or not text
        // was entered; empty input only produces a toast.
        dismiss();
        String confirm= StringUtils.getEditTextText(edInput);
        if (CheckUtil.isNotEmpty(confirm)){
            if (mListener!=null){
                mListener.onClick(confirm);
            }
        }else {
            YDToastUtil.showStringToast(mContext,"请输入正确的验证码");
        }

    }
    @OnClick(bokecc.livesdk.R.id.tv_cancel)
    void clickCancel(){
        dismiss();
        if (mListenerCancel!=null){
            mListenerCancel.onClick(tvCancel);
        }
    }
    @OnClick(R.id.iv_image)
    void changeImage(){
        ImageValidationUtil.build()
                //背景颜色（白色）
                .backColor(0xffffff)
                //验证码字符个数
                .codeLength(4)
                //字体大小
                .fontSize(60)
                //干扰线数量
                .lineNumber(2)
                //宽高
                .size(200, 70)
                //字体类型
                .type(ImageValidationUtil.TYPE.CHARS)
                .into(ivImage);

        // The current time makes every request URL distinct, and the device UUID goes along as a
        // query parameter.
        NetManager.downLoadBitmap(UrlList.getApiUrl("user/captcha") + "?time=" + System.currentTimeMillis() + "&&uuid=" + DeviceInfoManager.getInstance(mContext).getUUID(), new BitmapCallback() {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                Bitmap mBitmap=response.body();
                // Only a non-empty bitmap replaces the image, so on an empty body the locally
                // drawn image stays visible.
                if (CheckUtil.isNotEmpty(mBitmap)){
                    ivImage.setImageBitmap(mBitmap);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onBackPressed() {
        dismiss();
    }

    public void setmListener(OnConfirmIntoDialogClickListener mListener) {
        this.mListener = mListener;
    }

    public void setmListenerCancel(View.OnClickListener mListenerCancel) {
        this.mListenerCancel = mListenerCancel;
    }

    /**
     * Receives the entered text, and only when it is non-empty.
     */
    public interface OnConfirmIntoDialogClickListener {
        void onClick(String sublimt);
    }
}
