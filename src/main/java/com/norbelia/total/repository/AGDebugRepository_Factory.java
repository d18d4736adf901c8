/*
 * Supplies AGDebugRepository objects whose only dependency, an AGDebugApi, comes from the wrapped
 * provider; create() builds the factory and newInstance() builds a repository from a given API.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGDebugApi;

import javax.inject.Provider;

public final class AGDebugRepository_Factory implements Provider<AGDebugRepository> {
  private final Provider<AGDebugApi> myAPiProvider;

  public AGDebugRepository_Factory(Provider<AGDebugApi> myAPiProvider) {
    this.myAPiProvider = myAPiProvider;
  }

  @Override
  public AGDebugRepository get() {
    // The provider is queried per call, so each repository gets whatever API it returns at that
    // moment.
    return newInstance(myAPiProvider.get());
  }

  public static AGDebugRepository_Factory create(Provider<AGDebugApi> myAPiProvider) {
    return new AGDebugRepository_Factory(myAPiProvider);
  }

  public static AGDebugRepository newInstance(AGDebugApi api) {
    return new AGDebugRepository(api);
  }
}
