package com.dravadex.norbedex.view.widget.slidingdrawer;

/** Told when a SlidingDrawer has closed. */
public interface OnDrawerCloseListener {
    void onDrawerClosed();
}
