package com.bokecc.ccdocview;

import android.content.Context;

import com.bokecc.ccdocview.update.UpdateChecker;
import com.bokecc.ccdocview.update.UpdateInitializer;
import com.bokecc.ccrobust.CCRobust;
import com.bokecc.ccrobust.CCRobustCallBack;
import com.bokecc.common.utils.Tools;
import com.bokecc.robust.Patch;
import com.bokecc.sskt.base.common.util.CCInteractSDK;

import java.io.File;
import java.util.List;

public class CCDocInteractSDK {

    private static final String TAG = "CCDocInteractSDK";

    /**
     * The holder class creates the instance on the first getInstance call, and JVM class
     * initialization runs only once.
     */
    private static class InstanceHolder {
        public static CCDocInteractSDK INSTANCE = new CCDocInteractSDK();
    }

    public static CCDocInteractSDK getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private CCDocInteractSDK() {
    }

    private Context mReference;
    /**
     * SDK初始化
     *
     * @param context
     */

    public void init(Context context) {
        // The context is kept exactly as passed and is what getContext returns.
        mReference = context;
        CCInteractSDK.getInstance().init(context);
        try {
            // Class.forName throws instead of returning null when the class is absent. Any
            // exception from here through loadPatch is printed by the catch below, and init
            // carries on.
            if (Class.forName("com.bokecc.ccrobust.CCRobust") != null) {
                CCRobust.loadPatch(context, "com.example.ccdoclibrary.patch", "com.example.ccdoclibrary", "6.22.0", false, true, new CCRobustCallBack() {
                    @Override
                    public void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches) {

                    }

                    @Override
                    public void onPatchFetched(boolean result, boolean isNet, Patch patch) {

                    }

                    @Override
                    public void onPatchApplied(boolean result, Patch patch) {

                    }

                    @Override
                    public void logNotify(String log, String where) {

                    }

                    @Override
                    public void exceptionNotify(Throwable throwable, String where) {

                    }

                });
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // This resolves to the app-private files directory plus "/class_dp".
        DocViewConfig.getInstance().dpCacheRoot = context.getFilesDir() + File.separator + DocViewConstants.CLASS_DP_DIR;
        DocViewConfig.getInstance().dpOnlineUrl = DocViewConstants.DP_ONLINE_URL;
        Tools.logi(TAG, "[init] " + " [DP_CACHE_ROOT=" + DocViewConfig.getInstance().dpCacheRoot + ", dpOnlineUrl=" + DocViewConfig.getInstance().dpOnlineUrl + "]");

        // Both config fields above are assigned before runInit and runUpdate run.
        runInit();
        runUpdate();
    }

    private static void runInit() {
        Tools.loge(TAG, "[runInit] ".concat(" []"));
        UpdateInitializer.init();
    }

    private static void runUpdate() {
        Tools.logi(TAG, "[runUpdate]");
        UpdateChecker.checkUpdate("6.22.0");
    }


    public Context getContext() {
        return mReference;
    }

    /**
     * This only forwards to CCInteractSDK. This class keeps its stored context.
     */
    public void onTerminate() {
        CCInteractSDK.getInstance().onTerminate();
    }
}
