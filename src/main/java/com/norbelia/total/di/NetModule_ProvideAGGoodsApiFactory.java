/*
 * Supplies an AGGoodsApi by resolving a Retrofit through the stored provider and passing it to
 * NetModule.INSTANCE.provideAGGoodsApi, which builds the API.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGGoodsApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGGoodsApiFactory implements Provider {
  /**
   * Raw Provider whose get() result is cast to Retrofit, so any other type would throw
   * ClassCastException in get().
   */
  private final Provider retrofitProvider;

  public NetModule_ProvideAGGoodsApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetModule_ProvideAGGoodsApiFactory create(Provider retrofitProvider) {
    return new NetModule_ProvideAGGoodsApiFactory(retrofitProvider);
  }

  public static AGGoodsApi provideAGGoodsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGGoodsApi(retrofit));
  }

  @Override
  public AGGoodsApi get() {
    return provideAGGoodsApi((Retrofit) retrofitProvider.get());
  }
}
