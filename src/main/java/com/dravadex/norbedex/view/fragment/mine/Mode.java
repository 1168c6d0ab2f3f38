package com.dravadex.norbedex.view.fragment.mine;

/**
 * How a favourites list is shown: it opens for browsing.
 */
public enum Mode {
    NORMAL
}
