/*
 * Dagger picks the inject overload by the static type of its argument and fills the fields of that
 * type and its supertypes, so each screen must call inject with its own class. Singleton scope
 * means NetManager, DaoSession and NetTikuManager are each made once per component. The three plus
 * methods open subcomponents that share them, and DaggerAppComponent implements the whole
 * interface.
 */
package com.norbedex.edu;

import com.dravadex.norbedex.view.activity.component.MainActivityComponent;
import com.dravadex.norbedex.view.activity.home.ShowActivity;
import com.dravadex.norbedex.view.activity.module.MainActivityModule;
import javax.inject.Singleton;
import dagger.Component;



/**
 * The application component: fills the @Inject fields of the screens that ask for it.
 */
@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    // Builds the subcomponent for the main screen and its Home, Course and User children; each
    // call gives a new instance over the same singletons.
    MainActivityComponent plus(MainActivityModule module);

    void inject(ShowActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.SettingActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.ModifyUserInfoActivity activity);

    void inject(com.dravadex.norbedex.view.activity.base.BasicInfoActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.perfectinfo.PerfectInfoOldActivity activity);

    void inject(com.dravadex.norbedex.view.activity.modify.FaceAuthenticationIDActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.LeaningCodeActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.LeaningCodeListActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.VipAreaActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.VipAreaMoreActivity activity);
    // Provision method for code outside injection: returns this component's single NetTikuManager
    // on every call.
    cn.hungbot.mingdegk.edu.net.NetTikuManager getNetTikuManager();

    // The only screen here whose mNetManager slot receives a NetTikuManager rather than a
    // NetManager.
    void inject(com.dravadex.norbedex.view.activity.tkTwo.myexam.YdTk2MyExamActivity activity);
    void inject(com.dravadex.norbedex.view.activity.pay.PayNewActivity activity);

    void inject(com.dravadex.norbedex.view.activity.pay.PayStep1Activity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.MyNewOrderActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.MyOrderActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.OrderDetailActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.myMoney.MyMoneyActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.myMoney.MoneyRechargeActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.myMoney.MyCouponActivity activity);

    void inject(com.dravadex.norbedex.view.activity.login.LoginNewActivity activity);

    void inject(com.dravadex.norbedex.view.activity.login.RegisterSetPwdActivity activity);

    // Like BasicInfoActivity and OrderDetailActivity, this screen receives only a presenter, which
    // holds the NetManager and DaoSession for it.
    void inject(com.dravadex.norbedex.view.activity.login.ForgetPasswrodActivity activity);

    void inject(com.dravadex.norbedex.view.activity.course.MeetMainActivity activity);

    void inject(com.dravadex.norbedex.view.activity.course.MeetMainTimeTeacherActivity activity);

    void inject(com.dravadex.norbedex.view.activity.course.MeetTeacherTimeActivity activity);

    // MyDownloadActivity, SearchBranchSchoolActivity, FaceAuthenticationIDActivity and
    // MyTrainingPlanActivity receive only the DaoSession.
    void inject(com.dravadex.norbedex.view.activity.mine.MyDownloadActivity activity);

    void inject(com.dravadex.norbedex.view.activity.home.CaptureActivity activity);

    void inject(com.dravadex.norbedex.view.activity.home.SearchBranchSchoolActivity activity);

    void inject(com.dravadex.norbedex.view.activity.home.SchoolScanLoginActivity activity);

    void inject(com.dravadex.norbedex.view.activity.course.HomeMode5CourseOrCoursePkActivity activity);

    void inject(com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity activity);

    void inject(com.dravadex.norbedex.view.activity.coursePackage.CoursePackageDetailActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.ContactUsActivity activity);

    // Subcomponent for the course screen; its CourseComponent children are separate from those
    // under MainActivityComponent.
    com.dravadex.norbedex.view.activity.component.CourseActivityComponent plus(com.dravadex.norbedex.view.activity.module.CourseActivityModule module);

    // Subcomponent for the protocol screen, which receives only a NetManager.
    com.dravadex.norbedex.view.activity.component.ProtocolComponent plus(com.dravadex.norbedex.view.activity.module.ProtocolModule module);

    void inject(com.dravadex.norbedex.view.activity.mine.MyCourseActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.MyTimeTableActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.MyTrainingPlanActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.MyQaActivity activity);

    void inject(com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanListActivity activity);

    void inject(com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanSearchActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.FavoriteActivity activity);

    // This screen and the four after it get only a presenter built without arguments, so nothing
    // from AppModule reaches them.
    void inject(com.dravadex.norbedex.view.activity.mine.myHomeWork.MyHomeWorkDetailActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.myHomeWork.MyWorkToExaminationActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.newexamination.ExaminationListActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.newexamination.ExaminationInfoDetailActivity activity);

    void inject(com.dravadex.norbedex.view.activity.mine.newexamination.ExaminationInfoActivity activity);
}
