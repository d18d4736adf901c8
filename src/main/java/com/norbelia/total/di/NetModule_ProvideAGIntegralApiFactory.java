/*
 * Produces an AGIntegralApi: each get() call pulls a Retrofit from retrofitProvider and routes it
 * through NetModule.INSTANCE.provideAGIntegralApi.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGIntegralApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGIntegralApiFactory implements Provider {
  private final Provider retrofitProvider;

  public NetModule_ProvideAGIntegralApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetModule_ProvideAGIntegralApiFactory create(Provider retrofitProvider) {
    return new NetModule_ProvideAGIntegralApiFactory(retrofitProvider);
  }

  public static AGIntegralApi provideAGIntegralApi(Retrofit retrofit) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGIntegralApi(retrofit));
  }

  @Override
  public AGIntegralApi get() {
    // The Retrofit is resolved here, when get() runs, not when the factory is built.
    return provideAGIntegralApi((Retrofit) retrofitProvider.get());
  }
}
