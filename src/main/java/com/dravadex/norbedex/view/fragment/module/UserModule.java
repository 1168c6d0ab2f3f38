package com.dravadex.norbedex.view.fragment.module;

import dagger.Module;

/**
 * Bindings of the user tab.
 */
@Module
public class UserModule {
}
