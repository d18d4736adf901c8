/*
 * Bridges an AGWeatherApi provider to AGWeatherRepository: get() takes the current API from the
 * provider and passes it to newInstance, which calls the repository constructor.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGWeatherApi;

import javax.inject.Provider;

public final class AGWeatherRepository_Factory implements Provider<AGWeatherRepository> {
  private final Provider<AGWeatherApi> myAPiProvider;

  public AGWeatherRepository_Factory(Provider<AGWeatherApi> myAPiProvider) {
    this.myAPiProvider = myAPiProvider;
  }

  @Override
  public AGWeatherRepository get() {
    // With no caching here, each call creates another repository instance.
    return newInstance(myAPiProvider.get());
  }

  public static AGWeatherRepository_Factory create(Provider<AGWeatherApi> myAPiProvider) {
    return new AGWeatherRepository_Factory(myAPiProvider);
  }

  public static AGWeatherRepository newInstance(AGWeatherApi api) {
    return new AGWeatherRepository(api);
  }
}
