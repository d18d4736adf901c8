/*
 * Wraps AGVipApi for VIP membership: querying a user's VIP info, createADVipOrder, exchanging
 * points for VIP, and creating a paid VIP order. Calls carry userId and authToken and return the
 * API response without catching errors.
 */
package com.norbelia.total.repository

import androidx.annotation.Keep
import com.norbelia.love.bean.courseSkuCodeDetail as CourseSkuCodeDetail
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.VIPInfo
import com.norbelia.total.interfacee.net.AGVipApi

@Keep
class AGVipRepository(private val myAPi: AGVipApi) {

    suspend fun queryOrder(userId: String,authToken:String): NetDataResponse<VIPInfo> {
        return myAPi.queryOrder(userId,authToken)
    }

    suspend fun createADVipOrder(
        opid: String,
        userId: String,
        authToken: String,
        qid: String
    ): NetResponse {
        // A fixed 3 is appended as the last argument, and callers cannot change it through this
        // method.
        return myAPi.createADVipOrder(
            opid, userId, authToken, qid,3
        )
    }

    suspend fun integralExchangeVip(
        opid: String,
        userId: String,
        authToken: String,
        qid:String,
        dateType: Int
    ): NetResponse {
        return myAPi.integralExchangeVip(
            opid, userId, authToken,qid, dateType
        )
    }

    suspend fun createVipOrder(
        productCode: String,
        userId: String,
        authToken: String,
        qid: String,
        payType: String,
        channel: String,
        originalAmount: Double,
        sceneName: String
    ): NetDataResponse<CourseSkuCodeDetail> {

        // Returns the same aliased CourseSkuCodeDetail type as
        // AGIntegralRepository.createIntegralOrder.
        return myAPi.createVipOrder(
            productCode,
            userId,
            authToken,
            qid,
            payType,
            channel,
            originalAmount,
            sceneName
        )
    }
}
