// Stands in for the vendor's live-class SDK: the reply callback of its requests.
package com.bokecc.sdk.mobile.live.core.request.callback;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, String error);
}
