/*
 * Ties one homework's screen to its presenter. onCreate takes the view, wires the buttons and
 * sends two requests, and the presenter answers through the View callbacks below. The list images
 * is the state the screen shares: uploads grow it, the edit screen's result or the handed-in
 * pictures replace it, and handing in reads it. The flag editable decides whether the answer can
 * still change and which picture screen opens. MyWorkToExaminationActivity also uses the static
 * initHead and showHead, so both layouts must carry the same head view ids.
 */
package com.dravadex.norbedex.view.activity.mine.myHomeWork;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravadex.norbedex.view.activity.base.BaseTakePhotoActivity;
import com.dravadex.norbedex.view.activity.component.MyHomeWorkDetailContract;
import com.dravadex.norbedex.view.activity.mine.myHomeWork.adapter.UploadBean;
import com.dravadex.norbedex.view.activity.presenter.MyHomeWorkDetailPresenter;
import com.dravadex.norbedex.view.bean.MyWorkDetailBean;
import com.dravadex.norbedex.view.bean.WorkDetailResBean;
import com.dravadex.norbedex.view.bean.WorkDownLoadPathBean;
import com.dravadex.norbedex.view.bean.WorkPreViewBean;
import com.dravadex.norbedex.view.bean.WorkSubmitBody;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.response.bean.WorkVideoPreBean;
import com.norbedex.edu.view.event.RefreshMyWorkEvent;
import com.xzh.imagepicker.bean.MediaFile;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.R;

/**
 * A homework (extra HOMEWORK_ID): what it asks and its attachments (a tap previews one, 下载
 * downloads it), and, while it is to be handed in, the written answer and the answer pictures
 * (picked one at a time, uploaded, and edited on their own screen). Handing in passes the
 * server's check first; then the lists reload and the screen closes.
 */
public class MyHomeWorkDetailActivity extends BaseTakePhotoActivity implements MyHomeWorkDetailContract.View {
    /**
     * Intent extra key, also read by MyWorkToExaminationActivity; the value is a string, parsed as
     * a long when handing in and as an int for the refresh event.
     */
    public static final String HOMEWORK_ID = "homeworkId";
    /**
     * Request code for the picture edit screen; onActivityResult only takes results carrying it.
     */
    private static final int REQUEST_EDIT_IMAGES = 2;

