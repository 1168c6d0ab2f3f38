package com.dravadex.norbedex.view.widget.slidingdrawer;

/** Told when a SlidingDrawer has opened. */
public interface OnDrawerOpenListener {
    void onDrawerOpened();
}
