package com.norbelia.total.repository

import androidx.annotation.Keep
import com.norbelia.total.bean.AGPackageNames
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.interfacee.net.AGApi

@Keep
class AGRepository(private val myAPi: AGApi) {

    /**
     * osName defaults to "android" and is sent as market_type.
     */
    suspend fun getNetWorkParams(pkgNameId: String,osName:String="android")
            : NetDataResponse<AdminParams> {
        return myAPi.netWorkParams(pkgNameId, marketType = osName)
    }

    suspend fun getAllPackAgeNames(

    ): NetDataResponse<List<AGPackageNames>> {
        return myAPi.getAllPackAgeNames()
    }

    suspend fun feedBack(
        userId: String,
        authToken: String,
        pkgNameId: String,
        content: String,
        old: String,
        username: String,
        mobile: String,
        email: String
    ): NetResponse {
        // All eight arguments are Strings and forwarded by position, so their order must match the
        // API.
        return myAPi.feedBack(
            userId, authToken, pkgNameId, content, old, username, mobile, email
        )
    }
}