    /**
     * Set by MyHomeWorkDetailActivity_MembersInjector when createComponent runs inject.
     */
    @Inject
    MyHomeWorkDetailPresenter mPresenter;
    private String homeworkId;
    /**
     * Answer pictures in display order; also handed whole as an intent extra, which works because
     * ArrayList and UploadBean are Serializable.
     */
    private final ArrayList<UploadBean> images = new ArrayList<>();
    /**
     * Stays false until setStuHomeworkDetail arrives, so until then a tap on the picture count
     * opens the read-only preview.
     */
    private boolean editable;
    private EditText answerView;
    private TextView imagesView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_home_work_detail;
    }

    @Override
    protected void createComponent() {
        // onCreate uses mPresenter right after super.onCreate, so the injection here must have
        // happened by then.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is attached before any request is sent, and onDestroy detaches it again.
        mPresenter.takeView(this);
        homeworkId = getIntent().getStringExtra(HOMEWORK_ID);
        initHead(this);
        answerView = findViewById(R.id.et_work_answer);
        imagesView = findViewById(R.id.tv_work_images);
        imagesView.setOnClickListener(v -> showImages());
        // Only asks the presenter; the picker opens later, in canBeUploadFile, and only when that
        // answers true.
        findViewById(R.id.btn_add_image).setOnClickListener(v -> mPresenter.getUploadConfig("1"));
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Each picture's server url, in list order; the local paths are not sent.
            List<String> urls = new ArrayList<>();
            for (UploadBean image : images) {
                urls.add(image.getUrl());
            }
            // The answer text is trimmed before it goes out, so an answer of only spaces is sent
            // as an empty string.
            mPresenter.getCheckCanSubmitHomework(new WorkSubmitBody(Long.parseLong(homeworkId),
                    answerView.getText().toString().trim(), urls));
        });
        // Shows the count of the still empty list, so the label is filled before any reply
        // arrives.
        showImageCount();
        // The two requests are independent: neither callback reads anything the other one sets, so
        // their replies may arrive in either order.
        mPresenter.getDetailData(homeworkId);
        mPresenter.getStuHomeworkDetail(homeworkId);
    }

    @Override
    public void setDetailData(MyWorkDetailBean bean) {
        showHead(this, bean);
        ViewGroup list = findViewById(R.id.ll_attachments);
        // Clears earlier rows so a repeated reply replaces the attachment list instead of
        // appending to it.
        list.removeAllViews();
        for (MyWorkDetailBean.AttachmentBean attachment : bean.getAttachments()) {
            View row = getLayoutInflater().inflate(R.layout.item_work_attachment, list, false);
            TextView name = row.findViewById(R.id.tv_attach_name);
            name.setText(attachment.getName());
            // The id is sent as a string together with the type, and setPreview gets that type
            // back to choose between the picture preview and the system viewer.
            name.setOnClickListener(v -> mPresenter.getPreview(String.valueOf(attachment.getId()), attachment.getType()));
            // Download goes by the attachment's path and name; the real address only arrives
            // later, in setDownLoadPath.
            row.findViewById(R.id.tv_attach_download).setOnClickListener(v ->
                    mPresenter.getDownLoadPath(attachment.getPath(), attachment.getName()));
            list.addView(row);
        }
    }

    /** The head both homework screens share: the title and the back arrow. */
    static void initHead(Activity screen) {
        ((TextView) screen.findViewById(R.id.title)).setText(R.string.mine2_work_detail);
        // The back arrow just finishes whichever screen was passed in, with no result set.
        screen.findViewById(R.id.toolbar_left).setOnClickListener(v -> screen.finish());
    }

    /** The homework in the shared head: its name, end time and what it asks. */
    static void showHead(Activity screen, MyWorkDetailBean bean) {
        ((TextView) screen.findViewById(R.id.tv_name)).setText(bean.getHomeworkName());
        ((TextView) screen.findViewById(R.id.tv_time)).setText(screen.getString(R.string.mine2_work_end_time, bean.getEndTime()));
        ((TextView) screen.findViewById(R.id.tv_work_content)).setText(bean.getContent());
    }

    /** A homework no longer to be handed in shows its state and what was handed in, read-only. */
    @Override
    public void setStuHomeworkDetail(WorkDetailResBean bean) {
        // Only the TO_SUBMIT status counts as editable; the label is to_submit for it, examines
        // for "3", and submit for any other status.
        editable = WorkDetailResBean.TO_SUBMIT.equals(bean.getStatus());
        String state = getString(editable ? R.string.to_submit : "3".equals(bean.getStatus()) ? R.string.examines : R.string.submit);
        // When there is a score, two spaces and the score text follow the state, for example
        // "submit  " followed by the formatted score.
        if (bean.getScore() != null) {
            state += "  " + getString(R.string.mine2_work_score, bean.getScore());
        }
        ((TextView) findViewById(R.id.tv_work_state)).setText(state);
        // An editable homework is left alone here, so whatever the user has typed or uploaded
        // meanwhile is kept.
        if (!editable) {
            answerView.setText(bean.getAnswer());
            answerView.setEnabled(false);
            // Replaces the local list with the server's pictures, so the count and the preview
            // show what was handed in.
            images.clear();
            for (String url : bean.getAnswerImages()) {
                // Path stays null because these pictures only exist on the server, so the grid
                // adapter in the edit screen loads them by url.
                images.add(new UploadBean(null, url));
            }
            showImageCount();
            findViewById(R.id.btn_add_image).setVisibility(View.GONE);
            findViewById(R.id.btn_submit).setVisibility(View.GONE);
        }
    }

    /** A picture opens in the picture preview; other kinds in whatever the system opens them with. */
    @Override
    public void setPreview(WorkPreViewBean bean, String type) {
        // Type "1" is the one the preview screen shows; the single picture is wrapped in an
        // ArrayList because the extra must be Serializable.
        if ("1".equals(type)) {
            ArrayList<UploadBean> one = new ArrayList<>(Collections.singletonList(new UploadBean(null, bean.getUrl())));
            startActivity(new Intent(this, MyHomeWorkImagePreActivity.class).putExtra(MyHomeWorkImagePreActivity.MEDIA_DATA, one));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl())));
        }
    }

    @Override
    public void playAudio(WorkVideoPreBean bean, int type) {
        // Type 3 is given the audio mime type; every other type is opened as video.
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(bean.getUrl()), type == 3 ? "audio/*" : "video/*"));
    }

    @Override
    public void setDownLoadPath(WorkDownLoadPathBean bean) {
        // The file lands in the public Downloads folder under the server's file name, and the
        // system notification stays visible after it completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(bean.getUrl()))
                .setTitle(bean.getFileName())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, bean.getFileName());
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        // noticeError serves here as a plain notice that the download has started.
        noticeError(getString(R.string.mine2_work_downloading, bean.getFileName()));
    }

    @Override
    public void toFinishPage() {
        // Also called by setSubmitHomework after the refresh event is posted.
        finish();
    }

    @Override
    public void setUploadSuccess(UploadBean uploadBean) {
        // The new picture goes to the end of the list, and the count label is redrawn.
        images.add(uploadBean);
        showImageCount();
    }

    @Override
    public void canBeUploadFile(boolean status) {
        // False keeps the picker closed and only shows a notice; nothing is added to the list.
        if (status) {
            intoPhoto();
        } else {
            noticeError(getString(R.string.mine2_work_no_upload));
        }
    }

    @Override
    public void setSubmitHomework() {
        // The refresh event carries 1 and the homework id as an int, posted before finishing so
        // the lists reload for a screen that is still alive.
        EventBus.getDefault().post(new RefreshMyWorkEvent(1, Integer.parseInt(homeworkId)));
        toFinishPage();
    }

    /** The picked picture is shrunk and uploaded; it joins the answer once uploaded. */
    @Override
    public void onPhoneSuccess(File file) {
        // The camera or picker file is wrapped as a MediaFile marked image/jpeg, because the
        // compress and upload call takes a list of MediaFile.
        MediaFile picked = new MediaFile();
        picked.setPath(file.getAbsolutePath());
        // The mime type is fixed to image/jpeg whatever the picked file actually is.
        picked.setMime("image/jpeg");
        mPresenter.compressAndUploadImage(this, Collections.singletonList(picked));
    }

    private void showImageCount() {
        // The label is filled from the current list size, so it must be called after every change
        // to images.
        imagesView.setText(getString(R.string.mine2_work_images_count, images.size()));
    }

    /** While editable, the pictures open for deleting; afterwards only for viewing. */
    private void showImages() {
        // With no pictures the tap does nothing, so neither screen ever opens on an empty list.
        if (images.isEmpty()) {
            return;
        }
        if (editable) {
            // Opened for a result so that deletions made there come back through onActivityResult.
            startActivityForResult(new Intent(this, MyHomeWorkImageDataEditActivity.class)
                    .putExtra(MyHomeWorkImageDataEditActivity.IMAGE_DATA, images), REQUEST_EDIT_IMAGES);
        } else {
            // The read-only preview is started without a result, so the list cannot change this
            // way.
            startActivity(new Intent(this, MyHomeWorkImagePreActivity.class).putExtra(MyHomeWorkImagePreActivity.MEDIA_DATA, images));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit screen answers RESULT_OK whenever it is left, so in practice this check sorts
        // by request code and by whether data is present.
        if (requestCode == REQUEST_EDIT_IMAGES && resultCode == RESULT_OK && data != null) {
            images.clear();
            // The edit screen's list replaces the local one as a whole, so pictures deleted there
            // disappear here too.
            images.addAll((List<UploadBean>) data.getSerializableExtra(MyHomeWorkImageDataEditActivity.IMAGE_DATA));
            showImageCount();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is dropped before super.onDestroy, so presenter callbacks stop reaching a dying
        // screen.
        mPresenter.dropView();
        super.onDestroy();
    }
}
