/*
 * Lets a user type a learning code and redeem it. The enter button is enabled only while the field
 * has text. A throttled tap posts the code together with the stored token and user id, and the
 * reply decides the next screen. A successful reply is parsed three times: first for its success
 * flag, then for the type inside its data object, then as a course bean or a course-package bean.
 * If that bean's flag is 0, its data goes to LeaningCodeListActivity as a Serializable extra along
 * with the type, and this screen finishes. Failure messages appear in a single centered toast that
 * replaces the previous one.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.CodeCourseBean;
import com.norbedex.edu.net.response.bean.CodeCoursePkgBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LeaningCodeActivity extends BaseActivity {
    static String YDHXSTRING = "示例教育机构";

    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;


    @BindView(com.necer.R.id.title)
    TextView mTitle;
    @BindView(R.id.back_btn)
    Button mBackBtn;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.tv_dash)
    TextView tvDash;
    @BindView(R.id.code_enter_btn)
    Button enter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lean_code);

        ButterKnife.bind(this);
        ((YunApplation) getApplication()).getAppComponent().inject(this);

        init();
    }

    /**
     * Styles the back arrow and the title, and starts the enter button disabled and faded. Then
     * wires the text watcher, the throttled click stream and the back button.
     */
    private void init() {

        Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        ColorStateList color = ColorStateList.valueOf(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color));
        drawable = DrawableUtils.tintDrawable(drawable, color);
        // Compound drawables are drawn using bounds already set on them, so the tinted arrow is
        // given its own minimum size here.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBackBtn.setCompoundDrawables(drawable, null, null, null);
        mTitle.setText(getResources().getString(R.string.learning_code_exchange));

        CommonUtil.setGradientDrawable(enter, R.color.blue_t40);
        enter.setEnabled(false);

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any character counts, including spaces. Typing one space enables the button;
                // clearing the field disables it again and restores the faded color.
                int len = editable.length();

                if (len > 0) {
                    enter.setEnabled(true);
                    CommonUtil.setGradientDrawable(enter, com.yunduo.video.R.color.blue);
                } else {
                    enter.setEnabled(false);
                    CommonUtil.setGradientDrawable(enter, R.color.blue_t40);
                }


            }
        });

        // Taps that arrive within 500 ms of the last accepted tap are dropped. For example, taps
        // at 0, 300 and 600 ms send requests only at 0 and 600 ms.
        RxView.clicks(enter)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object view) throws Exception {
                        doRequest(codeEdit.getText().toString());
                    }
                });

        // Both branches go back; the keyboard is hidden first only when it is showing.
        mBackBtn.setOnClickListener(v -> {
            if (KeyboardUtils.isSoftInputVisible(LeaningCodeActivity.this)) {
                hideKeyboard();
                onBackPressed();
            } else {
                onBackPressed();
            }
        });
    }

    /**
     * Sends the text exactly as typed, without trimming, alongside the base fields from BasicBean
     * and the session token and user id from Setting.
     */
    private void doRequest(String code) {
        JsonObject jsonObject = BasicBean.newInstance(LeaningCodeActivity.this);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Long.valueOf(Setting.getInstance().getUserId()));
        jsonObject.addProperty("code", code);

        NetManager.getApiDataFirstNet("studyCard/checkStudyCodeReList", jsonObject)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> responseBody) {
                        // The first parse reads only the success flag and message. When the flag
                        // fails, that message goes straight to noticeError.
                        YunduoApiResult yunduoApiResult = JsonUtil.json2Bean(responseBody.body(), new TypeToken<YunduoApiResult>() {
                        });
                        if (yunduoApiResult.isSuccess()) {
                            YunduoApiResult<JsonObject> yunduoApiResult1 = JsonUtil.json2Bean(responseBody.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
                            });
                            JsonObject jsonObject = (JsonObject) yunduoApiResult1.getData();

                            // If the data object has no type key, the handler ends with no
                            // navigation and no message.
                            if (jsonObject.has("type")) {
                                int type = jsonObject.get("type").getAsInt();
                                //type为0按课程解析，否则按课程包解析
                                if (type == 0) {
                                    // The whole body is parsed again into the typed bean. Its flag
                                    // must be 0 for the data to be used; otherwise the bean's own
                                    // message is shown.
                                    CodeCourseBean bean = JsonUtil.json2Bean(responseBody.body(), CodeCourseBean.class);
                                    if (bean.getFlag() == 0) {
                                        doSetCourseData(bean.getData(), type);
                                    } else {
                                        noticeError(bean.getMsg());
                                    }
                                } else {
                                    CodeCoursePkgBean bean = JsonUtil.json2Bean(responseBody.body(), CodeCoursePkgBean.class);
                                    if (bean.getFlag() == 0) {
                                        doSetPkgData(bean.getData(), type);
                                    } else {
                                        noticeError(bean.getMsg());
                                    }
                                }
                            }
                        } else {
                            noticeError(yunduoApiResult.getMsg());
                        }
                    }

                });
    }

    /**
     * Course and package results differ only in bean type. Both send the same type value, so the
     * list screen can cast the data extra back to the matching class. Finishing here removes the
     * code screen from the back stack.
     */
    private void doSetCourseData(CodeCourseBean.DataBean dataBean, int type) {
        Intent intent = new Intent(this, LeaningCodeListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", dataBean);
        startActivity(intent);
        finish();
    }

    private void doSetPkgData(CodeCoursePkgBean.DataBean dataBean, int type) {
        Intent intent = new Intent(this, LeaningCodeListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", dataBean);
        startActivity(intent);
        finish();
    }

    /**
     * Holds the last toast shown, so the next message can cancel it instead of queueing behind it.
     */
    private Toast toast = null;

    @Override
    public void noticeError(String erroeMessage) {
        showMessage(LeaningCodeActivity.this, erroeMessage, Toast.LENGTH_LONG);
    }

    /**
     * Cancelling first means a rapid series of errors shows only the newest text, centered on
     * screen.
     */
    public void showMessage(Context context, String msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);// 让toast居中显示
        toast.show();
    }
}
