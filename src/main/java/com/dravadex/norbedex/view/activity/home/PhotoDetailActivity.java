/*
 * Shows one downloaded image. initViewsAndEvents sets the title and reads the photoUrl extra; when
 * it is present, it asks NetManager.downLoadBitmap for the image. The callback puts the bitmap
 * into the image view or reports that loading failed.
 */
package com.dravadex.norbedex.view.activity.home;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.activity.base.BaseTitleActivity;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * Shows one picture full size (route /yd/PhotoDetailActivity, extra photoUrl); back closes it.
 */
public class PhotoDetailActivity extends BaseTitleActivity {
    public static final String PHOTO_URL = "photoUrl";

    private ImageView photo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_detail;
    }

    @Override
    public void initViewsAndEvents() {
        getAppTitle().setText(R.string.photo_detail_title);
        photo = findViewById(R.id.photo_detail_img);
        String url = getIntent().getStringExtra(PHOTO_URL);
        // With no URL nothing is requested, the image view stays empty and no error is shown.
        if (CheckUtil.isEmpty(url)) {
            return;
        }
        NetManager.downLoadBitmap(url, new BitmapCallback() {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                // The download can end after the user has left, so a finishing activity's view is
                // not touched.
                if (!isFinishing()) {
                    photo.setImageBitmap(response.body());
                }
            }

            @Override
            public void onError(Response<Bitmap> response) {
                noticeError("图片加载失败");
            }
        });
    }
}
