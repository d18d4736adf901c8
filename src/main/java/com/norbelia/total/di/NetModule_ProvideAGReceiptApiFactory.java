/*
 * Provides an AGReceiptApi by fetching a Retrofit from retrofitProvider on demand and letting
 * NetModule.INSTANCE.provideAGReceiptApi construct the API.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGReceiptApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGReceiptApiFactory implements Provider {
  /**
   * Kept as a provider rather than a Retrofit, so the lookup waits until get() is called.
   */
  private final Provider retrofitProvider;

  public NetModule_ProvideAGReceiptApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetModule_ProvideAGReceiptApiFactory create(Provider retrofitProvider) {
    return new NetModule_ProvideAGReceiptApiFactory(retrofitProvider);
  }

  public static AGReceiptApi provideAGReceiptApi(Retrofit retrofit) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGReceiptApi(retrofit));
  }

  @Override
  public AGReceiptApi get() {
    return provideAGReceiptApi((Retrofit) retrofitProvider.get());
  }
}
