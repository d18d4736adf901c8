/*
 * Provides an AGContactApi: get() fetches a Retrofit from retrofitProvider at call time, not at
 * construction, and builds the API through NetModule.INSTANCE.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGContactApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGContactApiFactory implements Provider {
  /**
   * Read only inside get(), so each call gets whatever Retrofit the provider returns at that
   * moment.
   */
  private final Provider retrofitProvider;

  public NetModule_ProvideAGContactApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetModule_ProvideAGContactApiFactory create(Provider retrofitProvider) {
    return new NetModule_ProvideAGContactApiFactory(retrofitProvider);
  }

  public static AGContactApi provideAGContactApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGContactApi(retrofit));
  }

  @Override
  public AGContactApi get() {
    return provideAGContactApi((Retrofit) retrofitProvider.get());
  }
}
