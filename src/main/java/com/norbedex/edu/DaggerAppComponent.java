/*
 * Builder.build hands an AppModule to the private constructor, and initialize wraps the module's
 * two instance @Provides methods into providers that call them once, on first use. The
 * NetTikuManager provider is a field initializer bound to a static method, so it is ready before
 * initialize runs and ignores which module was passed. Each inject method pushes values into the
 * screen in a fixed order. The inner *Impl classes for subcomponents are non-static, so they read
 * the outer providers and share the same singletons.
 */
package com.norbedex.edu;

import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.component.MainActivityComponent;
import com.dravadex.norbedex.view.activity.home.MainActivity;
import com.dravadex.norbedex.view.activity.home.MainActivity_MembersInjector;
import com.dravadex.norbedex.view.activity.home.ShowActivity;
import com.dravadex.norbedex.view.activity.home.ShowActivity_MembersInjector;
import com.dravadex.norbedex.view.activity.module.MainActivityModule;
import com.dravadex.norbedex.view.activity.presenter.ShowPresenter;
import com.dravadex.norbedex.view.fragment.component.CourseComponent;
import com.dravadex.norbedex.view.fragment.component.HomeComponent;
import com.dravadex.norbedex.view.fragment.component.UserComponent;
import com.dravadex.norbedex.view.fragment.module.CourseModule;
import com.dravadex.norbedex.view.fragment.module.HomeModule;
import com.dravadex.norbedex.view.fragment.module.UserModule;
import javax.inject.Provider;
import cn.hungbot.mingdegk.edu.net.NetManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;



