/*
 * Supplies an AGApi from a Retrofit instance: get() asks the held provider for a Retrofit, hands
 * it to NetModule.INSTANCE, and rejects a null result.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGApiFactory implements Provider {
  /**
   * Raw-typed, so get() has to cast its result to Retrofit.
   */
  private final Provider retrofitProvider;

  public NetModule_ProvideAGApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetModule_ProvideAGApiFactory create(Provider retrofitProvider) {
    return new NetModule_ProvideAGApiFactory(retrofitProvider);
  }

  public static AGApi provideAGApi(Retrofit retrofit) {
    // A null from NetModule makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGApi(retrofit));
  }

  @Override
  public AGApi get() {
    return provideAGApi((Retrofit) retrofitProvider.get());
  }
}
