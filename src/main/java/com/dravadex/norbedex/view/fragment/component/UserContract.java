package com.dravadex.norbedex.view.fragment.component;

import android.content.Context;

import com.dravadex.norbedex.database.bean.HomeWorkNotifyBean;
import com.dravadex.norbedex.view.bean.UserHold;
import com.norbedex.edu.base.BasePresenter;
import com.norbedex.edu.base.BaseView;
import com.norbedex.edu.net.response.bean.UserInfoBean;
import com.norbedex.edu.view.typeEnum.ThemeModeEnum;

import java.util.ArrayList;

/**
 * The "mine" tab: the entries the school switches on, the user, the badges.
 */
public interface UserContract {

    interface Presenter extends BasePresenter<View> {
        /** The grid's entries for the school's switched-on services, in their fixed order. */
        ArrayList<UserHold> getItemDatas(ThemeModeEnum themeModeEnum);

        /** Whether the school runs memberships (its member service is switched on). */
        boolean isShowVip();

        void getUserCenterItems();

        void getUserInfo();

        void getHomeWorkNotify();

        void toLogin(Context context);

        void toModifyUserInfo(Context context);

        void toSetting(Context context);
    }

    interface View extends BaseView<Presenter> {
        void setHoldDatas(ArrayList<UserHold> userHolds);

        /** The school's service list arrived: the entries may have changed. */
        void onUserCenterItems();

        void onUserInfo(UserInfoBean bean);

        void onHomeWorkNotify(HomeWorkNotifyBean bean);
    }
}
