// Stands in for the vendor's live-class SDK: a one-shot result callback of the live-watching SDK.
package com.bokecc.sdk.mobile.live;

public interface BaseCallback<T> {
    void onSuccess(T result);

    void onError(String error);
}
