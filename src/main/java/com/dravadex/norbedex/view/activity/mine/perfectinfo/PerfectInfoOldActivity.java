/*
 * Builds the completion form from the server's field list and saves it back. load fetches the
 * fields, and getPerfectInfoData rebuilds one row per field in ll_layout, recording each value
 * view in mValueViews under the field's key. Edits, region picks and uploads write straight into
 * the FieldBean objects in mFields and then call checkCommit, so after each change the button's
 * enabled state follows isComplete. A picked picture is uploaded through the presenter, which
 * answers in setHttpUpFileData. save sends every field's value and, on success, posts
 * PerfectInfoViewContentChangeEvent and closes the screen.
 */
package com.dravadex.norbedex.view.activity.mine.perfectinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseTakePhotoActivity;
import com.dravadex.norbedex.view.activity.component.PerfectInfoContract;
import com.dravadex.norbedex.view.activity.presenter.PerfectInfoPresenter;
import com.dravadex.norbedex.view.bean.InfoUpLoadFileBean;
import com.dravadex.norbedex.view.bean.PerfectInfoBean;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.view.event.PerfectInfoViewContentChangeEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * The form the school asks its students to complete (user/getPerfectInfo): a row per field, typed
 * in, picked from the region list, or a picture uploaded. The button is enabled once every
 * required field has a value; it saves the form (user/savePerfectInfo).
 */
public class PerfectInfoOldActivity extends BaseTakePhotoActivity implements PerfectInfoContract.View {
    @Inject
    PerfectInfoPresenter mPresenter;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    TextView mTitle;
    Button mBack;
    LinearLayout ll_layout;
    TextView perfectInfoTitleName;
    Button commit;

