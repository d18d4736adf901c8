/*
 * Yields AGGoodsRepository instances by combining the stored AGGoodsApi provider with the static
 * newInstance constructor wrapper.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGGoodsApi;

import javax.inject.Provider;

public final class AGGoodsRepository_Factory implements Provider<AGGoodsRepository> {
  private final Provider<AGGoodsApi> myAPiProvider;

  public AGGoodsRepository_Factory(Provider<AGGoodsApi> myAPiProvider) {
    this.myAPiProvider = myAPiProvider;
  }

  @Override
  public AGGoodsRepository get() {
    // Each call resolves the API first and then builds a repository around it; no instance is kept
    // between calls.
    return newInstance(myAPiProvider.get());
  }

  public static AGGoodsRepository_Factory create(Provider<AGGoodsApi> myAPiProvider) {
    return new AGGoodsRepository_Factory(myAPiProvider);
  }

  public static AGGoodsRepository newInstance(AGGoodsApi api) {
    return new AGGoodsRepository(api);
  }
}
