package com.dravadex.norbedex.view.fragment.video.inter;

/** The player hears the definition chosen in the definition menu. */
public interface SelectDefinition {
    void selectedDefinition(String definitionText, int definition);
}
