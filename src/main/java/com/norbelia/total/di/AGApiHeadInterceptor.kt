/*
 * Copies each outgoing request, appends every entry of AGConstant.addHeaders as a header, and
 * forwards the rebuilt request down the chain.
 */
package com.norbelia.total.di

import com.norbelia.total.common.AGConstant
import okhttp3.Interceptor
import okhttp3.Response

class AGApiHeadInterceptor : Interceptor {
    private val TAG = "NetApiHeadInterceptor"
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        for ((key, value) in AGConstant.addHeaders) {
            // addHeader appends rather than replaces, so a name already on the request is sent
            // twice.
            builder.addHeader(key, value)
        }
        return chain.proceed(builder.build())
    }
}
