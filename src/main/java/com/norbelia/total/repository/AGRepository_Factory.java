/*
 * Provides AGRepository instances built from an AGApi resolved through the wrapped provider;
 * newInstance holds the construction, so get() and direct callers share it.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGApi;

import javax.inject.Provider;

public final class AGRepository_Factory implements Provider<AGRepository> {
  private final Provider<AGApi> myAPiProvider;

  public AGRepository_Factory(Provider<AGApi> myAPiProvider) {
    this.myAPiProvider = myAPiProvider;
  }

  @Override
  public AGRepository get() {
    // Every call yields a new repository object.
    return newInstance(myAPiProvider.get());
  }

  public static AGRepository_Factory create(Provider<AGApi> myAPiProvider) {
    return new AGRepository_Factory(myAPiProvider);
  }

  public static AGRepository newInstance(AGApi api) {
    return new AGRepository(api);
  }
}
