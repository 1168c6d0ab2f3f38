package com.dravadex.norbedex.view.widget.jsbridge;

/**
 * Takes the messages that name no registered handler and answers each with an empty string, so
 * a page waiting on its callback is released.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
