/*
 * Receives callbacks from the WeChat SDK: each incoming intent is handed to IWXAPI, which calls
 * onResp. Login results go to PassportManager, share results show a toast, and the activity then
 * finishes.
 */
package com.norbelia.love.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hjq.toast.Toaster
import app.component.StringIds
import app.passport.PassportManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private var mWXApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before handleIntent, so the non-null assertion in onNewIntent holds once
        // onCreate has run.
        mWXApi = WXAPIFactory.createWXAPI(this, WXDynamicConfig.getAppId(), false)
        try {
            mWXApi?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the latest delivery.
        setIntent(intent)
        mWXApi!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            // The cast holds because only SENDAUTH responses reach this branch; errCode is passed
            // along with the code, so a failed login is reported too.
            val code = (resp as SendAuth.Resp).code
            PassportManager.getInstance().handleWxAuthResp(resp.errCode, code)
        } else if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            Toaster.show(StringIds.shareResult)
        }
        // Every response type, including unhandled ones, closes the activity.
        finish()
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        private const val TAG = "MicroMsg.WXEntryActivity"
    }
}
