package com.dravadex.norbedex.view.widget.jsbridge;

/**
 * Handles one kind of message that a page sends through the bridge; function answers the page.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
