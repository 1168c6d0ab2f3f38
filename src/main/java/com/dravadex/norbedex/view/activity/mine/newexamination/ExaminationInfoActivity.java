/*
 * Builds the sign-up form from the server's reply and saves it back. setHttpExamData makes one row
 * per field and keeps each field's body with its view in mValues. Choices and uploads write their
 * values into the body as they happen, while typed text is only copied in by save. A picture or
 * file upload remembers its target in mPicking and mPickingKey until onPhoneSuccess, and its reply
 * comes back to setHttpUpFileData. Every reply first passes ok.
 */
package com.dravadex.norbedex.view.activity.mine.newexamination;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.base.BaseTakePhotoActivity;
import com.dravadex.norbedex.view.activity.component.ExaminationInfoContract;
import com.dravadex.norbedex.view.activity.mine.newexamination.bean.ExamItemCode;
import com.dravadex.norbedex.view.activity.mine.newexamination.bean.OptionsBean;
import com.dravadex.norbedex.view.activity.presenter.ExaminationInfoPresenter;
import com.dravadex.norbedex.view.bean.ExaminationInfoSaveBody;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.view.event.PerfectInfoViewContentChangeEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.R;

/**
 * The sign-up form: a row per field that the server sends, typed in, chosen among its options, or
 * a picture or file picked with the picker and uploaded. An ended sign-up (state below 0, or past
 * its due time) is not saved.
 */
public class ExaminationInfoActivity extends BaseTakePhotoActivity implements ExaminationInfoContract.View {
    /**
     * Intent extra with the sign-up id; it is read both for loading and for saving.
     */
    static final String KEY_ID = "id";
    /**
     * Intent extra with the state; a value below 0 marks the form ended from the start.
     */
    static final String KEY_STATUS = "status";
    /**
     * Field types as the server sends them; any other type, such as 4, is handled as a file
     * upload.
     */
    static final int TYPE_TEXT = 1;
    static final int TYPE_CHOICE = 2;
    static final int TYPE_PICTURE = 3;

    @Inject
    ExaminationInfoPresenter mPresenter;

    /**
     * Kept in insertion order, so the saved list follows the order of the server's fields.
     */
    private final Map<ExaminationInfoSaveBody.ExaminationInfoBody, TextView> mValues = new LinkedHashMap<>();
    /**
     * Set from the intent status and also by the due flag of the reply; once true, it stays true.
     */
    private boolean mEnded;
    /** The field a picked picture or file goes to; the key is null for a picture. */
    private ExaminationInfoSaveBody.ExaminationInfoBody mPicking;
    /**
     * The field id as a string for a file; null selects the picture upload path.
     */
    private String mPickingKey;

    /** A field of the form as the server sends it; type 4 is a file. */
    static class Field {
        /**
         * Used as the field's key in the saved body and, for a file, as the upload key.
         */
        int id;
        String name;
        int type;
        /**
         * Starts as the server's value: the typed text, the chosen option's id as a string, or the
         * url of an upload.
         */
        String value;
        /**
         * Only read for a choice field, where each option's id is matched against value.
         */
        List<OptionsBean> options;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_info_old;
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExaminationInfoDetailActivity.toolbar(this, R.string.signup_form);
        findViewById(R.id.info_btn_commit).setOnClickListener(v -> save());
        // The intent's state is read once here; a missing extra counts as 0, which does not end
        // the form.
        mEnded = getIntent().getIntExtra(KEY_STATUS, 0) < 0;
        mPresenter.takeView(this);
        // A missing id extra sends 0.
        mPresenter.getHttpExamData(getIntent().getIntExtra(KEY_ID, 0));
    }

    /** The reply when it says success; otherwise its message is shown and null answered. */
    private JsonObject ok(Response<String> response) {
        JsonObject reply = JsonUtil.json2Bean(response.body(), JsonObject.class);
        // Only a reply with success present and true passes; a body that does not parse, or that
        // lacks the flag, fails.
        if (reply != null && reply.has("success") && reply.get("success").getAsBoolean()) {
            return reply;
        }
        // Shows the server's message when there is one, otherwise the network_error text; for
        // example, a reply with success false and message X shows X and returns null.
        noticeError(reply == null || !reply.has("message") ? getString(R.string.network_error) : reply.get("message").getAsString());
        return null;
    }

