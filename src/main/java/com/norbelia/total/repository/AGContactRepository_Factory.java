/*
 * Provides AGContactRepository instances: each get() takes an AGContactApi from the provider given
 * to the constructor and passes it to newInstance, which constructs the repository.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGContactApi;

import javax.inject.Provider;

public final class AGContactRepository_Factory implements Provider<AGContactRepository> {
  private final Provider<AGContactApi> myAPiProvider;

  public AGContactRepository_Factory(Provider<AGContactApi> myAPiProvider) {
    this.myAPiProvider = myAPiProvider;
  }

  @Override
  public AGContactRepository get() {
    // Nothing is cached, so two calls yield two distinct repository objects.
    return newInstance(myAPiProvider.get());
  }

  public static AGContactRepository_Factory create(Provider<AGContactApi> myAPiProvider) {
    return new AGContactRepository_Factory(myAPiProvider);
  }

  public static AGContactRepository newInstance(AGContactApi api) {
    return new AGContactRepository(api);
  }
}
