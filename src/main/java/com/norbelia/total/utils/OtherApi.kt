/*
 * Builds Retrofit service interfaces for four API groups against one shared base URL. Each getter
 * reads AGNetModule.currentBaseUrl at call time, so a later URL change reaches only services
 * created afterwards. When that value is null, it falls back to ServerUrlConfig.ANGUO_BASE_URL.
 */
package com.norbelia.total.utils

import com.norbelia.total.interfacee.net.AGApi
import com.norbelia.total.interfacee.net.AGHuaweiApi
import com.norbelia.total.interfacee.net.AGIntegralApi
import com.norbelia.total.interfacee.net.AGVipApi
import com.norbelia.total.net.AGNetModule
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig

object OtherApi {

    fun getAGAPi(): AGApi {

        // The URL is read on each call rather than cached, and createRetrofit is called every
        // time.
        val baseUrl = AGNetModule.currentBaseUrl.value ?: ServerUrlConfig.ANGUO_BASE_URL

        return AGNetModule.createRetrofit(baseUrl).create(AGApi::class.java)
    }

    fun getAGIntegralApi(): AGIntegralApi {

        val baseUrl = AGNetModule.currentBaseUrl.value ?: ServerUrlConfig.ANGUO_BASE_URL

        return AGNetModule.createRetrofit(baseUrl).create(AGIntegralApi::class.java)
    }

    fun getAGVipApi(): AGVipApi {

        val baseUrl = AGNetModule.currentBaseUrl.value ?: ServerUrlConfig.ANGUO_BASE_URL

        return AGNetModule.createRetrofit(baseUrl).create(AGVipApi::class.java)
    }

    fun getHuaweiAPI(): AGHuaweiApi {

        val baseUrl = AGNetModule.currentBaseUrl.value ?: ServerUrlConfig.ANGUO_BASE_URL
        return AGNetModule.createRetrofit(baseUrl).create(AGHuaweiApi::class.java)
    }


}