    @Override
    public void setHttpExamData(Response<String> response) {
        JsonObject reply = ok(response);
        if (reply == null) {
            return;
        }
        ExamItemCode.DataBean item = JsonUtil.getGson().fromJson(reply, ExamItemCode.class).data;
        // The due flag can only end the form, never reopen one already ended by its state.
        mEnded |= item.dueFlag;
        ((TextView) findViewById(R.id.tv_perfect_info_title_name)).setText(getString(mEnded ? R.string.signup_ended : R.string.signup_due, item.endTime));
        // The fields are read from the raw data.fields JSON with a TypeToken, separately from the
        // ExamItemCode parse.
        List<Field> fields = JsonUtil.getGson().fromJson(reply.getAsJsonObject("data").get("fields"), new TypeToken<List<Field>>() {
        }.getType());
        for (Field field : fields) {
            ExaminationInfoSaveBody.ExaminationInfoBody body = new ExaminationInfoSaveBody.ExaminationInfoBody(field.id, field.value);
            // Text fields get an EditText so they can be typed in; all other types get a plain
            // TextView, which is why the map's value type is TextView.
            TextView value = ExaminationInfoDetailActivity.row(this, field.name, field.type == TYPE_TEXT ? new EditText(this) : new TextView(this));
            mValues.put(body, value);
            if (field.type == TYPE_TEXT) {
                value.setText(field.value);
            } else if (field.type == TYPE_CHOICE) {
                value.setText(R.string.perfect_choose);
                String[] names = new String[field.options.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = field.options.get(i).content;
                    // Option ids are compared as strings with the stored value; when none matches,
                    // the row keeps the perfect_choose hint.
                    if (String.valueOf(field.options.get(i).id).equals(field.value)) {
                        value.setText(names[i]);
                    }
                }
                value.setOnClickListener(v -> new AlertDialog.Builder(this).setTitle(field.name).setItems(names, (d, which) -> {
                    // Picking an option stores its id, not its text, in the body, so save needs no
                    // extra step for this row.
                    body.setValue(String.valueOf(field.options.get(which).id));
                    value.setText(names[which]);
                }).show());
            } else {
                // A field that already has a value shows perfect_uploaded; an empty one shows
                // perfect_upload for a picture and signup_upload_file for any other type.
                value.setText(CheckUtil.isNotEmpty(field.value) ? R.string.perfect_uploaded
                        : field.type == TYPE_PICTURE ? R.string.perfect_upload : R.string.signup_upload_file);
                value.setOnClickListener(v -> {
                    // The target field is remembered before the picker opens, because
                    // onPhoneSuccess does not say which field it belongs to.
                    mPicking = body;
                    mPickingKey = field.type == TYPE_PICTURE ? null : String.valueOf(field.id);
                    intoPhoto();
                });
            }
        }
    }

    @Override
    public void onPhoneSuccess(File file) {
        // A null key means a picture, which goes to the picture upload; a file also sends its key
        // and its field.
        if (mPickingKey == null) {
            mPresenter.getUploadPic(file);
        } else {
            mPresenter.getHttpUpFile(file, mPickingKey, mPicking);
        }
    }

    @Override
    public void uploadPic(Response<String> response) {
        // The picture reply does not name its field, so the one remembered when its row was tapped
        // is used.
        setHttpUpFileData(response, null, mPicking);
    }

    @Override
    public void setHttpUpFileData(Response<String> response, String key, ExaminationInfoSaveBody.ExaminationInfoBody field) {
        JsonObject reply = ok(response);
        if (reply != null) {
            // The uploaded url becomes the field's value, and its row switches to
            // perfect_uploaded.
            field.setValue(reply.getAsJsonObject("data").get("url").getAsString());
            mValues.get(field).setText(R.string.perfect_uploaded);
        }
    }

    private void save() {
        // An ended form is never sent, whatever has been filled in.
        if (mEnded) {
            noticeError(getString(R.string.signup_ended));
            return;
        }
        for (Map.Entry<ExaminationInfoSaveBody.ExaminationInfoBody, TextView> e : mValues.entrySet()) {
            // Only typed rows are copied here, trimmed; choice and upload rows already hold their
            // values.
            if (e.getValue() instanceof EditText) {
                e.getKey().setValue(e.getValue().getText().toString().trim());
            }
        }
        // Every field is sent, in form order, including ones left empty.
        mPresenter.getHttpSignupSave(new ExaminationInfoSaveBody(getIntent().getIntExtra(KEY_ID, 0), new ArrayList<>(mValues.keySet())));
    }

    @Override
    public void setHttpSignupSaveData(Response<String> response) {
        if (ok(response) != null) {
            // After a successful save, the event is posted before finish so that other screens can
            // update.
            noticeError(getString(R.string.perfect_saved));
            EventBus.getDefault().post(new PerfectInfoViewContentChangeEvent());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is dropped before super.onDestroy, so late replies do not reach a finished
        // screen.
        mPresenter.dropView();
        super.onDestroy();
    }
}
