// Stands in for the vendor's live-class SDK: the hot-patch loader (com.bokecc.ccrobust); nothing is fetched and no patch is loaded.
package com.bokecc.ccrobust;

import android.content.Context;

import com.bokecc.robust.Patch;

import java.util.Collections;

public class CCRobust {

    private CCRobust() {
    }

    /**
     * The vendor's patch server can't be reached from here: the patch list is empty, so nothing is
     * fetched or applied and the SDK runs its own code.
     */
    public static void loadPatch(Context context, String patchPackage, String appPackage, String version,
                                 boolean debug, boolean onlyWifi, CCRobustCallBack callBack) {
        callBack.logNotify("no patch for " + appPackage + " " + version, "loadPatch");
        callBack.onPatchListFetched(true, false, Collections.<Patch>emptyList());
    }
}
