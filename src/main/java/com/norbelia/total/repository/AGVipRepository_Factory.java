/*
 * Makes AGVipRepository objects for injection: get() resolves AGVipApi from the provider, and
 * newInstance wraps it in a new repository.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGVipApi;

import javax.inject.Provider;

public final class AGVipRepository_Factory implements Provider<AGVipRepository> {
  private final Provider<AGVipApi> myAPiProvider;

  public AGVipRepository_Factory(Provider<AGVipApi> myAPiProvider) {
    this.myAPiProvider = myAPiProvider;
  }

  @Override
  public AGVipRepository get() {
    // Nothing is stored between calls, so each call produces a distinct repository bound to the
    // API the provider returns at that moment.
    return newInstance(myAPiProvider.get());
  }

  public static AGVipRepository_Factory create(Provider<AGVipApi> myAPiProvider) {
    return new AGVipRepository_Factory(myAPiProvider);
  }

  public static AGVipRepository newInstance(AGVipApi api) {
    return new AGVipRepository(api);
  }
}
