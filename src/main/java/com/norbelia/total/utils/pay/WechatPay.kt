/*
 * Starts a WeChat Pay request through the open SDK. It shows a toast and stops if the app id is
 * not configured or WeChat is not installed. Otherwise it registers the API with the app id and
 * sends a PayReq built from the server's order fields on a background thread. The payment result
 * is not handled in this class, and result() does nothing.
 */
package com.norbelia.total.utils.pay

import android.app.Activity

import com.norbelia.total.R
import com.norbelia.love.bean.courseSkuCodeDetail as CourseSkuCodeDetail
import com.norbelia.total.interfacee.IAppPay
import com.norbelia.total.utils.LL
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import com.hjq.toast.Toaster

class WechatPay(val mActivity: Activity) : IAppPay {
    /**
     * Created again on every pay call, and stays null until the first one. Until then
     * checkWeChatInstall gives false.
     */
    private var api: IWXAPI? = null
    private val TAG = "WechatPay"

    override fun pay(courseSkuCodeDetail: CourseSkuCodeDetail) {
        val wechatAppId = AGPayUtils.weChatAppId

        if (wechatAppId.isNullOrEmpty()) {
            Toaster.show(R.string.wechat_config_faield)
            return
        }

        api = WXAPIFactory.createWXAPI(mActivity, wechatAppId, false)
        // The app must be registered under this app id before sendReq will be accepted.
        api?.registerApp(wechatAppId)
        if (!checkWeChatInstall()) {
            Toaster.show(R.string.wechat_no_install)
            return
        }
        val thread = Thread {
            // Each field is copied unchanged from the order data, because sign is computed over
            // these values on the server side.
            val req = PayReq()
            req.appId = wechatAppId
            req.partnerId = courseSkuCodeDetail. mch_id
            req.prepayId = courseSkuCodeDetail. prepay_id
            req.nonceStr = courseSkuCodeDetail. nonce_str
            req.timeStamp = courseSkuCodeDetail. timestamp
            req.packageValue = courseSkuCodeDetail. package_value
            req.sign = courseSkuCodeDetail. sign

            LL.e(TAG, "req.appId" + req.appId);
            LL.e(TAG, "req.partnerId" + req.partnerId);
            LL.e(TAG, "req.prepayId" + req.prepayId);
            LL.e(TAG, "req.nonceStr" + req.nonceStr);
            LL.e(TAG, "req.timeStamp" + req.timeStamp);
            LL.e(TAG, "req.packageValue" + req.packageValue);
            LL.e(TAG, "req.sign" + req.sign);

            api!!.sendReq(req)
        }
        thread.start()

    }

    override fun result() {

    }

    private fun checkWeChatInstall(): Boolean {
        return api != null && api!!.isWXAppInstalled
    }

}
