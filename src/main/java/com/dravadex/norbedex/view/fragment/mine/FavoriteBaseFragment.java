package com.dravadex.norbedex.view.fragment.mine;

import com.dravadex.norbedex.view.activity.mine.FavoriteActivity;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;

/**
 * A list of the user's favourites of one kind inside FavoriteActivity: it pages its list from
 * mNextRequestPage and answers the screen's option entry.
 */
public abstract class FavoriteBaseFragment extends BaseFragment {
    /** The screen holding the list. */
    public FavoriteActivity activity;
    public Mode mode;
    public CallBack callBack;
    /** The page the next load asks for, from 1. */
    public int mNextRequestPage = 1;

    /** The screen's option entry was tapped. */
    public abstract void option();

    public abstract void choseAll();

    public abstract void deleteAll();
}
