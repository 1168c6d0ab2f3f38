package com.dravadex.norbedex.view.fragment.component;

import com.dravadex.norbedex.view.fragment.module.UserModule;
import com.dravadex.norbedex.view.fragment.scope.MainScope;

import dagger.Subcomponent;

/**
 * The user tab's component, made from MainActivityComponent.
 */
@MainScope
@Subcomponent(modules = {UserModule.class})
public interface UserComponent {
}
