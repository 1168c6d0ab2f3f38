package com.dravadex.norbedex.view.fragment.component;

import com.dravadex.norbedex.view.fragment.module.CourseModule;
import com.dravadex.norbedex.view.fragment.scope.MainScope;

import dagger.Subcomponent;

/**
 * The course tab's component, made from MainActivityComponent.
 */
@MainScope
@Subcomponent(modules = {CourseModule.class})
public interface CourseComponent {
}
