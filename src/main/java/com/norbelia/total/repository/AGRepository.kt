/*
 * Wraps AGApi for app-wide calls: fetching admin network parameters for a package, listing all
 * package names, and sending user feedback with device and version details. Each call forwards its
 * arguments and returns the API response unchanged.
 */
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
     * marketType defaults to "android" and is sent as market_type.
     */
    suspend fun getNetWorkParams(packageName: String,marketType:String="android")
            : NetDataResponse<AdminParams> {
        // marketType is passed by name, so reordering the API's parameters cannot silently swap it
        // with packageName.
        return myAPi.netWorkParams(packageName, marketType = marketType)
    }

    suspend fun getAllPackAgeNames(

    ): NetDataResponse<List<AGPackageNames>> {
        return myAPi.getAllPackAgeNames()
    }

    suspend fun feedBack(
        packageName: String,
        content: String,
        contact: String,
        appName: String,
        model: String,
        appVersion: String,
        androidVersion: String,
        deviceUniqueId: String
    ): NetResponse {
        return myAPi.feedBack(
            packageName, content, contact, appName, model, appVersion, androidVersion, deviceUniqueId
        )
    }
}
