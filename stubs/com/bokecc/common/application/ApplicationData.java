// Stands in for the vendor's live-class SDK: its holder of the application context (com.bokecc.common).
package com.bokecc.common.application;

import android.content.Context;

public class ApplicationData {

    /** The application context; CCInteractSDK.init sets it. */
    public static Context globalContext;

    private ApplicationData() {
    }
}
