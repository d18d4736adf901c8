/*
 * Creates an AGExpressApi for the dependency graph: get() obtains a Retrofit from
 * retrofitProvider, casts it, and passes it to NetModule.INSTANCE.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGExpressApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGExpressApiFactory implements Provider {
  private final Provider retrofitProvider;

  public NetModule_ProvideAGExpressApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Same as calling the constructor, offered as a static entry point.
   */
  public static NetModule_ProvideAGExpressApiFactory create(Provider retrofitProvider) {
    return new NetModule_ProvideAGExpressApiFactory(retrofitProvider);
  }

  public static AGExpressApi provideAGExpressApi(Retrofit retrofit) {
    // A null return from the module surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGExpressApi(retrofit));
  }

  @Override
  public AGExpressApi get() {
    return provideAGExpressApi((Retrofit) retrofitProvider.get());
  }
}
