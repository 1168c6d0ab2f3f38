package com.bokecc.ccdocview;

import java.io.File;

public class DocViewConstants {

    /**
     * HOST is not final, but the URLs below are built from it at class initialization, so changing
     * it later leaves them unchanged.
     */
    public static String HOST = "https://api.docs-service.example/";

    public final static int REQUEST_TIMEOUT = 8000;

    static final String DOCS_PATH = "docs";

    static final String DELETE_PATH = "delete";

    static final String DOC_PATH = "doc";

    private static final String API_PREFIX = "api/";
    public static final String VIEW_INFO_URL = "https://view.docs-service.example/api/view/info";
    public static final String DP_INIT_URL = "https://view.docs-service.example/live/interaction/initialize/dp";

    /**
     * This ends with an open displayMode parameter, and a value must be appended.
     */
    public static final String DP_HTML_ASSET_URL = "file:///android_asset/dp2.1.0/dp.html?displayMode=";
    public static final String DP_NAME = "dp";
    public static final String VERSION_CONF_FILE = "version.conf";
    public static final String CLASS_DP_DIR = "class_dp";

    public static final String DOC_AUTH_LIST_URL = HOST + API_PREFIX + "v1/serve/doc/auth/list";
    public static final String VIDEO_RELATED_URL = HOST + API_PREFIX + "v1/serve/video/onrelated";
    static final String DOC_UNRELATE_URL = HOST + API_PREFIX + "v1/serve/doc/unrelate";

    /**
     * The online page also ends with an open displayMode value.
     */
    public static String DP_ONLINE_URL = "https://image.docs-service.example/live/2.1.0/dp.html?displayMode=";

    public static final String DP_ZIP_PATH = "download" + File.separator + "dp.zip";
}
