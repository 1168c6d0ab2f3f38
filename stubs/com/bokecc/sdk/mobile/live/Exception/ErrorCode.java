// Stands in for the vendor's live-class SDK: the error kinds of the live-watching SDK.
package com.bokecc.sdk.mobile.live.Exception;

public enum ErrorCode {
    LOGIN_FAILED
}
