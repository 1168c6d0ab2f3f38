/*
 * Screen where the user edits a real name and identity number, prefilled from the first locally
 * stored user record. Submitting checks that both fields are non-empty, then sends them with the
 * session token and user id to the "user/modifyUser" endpoint. On a reply whose flag is 0, the
 * local record is updated, a success listener registered on FaceAuthenticationIDManager is
 * notified, and the screen closes. The listener is cleared from that shared manager when the
 * activity is destroyed.
 */
package com.dravadex.norbedex.view.activity.modify;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.FaceAuthenticationIDManager;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.basemodule.util.StringUtils;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;

import javax.inject.Inject;

public class FaceAuthenticationIDActivity extends BaseActivity {

    @BindView(com.necer.R.id.title)
    TextView title;
    @BindView(R.id.toolbarLeft)
    Button toolbarLeft;
    @BindView(R.id.yd_activity_authentication_name_et)
    EditText nameET;
    @BindView(R.id.yd_activity_authentication_id_et)
    EditText idET;
    @BindView(R.id.yd_activity_authentication_btn)
    Button authenticationBtn;

    /**
     * Set by the inject call in createComponent; onCreate reads it immediately, so injection must
     * have run by then.
     */
    @Inject
    DaoSession mDaoSession;

    static String YDHXSTRING = "Example Learning Group";
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_id);
        butterKnifeUnBinder = ButterKnife.bind(this);
        title.setText("完善信息");
        Drawable on = CommonUtil.getDrawable(R.mipmap.fanhui);
        Drawable drawable = DrawableUtils.tintDrawable(on, ColorStateList.valueOf(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color)));
        // setCompoundDrawables draws nothing for a drawable without bounds, so the tinted icon is
        // sized to its own minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(drawable, null, null, null);
        // Caps input at 15 characters for the name and 18 for the identity number.
        nameET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        idET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        // Assumes at least one stored user row; on an empty table get(0) throws
        // IndexOutOfBoundsException.
        nameET.setText(mDaoSession.getUserInfoDao().loadAll().get(0).getName());
        idET.setText(mDaoSession.getUserInfoDao().loadAll().get(0).getIdentityId());


    }

    @OnClick(R.id.toolbarLeft) public void clickBack() {
        finish();
    }


    @OnClick(R.id.yd_activity_authentication_btn) public void commit() {
        if (checkData()){
            modifyName(StringUtils.getEditTextText(nameET), StringUtils.getEditTextText(idET));
        }
    }

    private boolean checkData() {
        // Only emptiness is checked; whitespace-only input passes and is sent to the server as
        // typed.
        if(TextUtils.isEmpty(nameET.getText().toString())){
            YDToastUtil.show("请填写真实名称");
            return false;
        }
        if(TextUtils.isEmpty(idET.getText().toString())){
            YDToastUtil.show("请填写生份证号码");
            return false;
        }
        return true;
    }

    private void modifyName(final String name,final String et_idno) {

        JsonObject basic = BasicBean.newInstance(this);
        basic.addProperty("token", Setting.getInstance().getToken());
        // Long.valueOf throws NumberFormatException when the stored user id is not numeric.
        basic.addProperty("userId", Long.valueOf(Setting.getInstance().getUserId()));
        basic.addProperty("name", name);
        basic.addProperty("identityId", et_idno);
        basic.addProperty("identityTypeCode", "ID_IDCARD");
        NetManager.getApiData( "user/modifyUser", basic,CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {

            @Override protected void onHandleSuccess(Response<String> response) {

                JsonObject jsonObject = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {
                });
                // The reply's "flag" decides the outcome: 0 is success, and any other value shows
                // the server's "msg".
                int code = jsonObject.get("flag").getAsInt();
                if (code == 0) {
                    mDaoSession.getUserInfoDao().loadAll().get(0).setName(name);
                    mDaoSession.getUserInfoDao().loadAll().get(0).setIdentityId(et_idno);
                    mDaoSession.getUserInfoDao().loadAll().get(0).setIdentityTypeCode("ID_IDCARD");
                    // Persists the first stored row; the setters above and this update each call
                    // loadAll() again for the row they use.
                    mDaoSession.getUserInfoDao().update(mDaoSession.getUserInfoDao().loadAll().get(0));

                    {
                        FaceAuthenticationIDManager.FaceAuthenticationIDSuccessListener faceAuthenticationNameAndIdSuccessListener = FaceAuthenticationIDManager.Companion.getInstance().getListener();
                        // The listener is optional, so it is checked before the success callback
                        // is fired.
                        if(CheckUtil.isNotEmpty(faceAuthenticationNameAndIdSuccessListener)){
                            faceAuthenticationNameAndIdSuccessListener.onFaceAuthenticationIDSuccess();
                        }
                    }

                    finish();
                    noticeError("修改成功");
                } else {
                    noticeError(jsonObject.get("msg").getAsString());
                }
            }
        });
    }
    @Override protected void onDestroy() {
        // Clears the listener held by the shared manager so it does not keep referring to this
        // screen after it is gone.
        FaceAuthenticationIDManager.Companion.getInstance().setListener(null);
        super.onDestroy();
    }


    @Override protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

}
