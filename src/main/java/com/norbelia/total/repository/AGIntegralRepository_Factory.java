/*
 * Turns a provider of AGIntegralApi into a provider of AGIntegralRepository: get() resolves the
 * API and passes it to newInstance, and create() is a static shorthand for the constructor.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGIntegralApi;

import javax.inject.Provider;

public final class AGIntegralRepository_Factory implements Provider<AGIntegralRepository> {
  private final Provider<AGIntegralApi> myAPiProvider;

  public AGIntegralRepository_Factory(Provider<AGIntegralApi> myAPiProvider) {
    this.myAPiProvider = myAPiProvider;
  }

  @Override
  public AGIntegralRepository get() {
    // A new repository is built on each call rather than shared.
    return newInstance(myAPiProvider.get());
  }

  public static AGIntegralRepository_Factory create(Provider<AGIntegralApi> myAPiProvider) {
    return new AGIntegralRepository_Factory(myAPiProvider);
  }

  public static AGIntegralRepository newInstance(AGIntegralApi api) {
    return new AGIntegralRepository(api);
  }
}
