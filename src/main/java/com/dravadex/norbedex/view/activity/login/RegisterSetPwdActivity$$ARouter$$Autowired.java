/*
 * Copies launch extras from the activity's Intent into its fields. Each string field keeps its
 * current value when the Intent has no extras bundle or lacks the key. The config bean is read as
 * a Serializable extra and cast, so it is set to null when that extra is missing.
 * RegisterSetPwdActivity.initView calls inject before reading these fields.
 */
package com.dravadex.norbedex.view.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norbedex.edu.net.response.bean.RegisterConfigBean;

public class RegisterSetPwdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterSetPwdActivity substitute = (RegisterSetPwdActivity)target;
    // Example: extras holding only "mobile" leave mCode at its prior value, which is null for an
    // unset field, and set mMobile.
    substitute.mCode = substitute.getIntent().getExtras() == null ? substitute.mCode : substitute.getIntent().getExtras().getString("code", substitute.mCode);
    substitute.mMobile = substitute.getIntent().getExtras() == null ? substitute.mMobile : substitute.getIntent().getExtras().getString("mobile", substitute.mMobile);
    substitute.mUserName = substitute.getIntent().getExtras() == null ? substitute.mUserName : substitute.getIntent().getExtras().getString("userName", substitute.mUserName);
    substitute.remakeWX = substitute.getIntent().getExtras() == null ? substitute.remakeWX : substitute.getIntent().getExtras().getString("remakeWX", substitute.remakeWX);
    substitute.mConfigBean = (RegisterConfigBean)substitute.getIntent().getSerializableExtra("RegisterConfigBean");
  }
}
