/*
 * Creates AGWithdrawRepository objects: the constructor stores an AGWithdrawApi provider, get()
 * resolves it, and newInstance builds the repository from the result, so one factory can serve
 * many requests.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGWithdrawApi;

import javax.inject.Provider;

public final class AGWithdrawRepository_Factory implements Provider<AGWithdrawRepository> {
  private final Provider<AGWithdrawApi> myAPiProvider;

  public AGWithdrawRepository_Factory(Provider<AGWithdrawApi> myAPiProvider) {
    this.myAPiProvider = myAPiProvider;
  }

  @Override
  public AGWithdrawRepository get() {
    // The provider is consulted afresh on each call, and each call returns a new repository.
    return newInstance(myAPiProvider.get());
  }

  public static AGWithdrawRepository_Factory create(Provider<AGWithdrawApi> myAPiProvider) {
    return new AGWithdrawRepository_Factory(myAPiProvider);
  }

  public static AGWithdrawRepository newInstance(AGWithdrawApi api) {
    return new AGWithdrawRepository(api);
  }
}
