/*
 * Edits the list of answer pictures. onCreate copies the list handed in into images, shows it in a
 * three-column grid, and each tap opens MyHomeWorkImagePreActivity for a result with deleting
 * allowed. onActivityResult swaps images for what the preview kept, and onBackPressed returns a
 * copy of images under IMAGE_DATA. Both the toolbar arrow and the system back run onBackPressed,
 * so the caller always gets a result.
 */
package com.dravadex.norbedex.view.activity.mine.myHomeWork;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.mine.myHomeWork.adapter.UploadBean;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;

/**
 * The pictures of a homework answer being written, as a grid. A tap opens them in the preview
 * with deleting allowed; what the preview hands back replaces the grid. Leaving hands the list
 * back under IMAGE_DATA.
 */
public class MyHomeWorkImageDataEditActivity extends BaseActivity {
    /** Intent extra: whether the preview may delete pictures. */
    public static final String SHOW_EDIT = "show_edit";
    /** Intent extra: the list of UploadBean handed in and back. */
    public static final String IMAGE_DATA = "image_data";
    /**
     * Request code for the preview; onActivityResult only acts on results that carry it.
     */
    private static final int REQUEST_PREVIEW = 1;

    /**
     * A local copy of the pictures; the caller's list only changes once the result reaches it.
     */
    private final List<UploadBean> images = new ArrayList<>();
    /**
     * Holds the same images list, so after images changes, notifyDataSetChanged is enough to
     * redraw.
     */
    private ImageAdapter adapter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_home_work_image_data_edit);
        ((TextView) findViewById(R.id.title)).setText(R.string.mine2_work_images);
        Button back = findViewById(R.id.toolbar_left);
        back.setOnClickListener(v -> onBackPressed());
        // A missing extra leaves the grid empty instead of failing.
        List<UploadBean> given = (List<UploadBean>) getIntent().getSerializableExtra(IMAGE_DATA);
        if (given != null) {
            images.addAll(given);
        }
        RecyclerView grid = findViewById(R.id.rv_images);
        // Three pictures per row.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ImageAdapter(images);
        grid.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The preview gets a copy of the list and the tapped position, and SHOW_EDIT true
            // permits deleting.
            Intent intent = new Intent(this, MyHomeWorkImagePreActivity.class)
                    .putExtra(MyHomeWorkImagePreActivity.MEDIA_DATA, new ArrayList<>(images))
                    .putExtra(MyHomeWorkImagePreActivity.IMAGE_POSITION, position)
                    .putExtra(SHOW_EDIT, true);
            startActivityForResult(intent, REQUEST_PREVIEW);
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a list leaves the grid unchanged.
        if (requestCode == REQUEST_PREVIEW && resultCode == RESULT_OK && data != null) {
            List<UploadBean> kept = (List<UploadBean>) data.getSerializableExtra(IMAGE_DATA);
            if (kept != null) {
                images.clear();
                images.addAll(kept);
                // The whole grid is redrawn because any number of pictures may have been removed.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK; the cast picks the Serializable overload of putExtra for the
        // copied ArrayList.
        setResult(RESULT_OK, new Intent().putExtra(IMAGE_DATA, (Serializable) new ArrayList<>(images)));
        super.onBackPressed();
    }

    private static class ImageAdapter extends BaseQuickAdapter<UploadBean, BaseViewHolder> {
        ImageAdapter(List<UploadBean> data) {
            super(R.layout.item_home_work_image, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UploadBean item) {
            // A device path wins over the url, so a picture picked here loads from its local file
            // even when it already has a url.
            Object source = item.getPath() != null ? new File(item.getPath()) : item.getUrl();
            Glide.with(mContext).load(source).error(R.mipmap.img_default).into((ImageView) helper.getView(R.id.iv_image));
        }
    }
}
