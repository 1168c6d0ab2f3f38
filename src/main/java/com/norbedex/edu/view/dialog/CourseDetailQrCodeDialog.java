/*
 * Shows an image loaded from a URL, together with a title and a close icon, and lets the user save
 * that image to the photo album with a long press. onCreate builds the window and views.
 * initTitleContent writes into a view found there, so it only works after onCreate has run, that
 * is, once the dialog is shown. A long press requests storage permission and, only when all
 * permissions are granted, copies the displayed image from the view's drawing cache and saves it
 * as JPEG.
 */
package com.norbedex.edu.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.blankj.utilcode.util.ImageUtils;
import com.norbedex.edu.config.GlideApp;
import com.dravadex.norbedex.basemodule.bean.AimData;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.YDPermission;
import com.dravadex.norbedex.basemodule.util.YDPermissionDesUtil;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;

import java.util.List;
import java.util.Objects;

public class CourseDetailQrCodeDialog extends BasicDialog implements View.OnClickListener{

    private Context context;
    private String mImgUrl;
    static String YDHXSTRING="示例企业";
    private TextView course_dateil_qrcode_tv;

    public CourseDetailQrCodeDialog(Context context,String mImgUrl) {
        super(context);
        this.context=context;
        this.mImgUrl=mImgUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_detail_conten);
        //设置背景为半透明并居中显示
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent30)));
        Window win=getWindow();
        WindowManager.LayoutParams lp=win.getAttributes();
        win.setGravity(Gravity.CENTER);
        win.setAttributes(lp);
        ImageView qrCode=findViewById(R.id.course_dateil_qrcode_img);
        ImageView showImg=findViewById(R.id.course_dateil_qrcode_showimg);
        course_dateil_qrcode_tv=findViewById(R.id.course_dateil_qrcode_tv);
        qrCode.setOnClickListener(this);
        GlideApp.with(context).load(mImgUrl).into(showImg);
        showImg.setOnLongClickListener(v->{
            YDPermission.requestStorage(new YDPermission.Callback() {
                @Override
                public void onAllGranted() {
                    saveImage(showImg);
                }

                @Override
                public void onDenidePermission(List<AimData> aimDataList) {
                    // A denial only shows a hint naming the save action and the denied
                    // permissions; nothing is saved.
                    YDPermissionDesUtil.getInstance().hintDenidePermissionInfo("保存图片",aimDataList);
                }
            });
            // Returning true consumes the long press, so no click follows it.
            return true;
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.course_dateil_qrcode_img://关闭二维码按钮
                dismiss();
                break;
        }
    }

    /**
     * Needs onCreate to have run, because before that the text view field is null and this call
     * throws.
     */
    public void initTitleContent(String titleContent){
        course_dateil_qrcode_tv.setText(titleContent);
    }

    final void saveImage(ImageView iv) {
        // The bitmap comes from the view's drawing cache, so it is saved before the cache is
        // turned off again; save2Album returns before that happens.
        iv.setDrawingCacheEnabled(true);
        Bitmap resultBitmap = iv.getDrawingCache();
        if (CheckUtil.isNotEmpty(resultBitmap)) {
            saveImageToGallery(context,resultBitmap);
        }else {
            YDToastUtil.show("暂无二维码码");
        }
        iv.setDrawingCacheEnabled(false);
    }

    /**
     * 保存图片到相册
     * @param context
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // A null result from save2Album and any thrown exception both end in the same failure
        // toast.
        try {
            if (ImageUtils.save2Album(bmp, Bitmap.CompressFormat.JPEG) == null) {
                YDToastUtil.showStringToast(context,"图片保存失败");
                return;
            }
            YDToastUtil.showStringToast(context,"图片保存成功");
            // After a successful save the dialog stays open 500 ms, then closes itself. A failed
            // save leaves it open and shows an error message.
            new Handler().postDelayed(this::dismiss,500);

        } catch (Exception e) {
            YDToastUtil.showStringToast(context,"图片保存失败");
        }
    }
}
