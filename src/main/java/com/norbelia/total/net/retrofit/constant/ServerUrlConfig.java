package com.norbelia.total.net.retrofit.constant;

import com.norbelia.total.AGBase;

public final class ServerUrlConfig {

    public static final int $stable = 0;
    public static final ServerUrlConfig INSTANCE = new ServerUrlConfig();
    /**
     * This is evaluated once at class load, so later changes to the debug flag do not alter the
     * host.
     */
    private static final String ANGUO_BASE_URL = "https://" + (AGBase.INSTANCE.getMDebug() ? "t-" : "") + "api.backend.example";

    private ServerUrlConfig() {
    }

    public final String getANGUO_BASE_URL() {
        return ANGUO_BASE_URL;
    }
}
