/*
 * Builds Retrofit API services against a base URL held in a LiveData. provideApiService calls
 * createRetrofit, which creates a new OkHttpClient with the header and logging interceptors on
 * every call. setBaseUrl changes that URL, so only services created afterwards use it.
 */
package com.norbelia.total.net

import androidx.lifecycle.MutableLiveData
import com.norbelia.total.di.AGApiHeadInterceptor
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import com.norbelia.total.utils.LL
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Retrofit 网络请求模块 - 单例提供 API Service 实例
 */
object AGNetModule {

    const val TAG = "AppModule"

    val currentBaseUrl = MutableLiveData(ServerUrlConfig.ANGUO_BASE_URL)

    fun createRetrofit(baseUrl:String): Retrofit {
        val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                LL.d(TAG, " 网络日志=== $message")
            }
        })
        // BODY level passes full request and response headers and bodies to LL.d.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)

        val mHeaderInterceptor: AGApiHeadInterceptor = AGApiHeadInterceptor()

        // OkHttp runs interceptors in the order added, so logging sees the request after the
        // header interceptor has handled it.
        return Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(mHeaderInterceptor)
                    .addInterceptor(logging)
                    .build()
            )
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * The default argument is read at each call, giving the current URL.
     */
    inline fun <reified T> provideApiService(
        url: String = provideBaseUrl()
    ): T {
        val retrofit = AGNetModule.createRetrofit(url)
        return retrofit.create(T::class.java)
    }


    /**
     * 提供当前的 Base URL。
     */
    fun provideBaseUrl(): String = currentBaseUrl.value ?: ServerUrlConfig.ANGUO_BASE_URL

    /**
     * 修改 Base URL。
     * @param baseUrl 新的服务器地址。 Call on the main thread (LiveData.setValue).
     */
    fun setBaseUrl(baseUrl: String) {
        currentBaseUrl.value = baseUrl
    }

}
