package com.dravadex.norbedex.view.activity.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import butterknife.ButterKnife;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A screen whose layout comes from getLayoutId (set and bound here, before the subclass's
 * onCreate code runs) and which can pick a picture from the gallery: intoPhoto opens the picker,
 * and the picked picture arrives as a file in onPhoneSuccess.
 */
public abstract class BaseTakePhotoActivity extends BaseActivity {
    static final int REQUEST_PICK_PHOTO = 0x1201;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        butterKnifeUnBinder = ButterKnife.bind(this);
    }

    /**
     * Opens the system picture picker (the gallery, or any app that offers images).
     */
    public void intoPhoto() {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            startActivityForResult(pick, REQUEST_PICK_PHOTO);
        } catch (ActivityNotFoundException e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType("image/*");
            content.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(content, REQUEST_PICK_PHOTO);
            } catch (ActivityNotFoundException e2) {
                noticeError("无法打开相册");
            }
        }
    }

    /**
     * The picked picture, as a readable file. Subclasses that pick pictures override this.
     */
    public void onPhoneSuccess(File file) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_PHOTO || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) {
            return;
        }
        File file = toFile(data.getData());
        if (file == null) {
            noticeError("图片读取失败");
        } else {
            onPhoneSuccess(file);
        }
    }

    /**
     * A file uri is used as it is; a content uri is copied into the cache directory.
     */
    private File toFile(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                file.delete();
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
    }
}