/**
 * What Dagger's processor would generate for AppComponent (no processor runs in this build):
 * singletons through DoubleCheck, presenters built fresh for each injection, and each screen
 * filled through its *_MembersInjector.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Null until initialize runs in the constructor. After that, the first get() calls
     * AppModule.provideNetManager and every later get() returns that same NetManager, across all
     * screens and subcomponents.
     */
    private Provider<NetManager> provideNetManagerProvider;

    /**
     * Same one-instance rule for the DaoSession, which the module takes from the application's
     * getMDaoSession.
     */
    private Provider<DaoSession> provideDaoSessionProvider;

    /**
     * Only Builder.build calls this, and build has replaced a missing module beforehand, so the
     * module is never null here.
     */
    private DaggerAppComponent(AppModule appModuleParam) {
        initialize(appModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final AppModule appModuleParam) {
        this.provideNetManagerProvider = DoubleCheck.provider(appModuleParam::provideNetManager);
        this.provideDaoSessionProvider = DoubleCheck.provider(appModuleParam::provideDaoSession);
    }

    /**
     * Built new on each call, so two screens never share a ShowPresenter, though both presenters
     * hold the one NetManager and DaoSession.
     */
    private ShowPresenter getShowPresenter() {
        return new ShowPresenter(provideNetManagerProvider.get(), provideDaoSessionProvider.get());
    }

    @Override
    public MainActivityComponent plus(MainActivityModule module) {
        // Preconditions.checkNotNull throws NullPointerException on a null module; each call
        // returns a new subcomponent.
        return new MainActivityComponentImpl(Preconditions.checkNotNull(module));
    }

    @Override
    public void inject(ShowActivity activity) {
        // The presenter is built after the two fields are set and is given the same NetManager and
        // DaoSession instances as those fields.
        ShowActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
        ShowActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        ShowActivity_MembersInjector.injectMPresenter(activity, getShowPresenter());
    }

    /**
     * Collects an optional AppModule. Calling build more than once makes separate components, each
     * with its own singletons.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // A null module fails here at once rather than later in build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            // Without a module, build falls back to AppModule(), which takes its application from
            // YunApplation.getYunApplation().
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            return new DaggerAppComponent(appModule);
        }
}

    /**
     * Inner, not static, so inject below reads provideNetManagerProvider and
     * provideDaoSessionProvider of the enclosing component.
     */
    private final class MainActivityComponentImpl implements MainActivityComponent {
        private final MainActivityModule mainActivityModule;

        private MainActivityComponentImpl(MainActivityModule mainActivityModule) {
            this.mainActivityModule = mainActivityModule;
        }

        @Override
        public void inject(MainActivity mainActivity) {
            // MainActivity gets no presenter here, only the two singletons.
            MainActivity_MembersInjector.injectMNetManager(mainActivity, provideNetManagerProvider.get());
            MainActivity_MembersInjector.injectMDaoSession(mainActivity, provideDaoSessionProvider.get());
        }

        /**
         * Each plus below makes a fresh child on every call; the children are inner classes of
         * this one and so reach the outer component's providers.
         */
        @Override
        public HomeComponent plus(HomeModule homeModule) {
            return new HomeComponentImpl(Preconditions.checkNotNull(homeModule));
        }

        @Override
        public CourseComponent plus(CourseModule courseModule) {
            return new CourseComponentImpl(Preconditions.checkNotNull(courseModule));
        }

        @Override
        public UserComponent plus(UserModule userModule) {
            return new UserComponentImpl(Preconditions.checkNotNull(userModule));
        }

        private final class HomeComponentImpl implements HomeComponent {
            private final HomeModule homeModule;

            private HomeComponentImpl(HomeModule homeModule) {
                this.homeModule = homeModule;
            }
        }

        private final class CourseComponentImpl implements CourseComponent {
            private final CourseModule courseModule;

            private CourseComponentImpl(CourseModule courseModule) {
                this.courseModule = courseModule;
            }
        }

        /**
         * Of the three children, only this one has members to fill: a UserBaseFragment and an
         * adapter.
         */
        private final class UserComponentImpl implements UserComponent {
            private final UserModule userModule;

            private UserComponentImpl(UserModule userModule) {
                this.userModule = userModule;
            }

            @Override
            public void inject(com.dravadex.norbedex.view.fragment.base.UserBaseFragment fragment) {
                // A new UserPresenter for each injected fragment, built from the same singletons
                // that the two setters below pass in.
                com.dravadex.norbedex.view.fragment.base.UserBaseFragment_MembersInjector.injectMUserPresenter(fragment,
                        new com.dravadex.norbedex.view.fragment.presenter.UserPresenter(provideNetManagerProvider.get(), provideDaoSessionProvider.get()));
                com.dravadex.norbedex.view.fragment.base.UserBaseFragment_MembersInjector.injectMDaoSession(fragment, provideDaoSessionProvider.get());
                com.dravadex.norbedex.view.fragment.base.UserBaseFragment_MembersInjector.injectMNetManager(fragment, provideNetManagerProvider.get());
            }

            @Override
            public com.dravadex.norbedex.view.adapter.UserGridAdapter provideAdapter() {
                // Delegates to the module given to plus on every call, with no caching at this
                // level.
                return userModule.provideAdapter();
            }
}
}

    /**
     * Instance field initializers run before the constructor body, so this provider exists before
     * initialize. The method reference is static, so the NetTikuManager comes from
     * AppModule.provideNetTikuManager whichever module the builder got.
     */
    private final Provider<cn.hungbot.mingdegk.edu.net.NetTikuManager> provideNetTikuManagerProvider =
            DoubleCheck.provider(AppModule::provideNetTikuManager);

    @Override
    public cn.hungbot.mingdegk.edu.net.NetTikuManager getNetTikuManager() {
        // Returns the same NetTikuManager on every call, the one also injected into
        // YdTk2MyExamActivity.
        return provideNetTikuManagerProvider.get();
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.tkTwo.myexam.YdTk2MyExamActivity activity) {
        com.dravadex.norbedex.view.activity.tkTwo.myexam.YdTk2MyExamActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        // This screen's mNetManager slot takes the NetTikuManager, not the NetManager that the
        // other screens receive.
        com.dravadex.norbedex.view.activity.tkTwo.myexam.YdTk2MyExamActivity_MembersInjector.injectMNetManager(activity, provideNetTikuManagerProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.course.HomeMode5CourseOrCoursePkActivity activity) {
        com.dravadex.norbedex.view.activity.course.HomeMode5CourseOrCoursePkActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        com.dravadex.norbedex.view.activity.course.HomeMode5CourseOrCoursePkActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity activity) {
        com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.coursePackage.CoursePackageDetailActivity activity) {
        com.dravadex.norbedex.view.activity.coursePackage.CoursePackageDetailActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
        com.dravadex.norbedex.view.activity.coursePackage.CoursePackageDetailActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.ContactUsActivity activity) {
        // No DaoSession is set on this screen directly; its ContactInfoPresenter, built fresh for
        // this injection, receives one.
        com.dravadex.norbedex.view.activity.mine.ContactUsActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
        com.dravadex.norbedex.view.activity.mine.ContactUsActivity_MembersInjector.injectMPresenter(activity, getContactInfoPresenter());
    }

    private com.dravadex.norbedex.view.activity.presenter.ContactInfoPresenter getContactInfoPresenter() {
        return new com.dravadex.norbedex.view.activity.presenter.ContactInfoPresenter(provideNetManagerProvider.get(), provideDaoSessionProvider.get());
    }

    @Override
    public com.dravadex.norbedex.view.activity.component.CourseActivityComponent plus(com.dravadex.norbedex.view.activity.module.CourseActivityModule module) {
        return new CourseActivityComponentImpl(Preconditions.checkNotNull(module));
    }

    @Override
    public com.dravadex.norbedex.view.activity.component.ProtocolComponent plus(com.dravadex.norbedex.view.activity.module.ProtocolModule module) {
        return new ProtocolComponentImpl(Preconditions.checkNotNull(module));
    }

    /**
     * Has its own nested CourseComponentImpl, a different class from the one under
     * MainActivityComponentImpl, though both implement CourseComponent and read the same outer
     * providers.
     */
    private final class CourseActivityComponentImpl implements com.dravadex.norbedex.view.activity.component.CourseActivityComponent {
        private final com.dravadex.norbedex.view.activity.module.CourseActivityModule courseActivityModule;

        private CourseActivityComponentImpl(com.dravadex.norbedex.view.activity.module.CourseActivityModule courseActivityModule) {
            this.courseActivityModule = courseActivityModule;
        }

        @Override
        public void inject(com.dravadex.norbedex.view.activity.course.CourseActivity courseActivity) {
            // The course screen gets the two singletons and no presenter.
            com.dravadex.norbedex.view.activity.course.CourseActivity_MembersInjector.injectMNetManager(courseActivity, provideNetManagerProvider.get());
            com.dravadex.norbedex.view.activity.course.CourseActivity_MembersInjector.injectMDaoSession(courseActivity, provideDaoSessionProvider.get());
        }

        @Override
        public CourseComponent plus(CourseModule courseModule) {
            return new CourseComponentImpl(Preconditions.checkNotNull(courseModule));
        }

        private final class CourseComponentImpl implements CourseComponent {
            private final CourseModule courseModule;

            private CourseComponentImpl(CourseModule courseModule) {
                this.courseModule = courseModule;
            }
        }
    }

    /**
     * Inner class like the others; its one injection sets only the NetManager on ProtocolActivity.
     */
    private final class ProtocolComponentImpl implements com.dravadex.norbedex.view.activity.component.ProtocolComponent {
        private final com.dravadex.norbedex.view.activity.module.ProtocolModule protocolModule;

        private ProtocolComponentImpl(com.dravadex.norbedex.view.activity.module.ProtocolModule protocolModule) {
            this.protocolModule = protocolModule;
        }

        @Override
        public void inject(com.dravadex.norbedex.view.activity.home.ProtocolActivity productActivity) {
            com.dravadex.norbedex.view.activity.home.ProtocolActivity_MembersInjector.injectMNetManager(productActivity, provideNetManagerProvider.get());
        }
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.pay.PayNewActivity activity) {
        // Both pay screens receive only the NetManager.
        com.dravadex.norbedex.view.activity.pay.PayNewActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.pay.PayStep1Activity activity) {
        com.dravadex.norbedex.view.activity.pay.PayStep1Activity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.MyNewOrderActivity activity) {
        com.dravadex.norbedex.view.activity.mine.MyNewOrderActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        com.dravadex.norbedex.view.activity.mine.MyNewOrderActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.MyOrderActivity activity) {
        com.dravadex.norbedex.view.activity.mine.MyOrderActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        com.dravadex.norbedex.view.activity.mine.MyOrderActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
    }

    /**
     * Fresh on each call; OrderDetailActivity below gets only this presenter and no NetManager or
     * DaoSession field.
     */
    private com.dravadex.norbedex.view.activity.presenter.OrderDetailPresenter getOrderDetailPresenter() {
        return new com.dravadex.norbedex.view.activity.presenter.OrderDetailPresenter(provideNetManagerProvider.get(), provideDaoSessionProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.OrderDetailActivity activity) {
        com.dravadex.norbedex.view.activity.mine.OrderDetailActivity_MembersInjector.injectMPresenter(activity, getOrderDetailPresenter());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.myMoney.MyMoneyActivity activity) {
        com.dravadex.norbedex.view.activity.mine.myMoney.MyMoneyActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
        com.dravadex.norbedex.view.activity.mine.myMoney.MyMoneyActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.myMoney.MoneyRechargeActivity activity) {
        com.dravadex.norbedex.view.activity.mine.myMoney.MoneyRechargeActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
        com.dravadex.norbedex.view.activity.mine.myMoney.MoneyRechargeActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.myMoney.MyCouponActivity activity) {
        com.dravadex.norbedex.view.activity.mine.myMoney.MyCouponActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
        com.dravadex.norbedex.view.activity.mine.myMoney.MyCouponActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
    }

    /**
     * Each presenter helper here and below builds a new instance over the shared NetManager and
     * DaoSession; none is cached.
     */
    private com.dravadex.norbedex.view.activity.presenter.RegisterPressenter getRegisterPressenter() {
        return new com.dravadex.norbedex.view.activity.presenter.RegisterPressenter(
                provideNetManagerProvider.get(), provideDaoSessionProvider.get());
    }

    private com.dravadex.norbedex.view.activity.presenter.ForgetPasswordPresenter getForgetPasswordPresenter() {
        return new com.dravadex.norbedex.view.activity.presenter.ForgetPasswordPresenter(
                provideNetManagerProvider.get(), provideDaoSessionProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.login.LoginNewActivity activity) {
        com.dravadex.norbedex.view.activity.login.LoginNewActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        com.dravadex.norbedex.view.activity.login.LoginNewActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
        // The login screen's presenter is a RegisterPressenter, set after the two singletons.
        com.dravadex.norbedex.view.activity.login.LoginNewActivity_MembersInjector.injectMPresenter(activity, getRegisterPressenter());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.login.RegisterSetPwdActivity activity) {
        com.dravadex.norbedex.view.activity.login.RegisterSetPwdActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        com.dravadex.norbedex.view.activity.login.RegisterSetPwdActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.login.ForgetPasswrodActivity activity) {
        // Only the presenter is set on this screen.
        com.dravadex.norbedex.view.activity.login.ForgetPasswrodActivity_MembersInjector.injectMPresenter(activity, getForgetPasswordPresenter());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.course.MeetMainActivity activity) {
        com.dravadex.norbedex.view.activity.course.MeetMainActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        com.dravadex.norbedex.view.activity.course.MeetMainActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.course.MeetMainTimeTeacherActivity activity) {
        com.dravadex.norbedex.view.activity.course.MeetMainTimeTeacherActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        com.dravadex.norbedex.view.activity.course.MeetMainTimeTeacherActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.course.MeetTeacherTimeActivity activity) {
        com.dravadex.norbedex.view.activity.course.MeetTeacherTimeActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
        com.dravadex.norbedex.view.activity.course.MeetTeacherTimeActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.MyDownloadActivity activity) {
        // This screen gets only the DaoSession.
        com.dravadex.norbedex.view.activity.mine.MyDownloadActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.home.CaptureActivity activity) {
        com.dravadex.norbedex.view.activity.home.CaptureActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
        com.dravadex.norbedex.view.activity.home.CaptureActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.home.SearchBranchSchoolActivity activity) {
        com.dravadex.norbedex.view.activity.home.SearchBranchSchoolActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
    }

    private com.dravadex.norbedex.view.activity.presenter.SchoolLoginPresenter getSchoolLoginPresenter() {
        return new com.dravadex.norbedex.view.activity.presenter.SchoolLoginPresenter(
                provideNetManagerProvider.get(), provideDaoSessionProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.home.SchoolScanLoginActivity activity) {
        // Four setters: the two singletons, then a ShowPresenter and a SchoolLoginPresenter, each
        // presenter new for this injection.
        com.dravadex.norbedex.view.activity.home.SchoolScanLoginActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
        com.dravadex.norbedex.view.activity.home.SchoolScanLoginActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        com.dravadex.norbedex.view.activity.home.SchoolScanLoginActivity_MembersInjector.injectMPresenter(activity, getShowPresenter());
        com.dravadex.norbedex.view.activity.home.SchoolScanLoginActivity_MembersInjector.injectSchoolLoginPresenter(activity, getSchoolLoginPresenter());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.SettingActivity activity) {
        // The presenter is set before the two singletons, unlike ShowActivity. All three values
        // come from the same providers, so the order changes no instance.
        com.dravadex.norbedex.view.activity.mine.SettingActivity_MembersInjector.injectMPresenter(activity, getSettingPresenter());
        com.dravadex.norbedex.view.activity.mine.SettingActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        com.dravadex.norbedex.view.activity.mine.SettingActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.ModifyUserInfoActivity activity) {
        com.dravadex.norbedex.view.activity.mine.ModifyUserInfoActivity_MembersInjector.injectMPresenter(activity, getModifyUserInfoPresenter());
        com.dravadex.norbedex.view.activity.mine.ModifyUserInfoActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        com.dravadex.norbedex.view.activity.mine.ModifyUserInfoActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.base.BasicInfoActivity activity) {
        // Only a presenter; BasicInfoActivity gets no NetManager or DaoSession field.
        com.dravadex.norbedex.view.activity.base.BasicInfoActivity_MembersInjector.injectMPresenter(activity, getBasicInfoPresenter());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.perfectinfo.PerfectInfoOldActivity activity) {
        com.dravadex.norbedex.view.activity.mine.perfectinfo.PerfectInfoOldActivity_MembersInjector.injectMPresenter(activity, getPerfectInfoPresenter());
        com.dravadex.norbedex.view.activity.mine.perfectinfo.PerfectInfoOldActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        com.dravadex.norbedex.view.activity.mine.perfectinfo.PerfectInfoOldActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.modify.FaceAuthenticationIDActivity activity) {
        // FaceAuthenticationIDActivity gets only the DaoSession.
        com.dravadex.norbedex.view.activity.modify.FaceAuthenticationIDActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.LeaningCodeActivity activity) {
        com.dravadex.norbedex.view.activity.mine.LeaningCodeActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
        com.dravadex.norbedex.view.activity.mine.LeaningCodeActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.LeaningCodeListActivity activity) {
        com.dravadex.norbedex.view.activity.mine.LeaningCodeListActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
        com.dravadex.norbedex.view.activity.mine.LeaningCodeListActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.VipAreaActivity activity) {
        com.dravadex.norbedex.view.activity.mine.VipAreaActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        com.dravadex.norbedex.view.activity.mine.VipAreaActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.VipAreaMoreActivity activity) {
        com.dravadex.norbedex.view.activity.mine.VipAreaMoreActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
        com.dravadex.norbedex.view.activity.mine.VipAreaMoreActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
    }

    /**
     * Presenter helpers for SettingActivity, ModifyUserInfoActivity, BasicInfoActivity and
     * PerfectInfoOldActivity; each call builds a new one.
     */
    private com.dravadex.norbedex.view.activity.presenter.SettingPresenter getSettingPresenter() {
        return new com.dravadex.norbedex.view.activity.presenter.SettingPresenter(provideNetManagerProvider.get(), provideDaoSessionProvider.get());
    }

    private com.dravadex.norbedex.view.activity.presenter.ModifyUserInfoPresenter getModifyUserInfoPresenter() {
        return new com.dravadex.norbedex.view.activity.presenter.ModifyUserInfoPresenter(provideNetManagerProvider.get(), provideDaoSessionProvider.get());
    }

    private com.dravadex.norbedex.view.activity.presenter.BasicInfoPresenter getBasicInfoPresenter() {
        return new com.dravadex.norbedex.view.activity.presenter.BasicInfoPresenter(provideNetManagerProvider.get(), provideDaoSessionProvider.get());
    }

    private com.dravadex.norbedex.view.activity.presenter.PerfectInfoPresenter getPerfectInfoPresenter() {
        return new com.dravadex.norbedex.view.activity.presenter.PerfectInfoPresenter(provideNetManagerProvider.get(), provideDaoSessionProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.MyCourseActivity activity) {
        com.dravadex.norbedex.view.activity.mine.MyCourseActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        com.dravadex.norbedex.view.activity.mine.MyCourseActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.MyTimeTableActivity activity) {
        com.dravadex.norbedex.view.activity.mine.MyTimeTableActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        com.dravadex.norbedex.view.activity.mine.MyTimeTableActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.MyTrainingPlanActivity activity) {
        // Only the DaoSession is set here.
        com.dravadex.norbedex.view.activity.mine.MyTrainingPlanActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.MyQaActivity activity) {
        com.dravadex.norbedex.view.activity.mine.MyQaActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
        com.dravadex.norbedex.view.activity.mine.MyQaActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanListActivity activity) {
        com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanListActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanListActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanSearchActivity activity) {
        com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanSearchActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
        com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanSearchActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.FavoriteActivity activity) {
        com.dravadex.norbedex.view.activity.mine.FavoriteActivity_MembersInjector.injectMNetManager(activity, provideNetManagerProvider.get());
        com.dravadex.norbedex.view.activity.mine.FavoriteActivity_MembersInjector.injectMDaoSession(activity, provideDaoSessionProvider.get());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.myHomeWork.MyHomeWorkDetailActivity activity) {
        // From here to the end, each screen gets a presenter built with no arguments and nothing
        // from the providers.
        com.dravadex.norbedex.view.activity.mine.myHomeWork.MyHomeWorkDetailActivity_MembersInjector.injectMPresenter(activity, new com.dravadex.norbedex.view.activity.presenter.MyHomeWorkDetailPresenter());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.myHomeWork.MyWorkToExaminationActivity activity) {
        com.dravadex.norbedex.view.activity.mine.myHomeWork.MyWorkToExaminationActivity_MembersInjector.injectMPresenter(activity, new com.dravadex.norbedex.view.activity.presenter.MyWorkToExaminationPresenter());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.newexamination.ExaminationListActivity activity) {
        com.dravadex.norbedex.view.activity.mine.newexamination.ExaminationListActivity_MembersInjector.injectMPresenter(activity, new com.dravadex.norbedex.view.activity.presenter.ExaminationListInfoPresenter());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.newexamination.ExaminationInfoDetailActivity activity) {
        com.dravadex.norbedex.view.activity.mine.newexamination.ExaminationInfoDetailActivity_MembersInjector.injectMPresenter(activity, new com.dravadex.norbedex.view.activity.presenter.ExaminationInfoDetailPresenter());
    }

    @Override
    public void inject(com.dravadex.norbedex.view.activity.mine.newexamination.ExaminationInfoActivity activity) {
        com.dravadex.norbedex.view.activity.mine.newexamination.ExaminationInfoActivity_MembersInjector.injectMPresenter(activity, new com.dravadex.norbedex.view.activity.presenter.ExaminationInfoPresenter());
    }
}
