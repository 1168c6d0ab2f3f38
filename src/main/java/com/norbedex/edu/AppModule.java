package com.norbedex.edu;

import com.dravadex.norbedex.database.dao.DaoSession;

import javax.inject.Singleton;

import cn.hungbot.mingdegk.edu.net.NetManager;
import dagger.Module;
import dagger.Provides;

/**
 * The application-wide bindings: the API client and the local database session.
 */
@Module
public class AppModule {
    private final YunApplation application;

    public AppModule(YunApplation application) {
        this.application = application;
    }

    @Provides
    @Singleton
    NetManager provideNetManager() {
        return new NetManager();
    }

    @Provides
    @Singleton
    DaoSession provideDaoSession() {
        return application.getMDaoSession();
    }

    /** The module of a component built without one: the running application's. */
    public AppModule() {
        this(YunApplation.getYunApplation());
    }

    @Provides
    @Singleton
    static cn.hungbot.mingdegk.edu.net.NetTikuManager provideNetTikuManager() {
        return new cn.hungbot.mingdegk.edu.net.NetTikuManager();
    }
}
