package com.dravadex.norbedex.view.activity.module;

import com.dravadex.norbedex.view.activity.home.MainActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the main screen to the components of its tabs.
 */
@Module
public class MainActivityModule {
    private final MainActivity mainActivity;

    public MainActivityModule(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Provides
    MainActivity provideMainActivity() {
        return mainActivity;
    }
}
