package com.dravadex.norbedex.view.fragment.module;

import dagger.Module;

/**
 * Bindings of the course tab.
 */
@Module
public class CourseModule {
}
