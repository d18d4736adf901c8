/*
 * Receives the result that WeChat sends back after a payment and turns it into a toast; on success
 * it also starts an order query whose VIP result is saved through AGVipUtils. The WeChat api
 * object is built in onCreate only when an app id exists. Both onCreate and onNewIntent hand the
 * current intent to it, and the SDK then calls back into onResp. The screen closes after any pay
 * response, or at once when no app id is set.
 */
package com.norbelia.total.activity.pay

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.norbelia.total.R
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.pay.AGPayUtils
import com.norbelia.total.viewmodel.AGVIpViewModel
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import dagger.hilt.android.AndroidEntryPoint

import com.hjq.toast.Toaster

@AndroidEntryPoint
class AGWXPayEntryActivity : Hilt_AGWXPayEntryActivity(), IWXAPIEventHandler {
    private val TAG = "WXEntryActivity"
    val mVipViewModel : AGVIpViewModel by viewModels()

    /**
     * Set only in onCreate and only when the app id is non-empty, so onNewIntent checks
     * isInitialized before using it.
     */
    lateinit var api: IWXAPI

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        val appId: String? = AGPayUtils.weChatAppId
        val isEmpty = appId.isNullOrEmpty()
        if (!isEmpty) {
            api = WXAPIFactory.createWXAPI(
                this,
                appId
            )

            api.handleIntent(
                intent,
                this
            )
        } else {
            // Without a WeChat app id no result can be read, so the empty screen closes at once.
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest WeChat result rather
        // than the first one.
        setIntent(intent)
        if (::api.isInitialized) {
            api.handleIntent(intent, this)
        }
    }


    override fun onReq(baseReq: BaseReq) {

    }

    override fun onResp(baseResp: BaseResp) {
        // Only a pay response carries these fields; other responses log nulls.
        val resp = baseResp as? PayResp
        val extData = resp?.extData
        LL.e(TAG, "order_id $extData")
        LL.e(TAG, "order_id prepayId " + resp?.prepayId)
        LL.e(TAG, "order_id returnKey " + resp?.returnKey)
        // Responses of any other type fall through without a toast and do not finish the screen.
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    Toaster.show(R.string.pay_success)

                    val deviceId = DeviceUtils.getUniqueDeviceId(this)
                    val packageName = this.packageName
                    mVipViewModel.queryOrder(
                        deviceId,
                        packageName,
                        {
                            // A null VIP result is ignored and nothing is saved.
                            it?.let { vip -> AGVipUtils.saveVip(vip) }
                        },
                        {

                        }
                    )
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> Toaster.show(R.string.pay_cancel)
                BaseResp.ErrCode.ERR_COMM -> Toaster.show(R.string.pay_failed)
                else -> {}
            }
            // Runs for every pay response, including error codes that show no toast, so the screen
            // closes once a payment result arrives.
            finish()
        }
    }

    private fun paySuccess(payKey: String) {
    }
}
