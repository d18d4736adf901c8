/*
 * Chooses the base URL for the current server environment. getEnv decides the environment, getUrl
 * takes the matching domain from an ApiConstants.BaseUrl, and getPassportUrl applies this to the
 * passport URLs.
 */
package com.norbelia.love.net.constant;

import com.norbelia.love.common.ApiConstants;
import app.passport.PassportManager;
import com.norbelia.love.net.GranaryConfig;
import com.tencent.mmkv.MMKV;

public class ServerUrlConfig {

    public static String getPassportUrl() {
        return getUrl(new ApiConstants.PassportUrl());
    }

    private static String getUrl(ApiConstants.BaseUrl baseUrl) {
        ServerEnv serverEnv = getEnv();
        String domain = null;
        // CUSTOM has no case here, so domain stays null and null is returned.
        switch (serverEnv) {
            case QA:
                domain = baseUrl.getQA();
                break;
            case DEV:
                domain = baseUrl.getDev();
                break;
            case PRE:
                domain = baseUrl.getPre();
                break;
            case ONLINE:
                domain = baseUrl.getOnline();
                break;
        }
        // A backend given as the JVM property norbelia.backend.url (e.g. a local test server)
        // replaces the scheme and host; the path of the configured URL stays.
        String backend = System.getProperty("norbelia.backend.url");
        if (domain != null && backend != null && !backend.isEmpty()) {
            domain = backend.replaceAll("/+$", "") + domain.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/]*", "");
        }
        return domain;
    }

    public static ServerEnv getEnv() {
        // Auto-test mode is checked first, so it wins even in debug builds.
        if (PassportManager.IS_AUTO_TEST) {
            return ServerEnv.ONLINE;
        }

        if (GranaryConfig.isDebug()) {
            // The default code is QA when the key is missing, and getEnvByCode turns any unknown
            // stored code into DEV.
            int env = MMKV.defaultMMKV().getInt("dev_server_env", ServerEnv.QA.getCode());
            return ServerEnv.getEnvByCode(env);
        } else {
            return ServerEnv.ONLINE;
        }
    }
}
