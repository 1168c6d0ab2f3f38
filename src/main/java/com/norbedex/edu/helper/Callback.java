/*
 * Single-method callback that delivers any result as a plain Object.
 */
package com.norbedex.edu.helper;

public interface Callback{
    void onResult(Object data);

}
