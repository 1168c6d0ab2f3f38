package com.dravadex.norbedex.view.fragment.mine;

/**
 * The screen a favourites list reports to (FavoriteActivity).
 */
public interface CallBack {
}
