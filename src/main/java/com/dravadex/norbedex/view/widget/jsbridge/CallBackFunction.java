package com.dravadex.norbedex.view.widget.jsbridge;

/**
 * Sends an answer back to the page's callback of one bridge message.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
