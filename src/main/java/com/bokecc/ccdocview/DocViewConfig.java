package com.bokecc.ccdocview;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This is a process-wide singleton with public mutable fields. The two URL and path strings stay
 * empty until CCDocInteractSDK.init fills them.
 */
public class DocViewConfig {

    public AtomicBoolean initialized = new AtomicBoolean(true);
    public AtomicInteger loadCount = new AtomicInteger(1);

    public String dpOnlineUrl = "";
    public String dpCacheRoot = "";

    private DocViewConfig() {
    }

    public static DocViewConfig getInstance() {
        return ConfigHolder.INSTANCE;
    }

    private static class ConfigHolder {
        public static DocViewConfig INSTANCE = new DocViewConfig();
    }

}
