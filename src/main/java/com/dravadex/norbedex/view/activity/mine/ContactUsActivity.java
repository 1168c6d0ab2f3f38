/*
 * Shows a school's contact channels as rows in a vertical list. The channels come from a JSON
 * extra on the launching intent when one is present; otherwise the injected presenter is asked to
 * fetch them. Both paths end in show, which rebuilds the list through addRow with one row per
 * non-empty channel. The presenter is attached in onCreate before any request and detached in
 * onDestroy, and its replies arrive through setHttpContactInfoData and setHttpUpContactInfoData.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.response.YunduoApiListResult;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.component.ContactInfoContract;
import com.dravadex.norbedex.view.activity.presenter.MeetDetail2Presenter;
import com.dravadex.norbedex.view.bean.ContactUsBean;
import com.dravadex.norbedex.view.bean.ContactUsItemBean;

import javax.inject.Inject;

/**
 * 联系客服: the school's phone, QQ, WeChat and Weibo. The channels come with the screen
 * (KEY_PARAME_BUNDLE_CONTACTUSBEAN, as JSON) or are loaded. A phone tapped is dialled; another
 * channel is copied.
 */
public class ContactUsActivity extends BaseActivity implements ContactInfoContract.View {
    static String YDHXSTRING = "示例公司";
    public static final String PATH = "/yd/ContactUsActivity";
    /**
     * Intent extra key whose value is a ContactUsBean serialized as JSON.
     */
    public static final String KEY_CONTACT = "KEY_PARAME_BUNDLE_CONTACTUSBEAN";

    @Inject
    NetManager mNetManager;
    @Inject
    ContactInfoContract.Presenter mPresenter;

    private LinearLayout mList;

    /**
     * Fills mPresenter and mNetManager from the application component; onCreate dereferences
     * mPresenter, so this must have run first.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        mList = findViewById(R.id.contact_list);
        findViewById(R.id.contact_back).setOnClickListener(v -> finish());
        // The view is attached before the fetch below so the presenter has a view to deliver its
        // result to.
        mPresenter.takeView(this);
        String given = getIntent().getStringExtra(KEY_CONTACT);
        // An absent or empty extra skips parsing, and a parse that yields null also falls through
        // to the network request.
        ContactUsBean bean = CheckUtil.isEmpty(given) ? null : JsonUtil.json2Bean(given, ContactUsBean.class);
        if (bean != null) {
            show(bean);
        } else {
            mPresenter.getHttpContactInfoData();
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.dropView();
        super.onDestroy();
    }

    /**
     * Clears the old rows first, so a second call after a reload replaces the list instead of
     * appending to it. A null bean gets a single placeholder row, and the phone is the only
     * channel that dials.
     */
    private void show(ContactUsBean bean) {
        mList.removeAllViews();
        if (bean == null) {
            TextView none = new TextView(this);
            none.setText(R.string.contact_none);
            mList.addView(none);
            return;
        }
        addRow("电话", bean.getPhone(), true);
        addRow("QQ", bean.getQQ(), false);
        addRow("微信", bean.getWX(), false);
        addRow("微博", bean.getWeiBo(), false);
    }

    /**
     * Empty values add no row, so a bean with only a phone gives one row. dial picks the tap
     * action: the dialler opens with a tel: URI (value 123 gives tel:123) without placing the
     * call; otherwise the value is copied under the label name and a toast confirms it.
     */
    private void addRow(String name, String value, boolean dial) {
        if (CheckUtil.isEmpty(value)) {
            return;
        }
        TextView row = new TextView(this);
        row.setText(name + "：" + value);
        row.setPadding(40, 36, 40, 36);
        row.setOnClickListener(v -> {
            if (dial) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + value)));
            } else {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(name, value));
                noticeError("已复制" + name);
            }
        });
        mList.addView(row);
    }

    @Override
    public void setHttpContactInfoData(Response<String> response) {
        YunduoApiListResult<ContactUsItemBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<ContactUsItemBean>>() {
        });
        if (result.isSuccess()) {
            show(MeetDetail2Presenter.toContactUs(result.getData()));
        } else {
            noticeError(result.getMsg());
        }
    }

    @Override
    public void setHttpUpContactInfoData(Response<String> response) {
        YunduoApiResult<Object> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<Object>>() {
        });
        noticeError(result.isSuccess() ? "修改成功" : result.getMsg());
        // A successful update reloads the channels so the list shows what was saved.
        if (result.isSuccess()) {
            mPresenter.getHttpContactInfoData();
        }
    }
}
