/*
 * Application entry point: onCreate runs the base setup and AnGuo.init, then posts postInit to the
 * main looper so that passport pre-verification and the dynamic WeChat config run only after
 * onCreate has returned.
 */
package com.norbelia.love

import android.os.Handler
import android.os.Looper
import app.component.InjectedApplication
import passport.PassportConfig
import app.passport.PassportManager
import com.norbelia.love.wxapi.WXDynamicConfig
import com.norbelia.total.AnGuo

class MyApplication : InjectedApplication() {

    private fun initWxConfig() {
        // 设置动态化配置
        WXDynamicConfig.config(
            PassportConfig.getWxAppId(),
            PassportConfig.getWxAppSecret(),
        )
    }

    private fun postInit() {
        PassportManager.getInstance().preVerify()

        // 配置微信动态化
        initWxConfig()
    }

    override fun onCreate() {
        super.onCreate()

        AnGuo.init(this)

        Handler(Looper.getMainLooper()).post { this.postInit() }

    }
}