    private List<PerfectInfoBean.FieldBean> mFields;
    /**
     * Value view of each field, keyed by the field's key. Region picks and uploads look up here
     * the view they must update.
     */
    private final Map<String, TextView> mValueViews = new HashMap<>();
    /** The image field a picked picture goes to. */
    private String mPickingField;

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_info_old;
    }

    @Override
    protected void createComponent() {
        // The base photo activity's own setup runs first, then this screen's injection.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText(R.string.perfect_title);
        mBack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fanhui, 0, 0, 0);
        mPresenter.takeView(this);
        // Disabled until the fields arrive. getPerfectInfoData ends with checkCommit, which
        // enables the button once the form is complete.
        commit.setEnabled(false);
        commit.setOnClickListener(v -> save());
        load();
    }

    void back() {
        finish();
    }

    private JsonObject params() {
        // Common request fields plus the login token and user id, built afresh for each request.
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        return params;
    }

    private void load() {
        NetManager.getApiData("user/getPerfectInfo", params()).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                // The anonymous TypeToken subclass keeps the generic type
                // YunduoApiResult<PerfectInfoBean>, so the data is parsed as PerfectInfoBean
                // rather than as a bare map.
                YunduoApiResult<PerfectInfoBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<PerfectInfoBean>>() {
                });
                if (result != null && result.isSuccess() && result.getData() != null) {
                    getPerfectInfoData(result.getData());
                } else {
                    // A body that does not parse shows the generic network message. A failed
                    // result shows the server's message.
                    noticeError(result == null ? getString(R.string.network_error) : result.getMsg());
                }
            }
        });
    }

    @Override
    public void getPerfectInfoData(PerfectInfoBean perfectInfoBean) {
        perfectInfoTitleName.setText(perfectInfoBean.getTitle());
        mFields = perfectInfoBean.getFields();
        // Clears the old rows and views first, so calling this again rebuilds the form rather than
        // appending to it.
        ll_layout.removeAllViews();
        mValueViews.clear();
        // With no field list, no rows are shown and isComplete returns false, so the button stays
        // disabled.
        if (mFields != null) {
            for (PerfectInfoBean.FieldBean field : mFields) {
                ll_layout.addView(row(field));
            }
        }
        checkCommit();
    }

    private View row(PerfectInfoBean.FieldBean field) {
        LinearLayout row = (LinearLayout) getLayoutInflater().inflate(R.layout.item_perfect_info_field, ll_layout, false);
        TextView label = row.findViewById(R.id.perfect_field_name);
        // Required fields get a leading asterisk, so a required field named Name is labelled
        // *Name.
        label.setText(field.isRequired() ? "*" + field.getName() : field.getName());
        TextView value;
        if (PerfectInfoBean.TYPE_TEXT.equals(field.getType())) {
            EditText edit = new EditText(this);
            edit.setText(field.getValue());
            edit.setHint(getString(R.string.perfect_input, field.getName()));
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The trimmed text is stored straight into the field bean that save later
                    // reads, so spaces around the text are not sent.
                    field.setValue(s.toString().trim());
                    checkCommit();
                }
            });
            value = edit;
        } else {
            value = new TextView(this);
            boolean image = PerfectInfoBean.TYPE_IMAGE.equals(field.getType());
            if (CheckUtil.isNotEmpty(field.getValue())) {
                // Image fields show only whether a picture exists. Other values show underscores
                // as spaces: A_B_C is displayed as A B C while the field keeps A_B_C.
                value.setText(image ? getString(R.string.perfect_uploaded) : field.getValue().replace("_", " "));
            } else {
                value.setText(image ? R.string.perfect_upload : R.string.perfect_choose);
            }
            value.setOnClickListener(v -> {
                if (image) {
                    // Remembers which field asked, so onPhoneSuccess can tag the upload with it.
                    mPickingField = field.getField();
                    intoPhoto();
                } else {
                    new LocalRegionSelectDialog(this).show(data -> {
                        // The dialog's choice is stored in its String.valueOf form and shown with
                        // underscores turned into spaces, as on first load.
                        field.setValue(String.valueOf(data));
                        mValueViews.get(field.getField()).setText(String.valueOf(data).replace("_", " "));
                        checkCommit();
                    });
                }
            });
        }
        value.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        row.addView(value, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // If two fields share a key, the later field's view replaces the earlier one in the map.
        mValueViews.put(field.getField(), value);
        return row;
    }

    /** Every required field has a value. */
    boolean isComplete() {
        // No field list means not complete. An empty list, by contrast, counts as complete.
        if (mFields == null) {
            return false;
        }
        for (PerfectInfoBean.FieldBean field : mFields) {
            if (field.isRequired() && CheckUtil.isEmpty(field.getValue())) {
                return false;
            }
        }
        return true;
    }

    private void checkCommit() {
        commit.setEnabled(isComplete());
    }

    @Override
    public void onPhoneSuccess(File file) {
        // A photo taken before any image field was tapped is not uploaded.
        if (mPickingField != null) {
            mPresenter.getHttpUpFile(file, mPickingField);
        }
    }

    @Override
    public void setHttpUpFileData(String title, InfoUpLoadFileBean infoUpLoadFileBean) {
        if (mFields == null) {
            return;
        }
        // Every field with the matching key gets the uploaded file's URL as its value, and the row
        // then shows the uploaded text.
        for (PerfectInfoBean.FieldBean field : mFields) {
            if (field.getField().equals(title)) {
                field.setValue(infoUpLoadFileBean.getUrl());
                mValueViews.get(title).setText(R.string.perfect_uploaded);
            }
        }
        // Runs even when no field matched, which leaves the button as it was.
        checkCommit();
    }

    private void save() {
        // Returns without a request while any required field is empty.
        if (!isComplete()) {
            return;
        }
        JsonObject values = new JsonObject();
        for (PerfectInfoBean.FieldBean field : mFields) {
            // Every field is sent under its key, with a null value sent as an empty string, so the
            // values object has one entry per distinct key.
            values.addProperty(field.getField(), field.getValue() == null ? "" : field.getValue());
        }
        JsonObject params = params();
        params.add("values", values);
        NetManager.postApiDataNoCache("user/savePerfectInfo", params).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                setHttpSaveData(response);
            }
        });
    }

    @Override
    public void setHttpSaveData(Response<String> response) {
        YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
        });
        if (result != null && result.isSuccess()) {
            // noticeError is used here to show the success message as well.
            noticeError(getString(R.string.perfect_saved));
            // ExaminationListActivity subscribes to this event and reloads its list from page 1.
            EventBus.getDefault().post(new PerfectInfoViewContentChangeEvent());
            finish();
        } else {
            noticeError(result == null ? getString(R.string.network_error) : result.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches from the presenter before the base activity is torn down.
        mPresenter.dropView();
        super.onDestroy();
    }
}
