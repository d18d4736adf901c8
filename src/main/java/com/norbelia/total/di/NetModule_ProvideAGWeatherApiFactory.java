/*
 * Yields an AGWeatherApi built by NetModule.INSTANCE from a Retrofit that get() obtains from
 * retrofitProvider at call time.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGWeatherApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGWeatherApiFactory implements Provider {
  /**
   * Raw-typed provider whose value is cast to Retrofit inside get().
   */
  private final Provider retrofitProvider;

  public NetModule_ProvideAGWeatherApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetModule_ProvideAGWeatherApiFactory create(Provider retrofitProvider) {
    // Equivalent to calling the constructor, and nothing is cached between calls.
    return new NetModule_ProvideAGWeatherApiFactory(retrofitProvider);
  }

  public static AGWeatherApi provideAGWeatherApi(Retrofit retrofit) {
    // NullPointerException is thrown if provideAGWeatherApi returns null.
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGWeatherApi(retrofit));
  }

  @Override
  public AGWeatherApi get() {
    return provideAGWeatherApi((Retrofit) retrofitProvider.get());
  }
}
