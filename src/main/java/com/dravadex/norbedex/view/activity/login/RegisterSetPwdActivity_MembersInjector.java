/*
 * Sets the two injected fields of RegisterSetPwdActivity from Dagger providers. injectMembers
 * takes a value from each provider, DaoSession first and then NetManager, and passes it to a
 * static helper. That helper assigns the package-private field directly and can also be called
 * alone for one field. Whether a provider returns a shared instance depends on its binding.
 */
package com.dravadex.norbedex.view.activity.login;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.database.dao.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSetPwdActivity_MembersInjector implements MembersInjector<RegisterSetPwdActivity> {
    private final Provider<DaoSession> mDaoSessionProvider;

    private final Provider<NetManager> mNetManagerProvider;

    public RegisterSetPwdActivity_MembersInjector(
            Provider<DaoSession> mDaoSessionProvider,
            Provider<NetManager> mNetManagerProvider) {
        this.mDaoSessionProvider = mDaoSessionProvider;
        this.mNetManagerProvider = mNetManagerProvider;
    }

    /**
     * Static factory that only forwards both providers to the constructor.
     */
    public static MembersInjector<RegisterSetPwdActivity> create(
            Provider<DaoSession> mDaoSessionProvider,
            Provider<NetManager> mNetManagerProvider) {
        return new RegisterSetPwdActivity_MembersInjector(
                mDaoSessionProvider,
                mNetManagerProvider);
    }

    @Override
    public void injectMembers(RegisterSetPwdActivity instance) {
        injectMDaoSession(instance, mDaoSessionProvider.get());
        injectMNetManager(instance, mNetManagerProvider.get());
    }

    public static void injectMDaoSession(
            RegisterSetPwdActivity instance, DaoSession mDaoSession) {
        instance.mDaoSession = mDaoSession;
    }

    public static void injectMNetManager(
            RegisterSetPwdActivity instance, NetManager mNetManager) {
        instance.mNetManager = mNetManager;
    }
}
