package com.norbelia.total.repository

import com.norbelia.love.bean.courseSkuCodeDetail as CourseSkuCodeDetail
import com.norbelia.total.bean.IntegralHistory
import com.norbelia.total.bean.IntegralInfo
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.interfacee.net.AGIntegralApi

class AGIntegralRepository(private val myAPi: AGIntegralApi) {

    /**
     * limit defaults to 15 records per page when the caller omits it.
     */
    suspend fun integralHistoryList(
        userId: String,
        authToken: String,
        qid: String,
        page: Int,
        limit: Int = 15
    ): NetDataResponse<List<IntegralHistory>> {
        return myAPi.integralHistoryList(userId, authToken, qid, page, limit)
    }

    suspend fun integralAdd(
        integral: Long,
        userId: String,
        authToken: String,
        qid: String,
        callbackUrl: String
    ): NetResponse {
        // Add and reduce share one signature; only the API method chosen decides the direction.
        return myAPi.integralAdd(integral, userId, authToken, qid, callbackUrl)
    }

    suspend fun integralReduce(
        integral: Long,
        userId: String,
        authToken: String,
        qid: String,
        callbackUrl: String
    ): NetResponse {
        return myAPi.integralReduce(integral, userId, authToken, qid, callbackUrl)
    }

    suspend fun createIntegralOrder(
        productCode: String,
        userId: String,
        authToken: String,
        qid: Long,
        payType: String,
        channel: String,
        originalAmount: Double,
        sceneName: String
    ): NetDataResponse<CourseSkuCodeDetail> {

        // qid is a Long here but a String in the other integral calls; keep the types in step with
        // the API.
        return myAPi.createIntegralOrder(
            productCode,
            userId,
            authToken,
            qid,
            payType,
            channel,originalAmount ,sceneName
        )
    }

    suspend fun integralRank(
        userId: String,
        authToken: String,
        qid: String
    ): NetDataResponse<IntegralInfo> {
        // Takes the same user, token and qid triple as the history call.
        return myAPi.integralRank(userId, authToken, qid)
    }
}
