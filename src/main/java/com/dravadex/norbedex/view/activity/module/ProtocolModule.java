/*
 * Dagger module that holds the agreement screen passed to its constructor and provides that same
 * instance wherever the component asks for ProtocolActivity.
 */
package com.dravadex.norbedex.view.activity.module;

import com.dravadex.norbedex.view.activity.home.ProtocolActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the agreement screen to its component.
 */
@Module
public class ProtocolModule {
    private final ProtocolActivity protocolActivity;

    public ProtocolModule(ProtocolActivity protocolActivity) {
        this.protocolActivity = protocolActivity;
    }

    /**
     * Unscoped, but it returns the stored field, so every request gets the one activity given at
     * construction.
     */
    @Provides
    ProtocolActivity provideProtocolActivity() {
        return protocolActivity;
    }
}
