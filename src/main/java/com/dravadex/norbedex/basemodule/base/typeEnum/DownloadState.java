package com.dravadex.norbedex.basemodule.base.typeEnum;

/** Where a lesson's video download stands. */
public enum DownloadState {
    WAIT,
    DOWNLOADING,
    PAUSE,
    FINISH,
    ERROR
}
