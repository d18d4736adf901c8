/*
 * Wraps AGIntegralApi for points features: paged history, adding and reducing points, creating a
 * paid points order and reading rank info. Calls are keyed by device id, package name and app
 * name, forwarded in the same order, and return the API's response without catching errors.
 */
package com.norbelia.total.repository

import com.norbelia.love.bean.courseSkuCodeDetail as CourseSkuCodeDetail
import com.norbelia.total.bean.IntegralHistory
import com.norbelia.total.bean.IntegralInfo
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.interfacee.net.AGIntegralApi

class AGIntegralRepository(private val myAPi: AGIntegralApi) {

    /**
     * size defaults to 15 records per page when the caller omits it.
     */
    suspend fun integralHistoryList(
        deviceUniqueId: String,
        packageName: String,
        appName: String,
        page: Int,
        size: Int = 15
    ): NetDataResponse<List<IntegralHistory>> {
        // Omitting size sends 15, so a caller paging through history should keep the same size on
        // every call to keep pages aligned.
        return myAPi.integralHistoryList(deviceUniqueId, packageName, appName, page, size)
    }

    suspend fun integralAdd(
        fraction: Long,
        deviceUniqueId: String,
        subject: String,
        packageName: String,
        appName: String
    ): NetResponse {
        // Takes the same five arguments as integralReduce; only the endpoint differs, so the
        // direction comes from which method is called.
        return myAPi.integralAdd(fraction, deviceUniqueId, subject, packageName, appName)
    }

    suspend fun integralReduce(
        fraction: Long,
        deviceUniqueId: String,
        subject: String,
        packageName: String,
        appName: String
    ): NetResponse {
        return myAPi.integralReduce(fraction, deviceUniqueId, subject, packageName, appName)
    }

    suspend fun createIntegralOrder(
        packageName: String,
        appName: String,
        deviceUniqueId: String,
        integral: Long,
        type: String,
        payAppId: String,
        money: Double,
        subject: String
    ): NetDataResponse<CourseSkuCodeDetail> {

        // integral is a Long, where createVipOrder takes a String level; keep the types in step
        // with the API.
        return myAPi.createIntegralOrder(
            packageName,
            appName,
            deviceUniqueId,
            integral,
            type,
            payAppId,money ,subject
        )
    }

    suspend fun integralRank(
        deviceUniqueId: String,
        packageName: String,
        appName: String
    ): NetDataResponse<IntegralInfo> {
        // Takes the same device, package and app name as the history call.
        return myAPi.integralRank(deviceUniqueId, packageName, appName)
    }
}
