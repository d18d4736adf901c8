/*
 * Registers the WeChat app id held by AGPayUtils with the WeChat SDK each time a broadcast
 * arrives, and skips registration when that id is null or empty.
 */
package com.norbelia.total.activity.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.norbelia.total.utils.pay.AGPayUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory

open class AGAppRegister : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val appId: String? = AGPayUtils.weChatAppId
        val isEmpty = appId.isNullOrEmpty()
        if (!isEmpty) {
            val wxApi = WXAPIFactory.createWXAPI(context, appId, false)
            wxApi.registerApp(appId)
        }
    }

}
