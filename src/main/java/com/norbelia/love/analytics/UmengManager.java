package com.norbelia.love.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmengManager {


    /**
     * 初始化友盟
     *
     * @param ctx                   Context,最好传入 ApplicationContext
     * @param uMengAppkey           友盟的app key
     * @param uMengPushMessageScret 友盟推送消息密钥
     * @param debug                 是否开启日志
     */
    public static void initPhone(Context ctx, String uMengAppkey, String uMengPushMessageScret, boolean debug) {
        // 开启日志
        UMConfigure.setLogEnabled(debug);
        // The channel argument is null and the push secret is passed last. With debug on, logging
        // is enabled and crash capture is off.
        UMConfigure.init(ctx, uMengAppkey, null, UMConfigure.DEVICE_TYPE_PHONE, uMengPushMessageScret);
        // 调试时不捕获未处理的异常
        MobclickAgent.setCatchUncaughtExceptions(!debug);
    }

}
