package com.norbelia.total.net.retrofit.constant;

import com.norbelia.total.AGBase;

public final class ServerUrlConfig {

    public static final ServerUrlConfig INSTANCE = new ServerUrlConfig();
    /**
     * JVM system property that, when set (e.g. "http://127.0.0.1:12345"), replaces the server
     * address, e.g. to point the app at a local test server.
     */
    public static final String BACKEND_URL_PROPERTY = "norbelia.backend.url";

    /**
     * This is evaluated once at class load, so later changes to the debug flag do not alter the
     * host.
     */
    public static final String ANGUO_BASE_URL = backendOverride("https://" + (AGBase.INSTANCE.getMDebug() ? "t-" : "") + "api.backend.example");

    private ServerUrlConfig() {
    }

    public final String getANGUO_BASE_URL() {
        return ANGUO_BASE_URL;
    }

    /**
     * The value of BACKEND_URL_PROPERTY without a trailing "/" when set, else defaultUrl.
     */
    public static String backendOverride(String defaultUrl) {
        String url = System.getProperty(BACKEND_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            return defaultUrl;
        }
        url = url.trim();
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }
}
