/*
 * Hands out an AGWithdrawApi by resolving a Retrofit through retrofitProvider and passing it to
 * NetModule.INSTANCE.provideAGWithdrawApi, with a null check on the result.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGWithdrawApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGWithdrawApiFactory implements Provider {
  private final Provider retrofitProvider;

  public NetModule_ProvideAGWithdrawApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetModule_ProvideAGWithdrawApiFactory create(Provider retrofitProvider) {
    // Each call builds a new factory, and nothing is cached.
    return new NetModule_ProvideAGWithdrawApiFactory(retrofitProvider);
  }

  public static AGWithdrawApi provideAGWithdrawApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGWithdrawApi(retrofit));
  }

  @Override
  public AGWithdrawApi get() {
    // The Retrofit is looked up on every call rather than stored.
    return provideAGWithdrawApi((Retrofit) retrofitProvider.get());
  }
}
