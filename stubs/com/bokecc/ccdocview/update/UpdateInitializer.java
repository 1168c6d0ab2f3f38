// Stands in for the vendor's live-class SDK: the doc player's cache setup (com.bokecc.ccdocview.update).
package com.bokecc.ccdocview.update;

import com.bokecc.ccdocview.DocViewConfig;

import java.io.File;

public class UpdateInitializer {

    private UpdateInitializer() {
    }

    /** Makes the doc-player cache folder that CCDocInteractSDK.init named. */
    public static void init() {
        File root = new File(DocViewConfig.getInstance().dpCacheRoot);
        if (!root.isDirectory()) {
            root.mkdirs();
        }
    }
}
