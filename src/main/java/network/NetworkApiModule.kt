/*
 * Builds NetApiService by having Retrofit generate the interface's implementation; @JvmStatic lets
 * Java callers use it as a static method.
 */
package network

import app.network.NetApiService
import retrofit2.Retrofit

/**
 * Provides the love app's NetApiService on the application's Retrofit (AppComponent's
 * netApiServiceProvider).
 */
object NetworkApiModule {

    @JvmStatic
    fun provideNetApiService(retrofit: Retrofit): NetApiService =
        retrofit.create(NetApiService::class.java)
}
