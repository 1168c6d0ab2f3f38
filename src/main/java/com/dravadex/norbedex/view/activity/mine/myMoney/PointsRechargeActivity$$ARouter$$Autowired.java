/*
 * When ARouter injects into PointsRechargeActivity, fills its mRatio from the launching intent's
 * double extra "ration". If that extra is absent, the field keeps the value it already had.
 */
package com.dravadex.norbedex.view.activity.mine.myMoney;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PointsRechargeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PointsRechargeActivity substitute = (PointsRechargeActivity)target;
    substitute.mRatio = substitute.getIntent().getDoubleExtra("ration", substitute.mRatio);
  }
}
