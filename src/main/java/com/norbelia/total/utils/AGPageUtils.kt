/*
 * Opens the withdraw, withdraw-history, exchange, integral, VIP and debug screens by starting
 * explicit intents on the given context, with no extras attached.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.Intent

import com.norbelia.total.AGBase
import com.norbelia.total.activity.AGDebugActivity
import com.norbelia.total.activity.VipOpenActivity
import com.norbelia.total.activity.integral.ExchangeVipActivity
import com.norbelia.total.activity.integral.IntegralSystemActivity
import com.norbelia.total.activity.integral.WithDrawActivity
import com.norbelia.total.activity.integral.WithdrawHistoryActivity

object AGPageUtils {

    fun openWithDraw(context: Context) {
        context.startActivity(Intent(context, WithDrawActivity::class.java))
    }

    fun enterDebugActivity(context: Context) {
        // The debug screen opens only while AGBase.mDebug is true; otherwise the call returns
        // silently.
        if (!AGBase.mDebug) {
            return
        }
        context.startActivity(Intent(context, AGDebugActivity::class.java))
    }

    fun openExchangeVip(context: Context) {
        context.startActivity(Intent(context, ExchangeVipActivity::class.java))
    }

    fun openExchangeGift(context: Context) {
        // Gift exchange is served by IntegralSystemActivity.
        context.startActivity(Intent(context, IntegralSystemActivity::class.java))
    }

    fun enterWithDrawHistory(context: Context) {
        context.startActivity(Intent(context, WithdrawHistoryActivity::class.java))
    }

    fun openVip(context: Context){
        context.startActivity(Intent(context, VipOpenActivity::class.java))
    }
}
