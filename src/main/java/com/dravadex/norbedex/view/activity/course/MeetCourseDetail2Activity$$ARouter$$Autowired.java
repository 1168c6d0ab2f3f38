/*
 * Fills two fields of MeetCourseDetail2Activity from its launching intent: a long under COURSE_ID
 * goes into classTypeId and an int under COURSE_PKG_ID into coursePkgId. Each field's current
 * value is the default, so a missing extra leaves it unchanged.
 */
package com.dravadex.norbedex.view.activity.course;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MeetCourseDetail2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeetCourseDetail2Activity substitute = (MeetCourseDetail2Activity)target;
    substitute.classTypeId = substitute.getIntent().getLongExtra("COURSE_ID", substitute.classTypeId);
    substitute.coursePkgId = substitute.getIntent().getIntExtra("COURSE_PKG_ID", substitute.coursePkgId);
  }
}
