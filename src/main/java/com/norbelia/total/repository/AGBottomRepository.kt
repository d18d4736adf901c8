/*
 * Forwards the phone sign-in calls to AGBottomApi unchanged: requesting an SMS code, logging in
 * with a code, logging out and delete, keyed by mobile, device id, package name and area code
 * where taken. Nothing is checked or caught here, so API exceptions reach the caller.
 */
package com.norbelia.total.repository

import com.norbelia.total.bean.NetResponse
import com.norbelia.total.interfacee.net.AGBottomApi

class AGBottomRepository(private val myAPi: AGBottomApi) {

    suspend fun login(
        phone: String,
        deviceUniqueId: String,
        code: String,
        areaCode: Int,
        packageName: String,
    ): NetResponse {
        return myAPi.login(phone, deviceUniqueId, code, areaCode, packageName)
    }

    suspend fun getSms(
        mobile: String,
        packageName: String,
        deviceUniqueId: String,
        areaCode: Int
    ): NetResponse {
        return myAPi.getSms(mobile, packageName, deviceUniqueId, areaCode)
    }

    suspend fun logout(mobile: String,
                       deviceUniqueId: String,
                       packageName: String,
                       areaCode: Int): NetResponse {
        // Maps onto the API's loginOut.
        return myAPi.loginOut(mobile, deviceUniqueId, packageName, areaCode)
    }


    suspend fun delete(mobile: String,packageName:String): NetResponse {
        return myAPi.delete(mobile, packageName);
    }
}
