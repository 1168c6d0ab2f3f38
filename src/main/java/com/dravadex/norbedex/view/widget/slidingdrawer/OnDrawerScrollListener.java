package com.dravadex.norbedex.view.widget.slidingdrawer;

/** Told when a SlidingDrawer starts and ends moving its content. */
public interface OnDrawerScrollListener {
    void onScrollStarted();

    void onScrollEnded();
}
