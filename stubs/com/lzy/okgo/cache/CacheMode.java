// Stands in for OkGo's CacheMode: how a request uses the stored reply (the app's NetManager does the requests and the storing).
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Always ask the server; store nothing. */
    NO_CACHE,
    /** Ask the server and store its reply; when the request fails, answer with the last stored reply. */
    REQUEST_FAILED_READ_CACHE
}
