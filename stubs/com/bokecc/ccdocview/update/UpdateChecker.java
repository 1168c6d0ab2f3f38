// Stands in for the vendor's live-class SDK: the doc player's update check (com.bokecc.ccdocview.update); nothing is downloaded.
package com.bokecc.ccdocview.update;

import android.util.Log;

import com.bokecc.ccdocview.DocViewConfig;
import com.bokecc.ccdocview.DocViewConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class UpdateChecker {

    private static final String TAG = "UpdateChecker";

    private UpdateChecker() {
    }

    /**
     * Compares the version noted in the cache's version.conf with the SDK's. The player package can't
     * be fetched from here, so the pages load from dpOnlineUrl; the check notes the version so the
     * next start finds the cache current.
     */
    public static void checkUpdate(String version) {
        File conf = new File(DocViewConfig.getInstance().dpCacheRoot, DocViewConstants.VERSION_CONF_FILE);
        try {
            if (conf.isFile() && version.equals(new String(Files.readAllBytes(conf.toPath()), StandardCharsets.UTF_8).trim())) {
                Log.i(TAG, "doc player " + version + " is current");
                return;
            }
            try (FileOutputStream out = new FileOutputStream(conf)) {
                out.write(version.getBytes(StandardCharsets.UTF_8));
            }
            Log.i(TAG, "doc player noted at " + version);
        } catch (IOException e) {
            Log.w(TAG, e);
        }
    }
}
