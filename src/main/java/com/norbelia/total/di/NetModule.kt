/*
 * Turns one shared Retrofit instance into typed service objects, with one factory per API
 * interface. Each factory calls Retrofit.create, which returns a proxy whose methods build HTTP
 * calls from that interface's annotations. Every proxy uses the base URL, client and converters
 * already set on the Retrofit passed in.
 */
package com.norbelia.total.di

import com.norbelia.total.interfacee.net.AGApi
import com.norbelia.total.interfacee.net.AGBottomApi
import com.norbelia.total.interfacee.net.AGContactApi
import com.norbelia.total.interfacee.net.AGDebugApi
import com.norbelia.total.interfacee.net.AGExpressApi
import com.norbelia.total.interfacee.net.AGGoodsApi
import com.norbelia.total.interfacee.net.AGIntegralApi
import com.norbelia.total.interfacee.net.AGLogApi
import com.norbelia.total.interfacee.net.AGReceiptApi
import com.norbelia.total.interfacee.net.AGVipApi
import com.norbelia.total.interfacee.net.AGWeatherApi
import com.norbelia.total.interfacee.net.AGWithdrawApi
import retrofit2.Retrofit

/**
 * Holds no state, so every call builds a new proxy. Callers that want a single shared instance
 * must keep the result themselves.
 */
object NetModule {

    /**
     * Retrofit.create throws IllegalArgumentException when given a class that is not an interface,
     * and the same holds for every factory below.
     */
    fun provideAGApi(retrofit: Retrofit): AGApi = retrofit.create(AGApi::class.java)

    fun provideAGBottomApi(retrofit: Retrofit): AGBottomApi =
        retrofit.create(AGBottomApi::class.java)

    fun provideAGContactApi(retrofit: Retrofit): AGContactApi =
        retrofit.create(AGContactApi::class.java)

    fun provideAGDebugApi(retrofit: Retrofit): AGDebugApi =
        retrofit.create(AGDebugApi::class.java)

    fun provideAGExpressApi(retrofit: Retrofit): AGExpressApi =
        retrofit.create(AGExpressApi::class.java)

    fun provideAGGoodsApi(retrofit: Retrofit): AGGoodsApi =
        retrofit.create(AGGoodsApi::class.java)

    fun provideAGIntegralApi(retrofit: Retrofit): AGIntegralApi =
        retrofit.create(AGIntegralApi::class.java)

    fun provideAGLogApi(retrofit: Retrofit): AGLogApi = retrofit.create(AGLogApi::class.java)

    fun provideAGReceiptApi(retrofit: Retrofit): AGReceiptApi = retrofit.create(AGReceiptApi::class.java)

    fun provideAGVipApi(retrofit: Retrofit): AGVipApi = retrofit.create(AGVipApi::class.java)

    fun provideAGWeatherApi(retrofit: Retrofit): AGWeatherApi = retrofit.create(AGWeatherApi::class.java)

    fun provideAGWithdrawApi(retrofit: Retrofit): AGWithdrawApi = retrofit.create(AGWithdrawApi::class.java)

}
