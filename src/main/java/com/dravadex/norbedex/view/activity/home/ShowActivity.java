/*
 * Shows a splash screen with the newest stored ad for the current company, limited to the current
 * school when one is set. When no ad is stored, it shows a built-in image instead. onCreate binds
 * the views, draws the image, then attaches itself to the injected ShowPresenter and calls
 * toNeedMain; onDestroy detaches it again. Tapping the background sets a shared flag instead of
 * navigating. newestAd is static and package-visible, and it takes its DaoSession as an argument.
 */
package com.dravadex.norbedex.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.gyf.immersionbar.BarHide;
import com.orhanobut.logger.Logger;
import com.yunduo.video.R;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.util.GodUtils;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.logger.YDLog;
import com.dravadex.norbedex.database.bean.AdInfo;
import com.dravadex.norbedex.database.dao.AdInfoDao;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.component.ShowContract;
import com.dravadex.norbedex.view.activity.presenter.ShowPresenter;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

public class ShowActivity extends BaseActivity implements ShowContract.View {
    static String YDHXSTRING = "Example Corp";

    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    @Inject
    ShowPresenter mPresenter;
    @BindView(cn.hungbot.mingdegk.edu.R.id.show_image)
    ImageView show;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(cn.hungbot.mingdegk.edu.R.id.showTxtSkip)
    TextView showTxtSkip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.hungbot.mingdegk.edu.R.layout.activity_show);
        // The Unbinder is kept in a BaseActivity field. Binding must come before showAdImage,
        // which writes to show and rl_all.
        butterKnifeUnBinder = ButterKnife.bind(this);
        showAdImage();

        mPresenter.takeView(this);
        mPresenter.toNeedMain(false, true, false, 0);
        YDLog.mobileInfo(BasicBean.getMobileInfo().toString());

    }

    @OnClick({R.id.rl_all})
    void onClickImage() {
        // Only sets a global flag: the main screen, which reads YunApplation.isClick, opens the
        // ad's picture.
        YunApplation.isClick = true;
    }

    /** The newest stored ad of the current company (and school), as a list of at most one. */
    static List<AdInfo> newestAd(DaoSession mDaoSession) {
        // Both ids are read fresh from Setting on each call. A school id of zero or less means no
        // school filter: with company 7 and school 0, the newest ad of company 7 from any school
        // is returned, while with school 12 only that school's ads count.
        long l = Setting.getInstance().getCompanyId();
        long s = Setting.getInstance().getSchoolId();
        // Sorting by Id descending with limit(1) leaves only the row with the highest Id.
        QueryBuilder<AdInfo> adInfoQueryBuilder = mDaoSession.getAdInfoDao().queryBuilder()
                .limit(1)
                .orderDesc(AdInfoDao.Properties.Id)
                .where(AdInfoDao.Properties.CompanyId.eq(l));
        if (s > 0) {
            adInfoQueryBuilder.where(AdInfoDao.Properties.SchoolId.eq(s));
        }
        return adInfoQueryBuilder.list();
    }

    @Override
    public void showAdImage() {

        List<AdInfo> infolist = newestAd(mDaoSession);

        // An empty list takes the else branch and shows the built-in splash image.
        if (CheckUtil.isNotEmpty(infolist)) {
            show.setVisibility(View.VISIBLE);
            AdInfo adInfo = infolist.get(0);
            String bgAdInfoColor = adInfo.getBgColor();
            String ImgUrl = adInfo.getImgUrl();
            // White is set first as the fallback. If parsing the ad's colour throws, the error is
            // logged and white is kept.
            int bgcolor = GodUtils.StringTransColor("#FFFFFF");
            try {
                bgcolor = GodUtils.StringTransColor(bgAdInfoColor);
            } catch (Exception e) {
                Logger.e("ShowActivity", "后台设置背景颜色不合法，使用本地背景色");
            }
            rl_all.setBackgroundColor(bgcolor);
            // Glide loads the URL asynchronously and scales the image to fit inside show without
            // cropping it.
            GlideApp.with(mCtx).load(ImgUrl).fitCenter().into(show);

        } else {
            int bgcolor = GodUtils.StringTransColor("#FFFFFF");
            rl_all.setBackgroundColor(bgcolor);
            GlideApp.with(mCtx).load(cn.hungbot.mingdegk.edu.R.mipmap.appsplash).fitCenter().into(show);
        }

    }

    @Override
    protected void initThemeMode() {


        // reset() discards earlier bar settings first. This screen then uses light status-bar text
        // on the transparent15 colour and hides the navigation bar.
        mImmersionBar.reset()
                .statusBarDarkFont(false)
                .statusBarColor(cn.hungbot.mingdegk.edu.R.color.transparent15)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

    }


    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        // The view is detached before the base class tears the activity down.
        mPresenter.dropView();
        super.onDestroy();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }
}
