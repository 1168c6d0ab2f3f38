/*
 * Dagger subcomponent in MainScope that injects CourseActivity with bindings from
 * CourseActivityModule. It can also create a child CourseComponent. Calling plus with a
 * CourseModule gives a subcomponent that inherits this one's bindings.
 */
package com.dravadex.norbedex.view.activity.component;

import com.dravadex.norbedex.view.activity.course.CourseActivity;
import com.dravadex.norbedex.view.activity.module.CourseActivityModule;
import com.dravadex.norbedex.view.fragment.component.CourseComponent;
import com.dravadex.norbedex.view.fragment.module.CourseModule;
import com.dravadex.norbedex.view.fragment.scope.MainScope;

import dagger.Subcomponent;

@MainScope
@Subcomponent(modules = {CourseActivityModule.class})
public interface CourseActivityComponent {
    String YDHXSTRING = "Example Corp";

    // Fills the injectable members of the given CourseActivity from this subcomponent's graph.
    void inject(CourseActivity courseActivity);

    /**
     * 在这里添加新的sub-component依赖
     */
    @MainScope
    CourseComponent plus(CourseModule courseModule);
}
