/*
 * Supplies Retrofit for dependency injection: get() reads the base URL from the injected provider
 * and passes it through the static createRetrofit to AGNetModule's createRetrofit, where Dagger's
 * checkNotNullFromProvides rejects a null result.
 */
package com.norbelia.total.net;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AGNetModule_CreateRetrofitFactory implements Provider<Retrofit> {
    private final Provider<String> baseUrlProvider;

    public AGNetModule_CreateRetrofitFactory(Provider<String> baseUrlProvider) {
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Retrofit get() {
        // The URL provider is read again on every call.
        return createRetrofit(baseUrlProvider.get());
    }

    public static AGNetModule_CreateRetrofitFactory create(Provider<String> baseUrlProvider) {
        return new AGNetModule_CreateRetrofitFactory(baseUrlProvider);
    }

    public static Retrofit createRetrofit(String baseUrl) {
        return Preconditions.checkNotNullFromProvides(AGNetModule.INSTANCE.createRetrofit(baseUrl));
    }
}
