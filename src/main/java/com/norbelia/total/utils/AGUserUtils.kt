/*
 * Keeps the login parameters as JSON under one key in the default MMKV instance and derives the
 * phone, area code and login state from them. isLogin is true only when a non-empty phone is
 * stored. clearLoginInfo deletes the key.
 */
package com.norbelia.total.utils

import com.norbelia.total.activity.VipOpenActivity
import com.norbelia.total.bean.LoginParams
import com.norbelia.total.viewmodel.AGLoginViewModel
import com.tencent.mmkv.MMKV

object AGUserUtils {

    const val AG_LOGIN_PARAMS = "AGUserUtils"


    fun getAreaCode(): Int {
        return getLoginParams()?.areaCode ?: 0
    }

    /**
     * 获取登录信息
     */
    private fun getLoginParams(): LoginParams? {
        // A missing key becomes "", and Gson returns null for empty input. Callers therefore fall
        // back to "" or 0.
        val info = MMKV.defaultMMKV().decodeString(AG_LOGIN_PARAMS, "") ?: ""
        return GsonUtils.getJsonInit().fromJson(info, LoginParams::class.java)
    }



    fun isLogin(): Boolean {
        val phone = getLoginPhone()
        return phone.isNotEmpty()
    }

    fun getLoginPhone(): String {
        return getLoginParams()?.phone ?: ""
    }

    /**
     * 保存登录信息
     */
    fun savLoginParams(loginParams: LoginParams) {
        val jsonInit = GsonUtils.getJsonInit()
        // The bean makes a round trip through Gson first, so the stored JSON holds only what
        // LoginParams deserializes.
        val json = GsonUtils.beanToJson(jsonInit.fromJson(jsonInit.toJson(loginParams), LoginParams::class.java))
        MMKV.defaultMMKV().encode(AG_LOGIN_PARAMS, json)
    }


    fun clearLoginInfo() {
        MMKV.defaultMMKV().removeValueForKey(AG_LOGIN_PARAMS)
    }

    fun destroyAccount(vipOpenActivity: VipOpenActivity, mAGLoginViewModel: AGLoginViewModel, function:()->Unit) {

    }
}
