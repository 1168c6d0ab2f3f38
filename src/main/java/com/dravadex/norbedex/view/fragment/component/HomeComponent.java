package com.dravadex.norbedex.view.fragment.component;

import com.dravadex.norbedex.view.fragment.module.HomeModule;
import com.dravadex.norbedex.view.fragment.scope.MainScope;

import dagger.Subcomponent;

/**
 * The home tab's component, made from MainActivityComponent.
 */
@MainScope
@Subcomponent(modules = {HomeModule.class})
public interface HomeComponent {
}
