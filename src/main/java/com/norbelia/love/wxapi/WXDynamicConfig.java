/*
 * Keeps the WeChat app id and secret in one static instance that the login code reads. config must
 * be called before any getter, and each call replaces the earlier values.
 */
package com.norbelia.love.wxapi;

import android.text.TextUtils;

public class WXDynamicConfig {

    private static WXDynamicConfig mInstance;
    private String mAppId;
    private String mAppSecret;

    private WXDynamicConfig(String appId, String appSecret){
        mAppId = appId;
        mAppSecret = appSecret;
    }

    public static void config(String appId, String appSecret){
        mInstance = new WXDynamicConfig(appId, appSecret);
    }

    public static String getAppId(){
        // Throws when config was never called or the stored value is null or empty. getAppSecret
        // follows the same rule.
        if(mInstance == null || TextUtils.isEmpty(mInstance.mAppId)){
            throw new RuntimeException("微信数据未配置");
        }
        return mInstance.mAppId;
    }

    public static String getAppSecret(){
        if(mInstance == null || TextUtils.isEmpty(mInstance.mAppSecret)){
            throw new RuntimeException("微信数据未配置");
        }
        return mInstance.mAppSecret;
    }

}
