/*
 * Sends an order to the Alipay SDK on a new thread, because payV2 blocks until the user finishes.
 * The result map goes to PayHandler as message 1001, and PayHandler acts on it with the activity
 * and the VIP view model.
 */
package com.norbelia.total.utils.pay

import android.app.Activity
import android.os.Message

import com.alipay.sdk.app.PayTask
import com.norbelia.love.bean.courseSkuCodeDetail as CourseSkuCodeDetail
import com.norbelia.total.hander.PayHandler
import com.norbelia.total.interfacee.IAppPay
import com.norbelia.total.utils.LL
import com.norbelia.total.viewmodel.AGVIpViewModel

class AliPay(
    activity: Activity,
    val agVipModel: AGVIpViewModel
) : IAppPay {

    val mActivity: Activity = activity
    private val TAG = "AliPay"
    var handler = PayHandler(activity,agVipModel)
    override fun pay(orderInfo: CourseSkuCodeDetail) {

        val thread = Thread {
            val alipay = PayTask(mActivity)
            // 支付完成后会将支付结果返回商户App
            val payResult: Map<String, String> = alipay.payV2(orderInfo.courseSkuCode, true)
            LL.e(TAG,payResult.toString())
            val msg = Message()
            msg.what = 1001
            msg.obj = payResult
            handler.sendMessage(msg)
        }

        thread.start()
    }


    override fun result() {

    }



}
