/*
 * Dagger subcomponent that injects ProtocolActivity with bindings from ProtocolModule. Unlike the
 * other components here, it has no scope annotation of its own.
 */
package com.dravadex.norbedex.view.activity.component;

import com.dravadex.norbedex.view.activity.home.ProtocolActivity;
import com.dravadex.norbedex.view.activity.module.ProtocolModule;

import dagger.Subcomponent;

@Subcomponent(modules = {ProtocolModule.class})
public interface ProtocolComponent {
    String YDHXSTRING = "Example Corp";

    void inject(ProtocolActivity productActivity);

}
