package com.dravadex.norbedex.view.fragment.component;

import com.dravadex.norbedex.view.adapter.UserGridAdapter;
import com.dravadex.norbedex.view.fragment.base.UserBaseFragment;
import com.dravadex.norbedex.view.fragment.module.UserModule;
import com.dravadex.norbedex.view.fragment.scope.MainScope;

import dagger.Subcomponent;

/**
 * The user tab's component, made from MainActivityComponent.
 */
@MainScope
@Subcomponent(modules = {UserModule.class})
public interface UserComponent {
    /** The tab's presenter, API client and database session. */
    void inject(UserBaseFragment fragment);

    /** A new grid adapter for the tab's entries. */
    UserGridAdapter provideAdapter();
}
