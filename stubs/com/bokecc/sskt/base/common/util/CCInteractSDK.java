// Stands in for the vendor's live-class SDK: the base SDK's start and context holder (com.bokecc.sskt.base).
package com.bokecc.sskt.base.common.util;

import android.content.Context;

import com.bokecc.common.application.ApplicationData;

public class CCInteractSDK {

    private static final CCInteractSDK INSTANCE = new CCInteractSDK();

    private Context context;

    private CCInteractSDK() {
    }

    public static CCInteractSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        ApplicationData.globalContext = this.context;
    }

    public Context getContext() {
        return context;
    }

    public void onTerminate() {
        context = null;
        ApplicationData.globalContext = null;
    }
}
