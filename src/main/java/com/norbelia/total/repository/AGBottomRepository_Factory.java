/*
 * Builds AGBottomRepository objects for dependency injection: get() resolves an AGBottomApi from
 * the stored provider and hands it to newInstance, which calls the repository constructor.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGBottomApi;

import javax.inject.Provider;

public final class AGBottomRepository_Factory implements Provider<AGBottomRepository> {
  private final Provider<AGBottomApi> myAPiProvider;

  public AGBottomRepository_Factory(Provider<AGBottomApi> myAPiProvider) {
    this.myAPiProvider = myAPiProvider;
  }

  @Override
  public AGBottomRepository get() {
    // The API is fetched again on every call, and a new repository is returned each time.
    return newInstance(myAPiProvider.get());
  }

  public static AGBottomRepository_Factory create(Provider<AGBottomApi> myAPiProvider) {
    return new AGBottomRepository_Factory(myAPiProvider);
  }

  public static AGBottomRepository newInstance(AGBottomApi api) {
    return new AGBottomRepository(api);
  }
}
