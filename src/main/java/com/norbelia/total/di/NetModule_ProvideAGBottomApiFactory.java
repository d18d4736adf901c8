/*
 * Yields an AGBottomApi for injection by pulling a Retrofit from the held provider on each get()
 * call and passing it to NetModule.INSTANCE.provideAGBottomApi.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGBottomApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGBottomApiFactory implements Provider {
  private final Provider retrofitProvider;

  public NetModule_ProvideAGBottomApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetModule_ProvideAGBottomApiFactory create(Provider retrofitProvider) {
    return new NetModule_ProvideAGBottomApiFactory(retrofitProvider);
  }

  public static AGBottomApi provideAGBottomApi(Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null API.
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGBottomApi(retrofit));
  }

  @Override
  public AGBottomApi get() {
    return provideAGBottomApi((Retrofit) retrofitProvider.get());
  }
}
