package com.norbelia.total.repository

import androidx.annotation.Keep
import com.norbelia.love.bean.courseSkuCodeDetail as CourseSkuCodeDetail
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.VIPInfo
import com.norbelia.total.interfacee.net.AGVipApi

@Keep
class AGVipRepository(private val myAPi: AGVipApi) {

    suspend fun queryOrder(deviceUniqueId: String,packageName:String): NetDataResponse<VIPInfo> {
        return myAPi.queryOrder(deviceUniqueId,packageName)
    }

    suspend fun createADVipOrder(
        packageName: String,
        appName: String,
        deviceUniqueId: String,
        subject: String
    ): NetResponse {
        // Always sends 3 as the final argument; callers cannot choose a different value.
        return myAPi.createADVipOrder(
            packageName, appName, deviceUniqueId, subject,3
        )
    }

    suspend fun integralExchangeVip(
        packageName: String,
        appName: String,
        deviceUniqueId: String,
        subject:String,
        level: Int
    ): NetResponse {
        // level is forwarded unchanged; this layer does not validate its range.
        return myAPi.integralExchangeVip(
            packageName, appName, deviceUniqueId,subject, level
        )
    }

    suspend fun createVipOrder(
        packageName: String,
        appName: String,
        deviceUniqueId: String,
        level: String,
        type: String,
        payAppId: String,
        money: Double,
        subject: String
    ): NetDataResponse<CourseSkuCodeDetail> {

        // Same argument list as createIntegralOrder, except a String level in place of its Long
        // integral.
        return myAPi.createVipOrder(
            packageName,
            appName,
            deviceUniqueId,
            level,
            type,
            payAppId,
            money,
            subject
        )
    }
}
