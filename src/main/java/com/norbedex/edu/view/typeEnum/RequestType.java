package com.norbedex.edu.view.typeEnum;

/**
 * How the last request of a list ended: it decides whether an empty list shows "no data" or a
 * network error with retry.
 */
public enum RequestType {
    REQUESTSUCCESS,
    REQUESTFAIL
}
