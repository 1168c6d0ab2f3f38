package com.dravadex.norbedex.view.activity.presenter;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.database.bean.School;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.component.SchoolLoginContract;
import com.google.gson.JsonObject;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.subsciber.ApiSubscriber;
import com.norbedex.edu.view.event.HomeSchoolChangEvent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * Sets the app's school: one the user picked from the stored list, or the one a scanned QR code
 * names (the server resolves the code; an unknown code is refused with its message). A change of
 * school is posted as HomeSchoolChangEvent.
 */
public class SchoolLoginPresenter implements SchoolLoginContract.Presenter {
    private final NetManager mNetManager;
    private final DaoSession mDaoSession;
    private SchoolLoginContract.View mView;

    @Inject
    public SchoolLoginPresenter(NetManager netManager, DaoSession daoSession) {
        mNetManager = netManager;
        mDaoSession = daoSession;
    }

    @Override
    public void takeView(SchoolLoginContract.View view) {
        mView = view;
    }

    @Override
    public void dropView() {
        mView = null;
    }

    @Override
    public void chooseSchool(School school) {
        if (school == null || school.getId() == null || mView == null) {
            return;
        }
        Setting setting = Setting.getInstance();
        boolean changed = setting.getSchoolId() != school.getId();
        if (changed) {
            // The old school's address would name the old school; the new one comes with its
            // start configuration.
            setting.setSchoolUrl(null);
        }
        setting.setSchoolId(school.getId());
        setting.setCompanyId(school.getCompanyId());
        if (changed) {
            // A home page on show loads the new school's sections.
            EventBus.getDefault().post(new HomeSchoolChangEvent(school.getId().intValue()));
        }
        mView.onSchoolChosen();
    }

    @Override
    public void scanLogin(String qrCode) {
        if (mView == null) {
            return;
        }
        JsonObject params = BasicBean.newInstance(mView.getBaseActivity());
        params.addProperty("qrCode", qrCode);
        NetManager.getApiDataFirstNet("app/schoolByQrCode", params)
                .subscribe(new ApiSubscriber<School>(mView.getBaseActivity()) {
                    @Override
                    protected void onHandleSuccess(School school) {
                        chooseSchool(school);
                    }
                });
    }
}
