/*
 * Shows the student's basic info and lets each row be changed in its own dialog, each save sending
 * one row's value through the injected presenter. onCreate wires each row's click and then
 * requests both the info and the ID-type list. Those two answers may arrive in either order, so
 * setHttpBasicData and getCardTypeDialogData both end in showCardType, which can only show the ID
 * type's name once both have arrived. The loaded info is kept as a raw JsonObject in mInfo and
 * read through text(), which also pre-fills the edit dialogs. A successful save posts a change
 * event and reloads the info, so every row is refilled from the server's answer rather than from
 * the dialog.
 */
package com.dravadex.norbedex.view.activity.base;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.component.BasicInfoContract;
import com.dravadex.norbedex.view.activity.mine.perfectinfo.LocalRegionSelectDialog;
import com.dravadex.norbedex.view.activity.presenter.BasicInfoPresenter;
import com.dravadex.norbedex.view.bean.CardTypeBean;
import com.dravadex.norbedex.view.widget.UserInfoView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.view.event.PerfectInfoViewContentChangeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.R;

/**
 * The basic info a school keeps of its student: name, kind and number of ID, gender, education,
 * region (picked from the bundled list) and address. Each row saves on its own.
 */
public class BasicInfoActivity extends BaseActivity implements BasicInfoContract.View {
    /**
     * Labels for the gender dialog. The picked position plus one is saved as sex, and
     * setHttpBasicData maps "1" and "2" back to these two entries.
     */
    static final String[] GENDERS = {"男", "女"};

    /**
     * Filled in createComponent through the app component. onCreate attaches it to this view with
     * takeView, and onDestroy releases it with dropView.
     */
    @Inject
    BasicInfoPresenter mPresenter;

    UserInfoView basicName;
    UserInfoView basicCardTypeLayout;
    UserInfoView basicCardNumber;
    UserInfoView basicGender;
    UserInfoView basicRecord;
    UserInfoView basicInfoArea;
    UserInfoView basicInfoAreaDetail;
    TextView mTitle;
    Button mBack;

