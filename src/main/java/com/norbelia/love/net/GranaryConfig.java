/*
 * Holds the debug flag and Application for the network layer and configures RestApiAdapter at
 * startup. It uses the passport URL as both the base host and a named domain, sets up a 10 MiB
 * (10485760-byte) response cache in the OkHttp directory, treats codes 1 and 0 as success, and
 * adds HeaderInterceptor and ApiCodeHandler. Call init before any request is made.
 */
package com.norbelia.love.net;

import android.app.Application;

import com.norbelia.love.net.constant.ServerUrlConfig;
import com.norbelia.total.utils.AGFileUtils;

public class GranaryConfig {
    private static boolean sDebug;
    private static Application sApp;

    public static void init(Application app, boolean isDebug) {
        sDebug = isDebug;
        sApp = app;
        RestApiAdapter.init(new RestConfig.Builder()
                .baseHost(ServerUrlConfig.getPassportUrl())
                .cancheSize(10 * 1024 * 1024) // 缓存大小 10M
                .cancheDir(AGFileUtils.INSTANCE.getOkhttpDir(app)) // 缓存目录
                .addSuccessCode(1) // 成功的 Code
                .addSuccessCode(0) // 成功的 Code
                .addInterceptors(new HeaderInterceptor()) // 请求拦截器
                .apiCodeHandler(new ApiCodeHandler())
                .addDomains("Domain-passport", ServerUrlConfig.getPassportUrl())
                .build());
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static Application getApp() {
        return sApp;
    }
}
