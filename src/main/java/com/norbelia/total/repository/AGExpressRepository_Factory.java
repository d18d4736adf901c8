/*
 * Creates AGExpressRepository objects on demand: get() pulls an AGExpressApi from the injected
 * provider and delegates to the public static newInstance, which can also be called with an API
 * directly.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGExpressApi;

import javax.inject.Provider;

public final class AGExpressRepository_Factory implements Provider<AGExpressRepository> {
  private final Provider<AGExpressApi> myAPiProvider;

  public AGExpressRepository_Factory(Provider<AGExpressApi> myAPiProvider) {
    this.myAPiProvider = myAPiProvider;
  }

  @Override
  public AGExpressRepository get() {
    // Every call constructs a new repository.
    return newInstance(myAPiProvider.get());
  }

  public static AGExpressRepository_Factory create(Provider<AGExpressApi> myAPiProvider) {
    return new AGExpressRepository_Factory(myAPiProvider);
  }

  public static AGExpressRepository newInstance(AGExpressApi api) {
    return new AGExpressRepository(api);
  }
}