    /**
     * The last loaded info. It starts empty, so text() returns "" for every key until
     * setHttpBasicData replaces it.
     */
    private JsonObject mInfo = new JsonObject();
    /**
     * ID types from the server, in the order the picker lists them. chooseCardType does nothing
     * while this is empty.
     */
    private List<CardTypeBean.DataBean> mCardTypes = new ArrayList<>();

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info);
        butterKnifeUnBinder = ButterKnife.bind(this);
        mTitle.setText(R.string.modify_basic_info);
        mBack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fanhui, 0, 0, 0);
        // Attaches this view before the two requests at the end of onCreate, whose answers come
        // back through the View methods.
        mPresenter.takeView(this);
        // Input caps: 15 characters for the name and 18 for the ID number.
        basicName.setOnClickListener(v -> edit(R.string.modify_name, "name", 15));
        basicCardNumber.setOnClickListener(v -> edit(R.string.modify_card_number, "identityId", 18));
        basicCardTypeLayout.setOnClickListener(v -> chooseCardType());
        // Picking the first entry saves sex as "1" and the second as "2" (which + 1).
        basicGender.setOnClickListener(v -> new AlertDialog.Builder(this).setTitle(R.string.basic_gender)
                .setItems(GENDERS, (d, which) -> mPresenter.getHttpBasicSave("sex", String.valueOf(which + 1))).show());
        // No dialog opens yet: this first fetches the education levels, and setHttpEducationData
        // shows the picker.
        basicRecord.setOnClickListener(v -> mPresenter.getHttpEducationData());
        // The picked region is saved as String.valueOf(data) under "zone". setHttpBasicData later
        // shows it with its underscores turned into spaces.
        basicInfoArea.setOnClickListener(v -> new LocalRegionSelectDialog(this).show(data -> {
            JsonObject zone = new JsonObject();
            zone.addProperty("zone", String.valueOf(data));
            mPresenter.getHttpBasicPccSave(zone);
        }));
        basicInfoAreaDetail.setOnClickListener(v -> editAddress());
        // Both requests run at once, and either answer may come first.
        mPresenter.getHttpBasicData();
        mPresenter.httpCardTypeDialogData();
    }

    void back() {
        finish();
    }

    /**
     * Gives "" when the key is absent or holds JSON null, so rows and dialogs show nothing rather
     * than "null".
     */
    private String text(String key) {
        return mInfo.has(key) && !mInfo.get(key).isJsonNull() ? mInfo.get(key).getAsString() : "";
    }

    /**
     * Opens a text dialog pre-filled with the field's current value. OK saves the trimmed text
     * under that field's key, and Cancel only closes the dialog.
     */
    private void edit(int title, String field, int maxLength) {
        EditText input = input(text(field), maxLength);
        new AlertDialog.Builder(this).setTitle(title).setView(input)
                .setNegativeButton(R.string.setting_cancel, null)
                .setPositiveButton(R.string.setting_ok, (d, w) -> mPresenter.getHttpBasicSave(field, input.getText().toString().trim()))
                .show();
    }

    /**
     * The address goes through the region-save call with only its middle argument set, and is
     * capped at 60 characters.
     */
    private void editAddress() {
        EditText input = input(text("address"), 60);
        new AlertDialog.Builder(this).setTitle(R.string.basic_address).setView(input)
                .setNegativeButton(R.string.setting_cancel, null)
                .setPositiveButton(R.string.setting_ok, (d, w) -> mPresenter.getHttpBasicPccSave(null, input.getText().toString().trim(), null))
                .show();
    }

    private EditText input(String value, int maxLength) {
        EditText input = new EditText(this);
        input.setText(value);
        // The length filter cuts off typed or pasted text at maxLength.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return input;
    }

    private void chooseCardType() {
        // Returns silently until the ID types have loaded.
        if (CheckUtil.isEmpty(mCardTypes)) {
            return;
        }
        String[] names = new String[mCardTypes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mCardTypes.get(i).getName();
        }
        // The picked index maps back into mCardTypes, and that type's code, not its name, is saved
        // as identityTypeCode.
        new AlertDialog.Builder(this).setTitle(R.string.modify_card_type)
                .setItems(names, (d, which) -> mPresenter.getHttpBasicSave("identityTypeCode", mCardTypes.get(which).getCode()))
                .show();
    }

    @Override
    public void setHttpBasicData(Response<String> response) {
        YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
        });
        // A parse failure, a failure flag or missing data keeps the old info and rows. A null
        // result means the body could not be parsed and is shown as a network error.
        if (result == null || !result.isSuccess() || result.getData() == null) {
            noticeError(result == null ? getString(R.string.network_error) : result.getMsg());
            return;
        }
        // Replaced whole, so later dialogs pre-fill from the fresh values.
        mInfo = result.getData();
        basicName.setContent(text("name"));
        basicCardNumber.setContent(text("identityId"));
        String sex = text("sex");
        // Any sex value other than "1" or "2" leaves the row empty.
        basicGender.setContent("1".equals(sex) ? GENDERS[0] : "2".equals(sex) ? GENDERS[1] : "");
        basicRecord.setContent(text("education"));
        // For example, a zone of "A_B_C" shows as "A B C".
        basicInfoArea.setContent(text("zone").replace("_", " "));
        basicInfoAreaDetail.setContent(text("address"));
        showCardType();
    }

    /**
     * Shows the name of the type whose code equals the saved identityTypeCode. While either side
     * has not loaded, nothing matches and the row keeps its old content.
     */
    private void showCardType() {
        String code = text("identityTypeCode");
        for (CardTypeBean.DataBean type : mCardTypes) {
            if (type.getCode().equals(code)) {
                basicCardTypeLayout.setContent(type.getName());
            }
        }
    }

    @Override
    public void setHttpEducationData(Response<String> response) {
        YunduoApiResult<JsonArray> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonArray>>() {
        });
        // A failed education request ends silently, with no dialog and no message.
        if (result == null || !result.isSuccess() || result.getData() == null) {
            return;
        }
        // Each array element is read as a string, and the picked label itself is what is saved as
        // education.
        String[] levels = new String[result.getData().size()];
        for (int i = 0; i < levels.length; i++) {
            levels[i] = result.getData().get(i).getAsString();
        }
        new AlertDialog.Builder(this).setTitle(R.string.basic_education)
                .setItems(levels, (d, which) -> mPresenter.getHttpBasicSave("education", levels[which])).show();
    }

    /** A saved change reloads the info and tells the profile screens. */
    @Override
    public void setHttpBasicSave(Response<String> response) {
        YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
        });
        // Success depends on the flag alone; the returned data is not read.
        if (result != null && result.isSuccess()) {
            // noticeError also carries the success message here.
            noticeError(getString(R.string.basic_saved));
            EventBus.getDefault().post(new PerfectInfoViewContentChangeEvent());
            // The reload makes every row show what the server now holds.
            mPresenter.getHttpBasicData();
        } else {
            noticeError(result == null ? getString(R.string.network_error) : result.getMsg());
        }
    }

    @Override
    public void getCardTypeDialogData(CardTypeBean cardTypeBean) {
        // Null data becomes an empty list, so chooseCardType and showCardType can iterate over it
        // without a null check.
        mCardTypes = cardTypeBean.getData() == null ? new ArrayList<>() : cardTypeBean.getData();
        showCardType();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter's hold on this view before the activity is torn down.
        mPresenter.dropView();
        super.onDestroy();
    }
}
