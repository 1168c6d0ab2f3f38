/*
 * Dagger subcomponent in MainScope for MainActivity, built from MainActivityModule. It also
 * creates three child subcomponents, one for each module passed to a plus overload. The overloads
 * share a name and differ only by parameter type, which is legal Java because the parameter lists
 * differ.
 */
package com.dravadex.norbedex.view.activity.component;

import com.dravadex.norbedex.view.activity.home.MainActivity;
import com.dravadex.norbedex.view.activity.module.MainActivityModule;
import com.dravadex.norbedex.view.fragment.component.CourseComponent;
import com.dravadex.norbedex.view.fragment.component.HomeComponent;
import com.dravadex.norbedex.view.fragment.component.UserComponent;
import com.dravadex.norbedex.view.fragment.module.CourseModule;
import com.dravadex.norbedex.view.fragment.module.HomeModule;
import com.dravadex.norbedex.view.fragment.module.UserModule;
import com.dravadex.norbedex.view.fragment.scope.MainScope;

import dagger.Subcomponent;

@MainScope
@Subcomponent(modules = {MainActivityModule.class})
public interface MainActivityComponent {
    String YDHXSTRING = "Example Corp";

    // Fills the injectable members of the given MainActivity.
    void inject(MainActivity mainActivity);

    /**
     * 在这里添加新的sub-component依赖
     */
    @MainScope
    HomeComponent plus(HomeModule homeModule);
    // CourseActivityComponent also creates CourseComponent, so the same child can sit under either
    // parent and get that parent's bindings.
    @MainScope
    CourseComponent plus(CourseModule courseModule);
    @MainScope
    UserComponent plus(UserModule userModule);

}
