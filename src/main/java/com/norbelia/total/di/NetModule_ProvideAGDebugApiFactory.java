/*
 * Hands out an AGDebugApi by feeding a Retrofit taken from the wrapped provider into
 * NetModule.INSTANCE.provideAGDebugApi and null-checking the result.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGDebugApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGDebugApiFactory implements Provider {
  private final Provider retrofitProvider;

  public NetModule_ProvideAGDebugApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetModule_ProvideAGDebugApiFactory create(Provider retrofitProvider) {
    return new NetModule_ProvideAGDebugApiFactory(retrofitProvider);
  }

  /**
   * Usable directly when a Retrofit is already at hand, which skips the provider; the same null
   * check applies.
   */
  public static AGDebugApi provideAGDebugApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGDebugApi(retrofit));
  }

  @Override
  public AGDebugApi get() {
    return provideAGDebugApi((Retrofit) retrofitProvider.get());
  }
}
