/*
 * Supplies the user tab's grid adapter; being unscoped, each injection gets a new one.
 */
package com.dravadex.norbedex.view.fragment.module;

import com.dravadex.norbedex.view.adapter.UserGridAdapter;

import dagger.Module;
import dagger.Provides;

/**
 * Bindings of the user tab.
 */
@Module
public class UserModule {

    @Provides
    public UserGridAdapter provideAdapter() {
        return new UserGridAdapter();
    }
}
