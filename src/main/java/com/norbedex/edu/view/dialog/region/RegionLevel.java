package com.norbedex.edu.view.dialog.region;

/**
 * How many lists the region dialog walks through before the choice is final.
 */
public enum RegionLevel {
    LEVEL_TWO(2),
    LEVEL_THREE(3),
    LEVEL_FOUR(4);

    final int depth;

    RegionLevel(int depth) {
        this.depth = depth;
    }
}
