/*
 * Copies launch values from the target LoginNewActivity's intent into its fields: next-page path,
 * login type, hand flag and register config. Each field keeps its current value when its extra is
 * missing, except mConfigBean, which becomes null.
 */
package com.dravadex.norbedex.view.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norbedex.edu.net.response.bean.RegisterConfigBean;

public class LoginNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginNewActivity substitute = (LoginNewActivity)target;
    // Reading through getExtras needs a null check, because an intent with no extras has no
    // Bundle.
    substitute.nextPagePath = substitute.getIntent().getExtras() == null ? substitute.nextPagePath : substitute.getIntent().getExtras().getString("KEY_ROUTER_BUNDLE_NEWPAGEPATH", substitute.nextPagePath);
    substitute.mType = substitute.getIntent().getIntExtra("login_type", substitute.mType);
    substitute.isHand = substitute.getIntent().getBooleanExtra("isHand", substitute.isHand);
    substitute.mConfigBean = (RegisterConfigBean)substitute.getIntent().getSerializableExtra("RegisterConfigBean");
  }
}
