/*
 * Supplies an AGVipApi: get() takes a Retrofit from the stored provider, casts it, and passes it
 * to NetModule.INSTANCE.provideAGVipApi.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGVipApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGVipApiFactory implements Provider {
  private final Provider retrofitProvider;

  public NetModule_ProvideAGVipApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetModule_ProvideAGVipApiFactory create(Provider retrofitProvider) {
    return new NetModule_ProvideAGVipApiFactory(retrofitProvider);
  }

  /**
   * Callable without a factory instance when a Retrofit is already available, and a null from the
   * module still throws.
   */
  public static AGVipApi provideAGVipApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGVipApi(retrofit));
  }

  @Override
  public AGVipApi get() {
    return provideAGVipApi((Retrofit) retrofitProvider.get());
  }
}
