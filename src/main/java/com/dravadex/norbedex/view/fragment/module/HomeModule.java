package com.dravadex.norbedex.view.fragment.module;

import dagger.Module;

/**
 * Bindings of the home tab.
 */
@Module
public class HomeModule {
}
