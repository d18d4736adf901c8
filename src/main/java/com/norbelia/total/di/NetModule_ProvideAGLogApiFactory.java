/*
 * Delivers an AGLogApi to injection sites by asking the wrapped provider for a Retrofit and
 * passing it to NetModule.INSTANCE, which builds the API.
 */
package com.norbelia.total.di;

import com.norbelia.total.interfacee.net.AGLogApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideAGLogApiFactory implements Provider {
  private final Provider retrofitProvider;

  public NetModule_ProvideAGLogApiFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetModule_ProvideAGLogApiFactory create(Provider retrofitProvider) {
    // Static shorthand for the constructor.
    return new NetModule_ProvideAGLogApiFactory(retrofitProvider);
  }

  public static AGLogApi provideAGLogApi(Retrofit retrofit) {
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetModule.INSTANCE.provideAGLogApi(retrofit));
  }

  @Override
  public AGLogApi get() {
    return provideAGLogApi((Retrofit) retrofitProvider.get());
  }
}
