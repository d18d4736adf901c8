/*
 * Supplies AGReceiptRepository objects, each built by newInstance from an AGReceiptApi resolved
 * through the provider held in the final field.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGReceiptApi;

import javax.inject.Provider;

public final class AGReceiptRepository_Factory implements Provider<AGReceiptRepository> {
  private final Provider<AGReceiptApi> myAPiProvider;

  public AGReceiptRepository_Factory(Provider<AGReceiptApi> myAPiProvider) {
    this.myAPiProvider = myAPiProvider;
  }

  @Override
  public AGReceiptRepository get() {
    // The API is obtained from the provider on every call, and a new repository wraps it each
    // time.
    return newInstance(myAPiProvider.get());
  }

  public static AGReceiptRepository_Factory create(Provider<AGReceiptApi> myAPiProvider) {
    return new AGReceiptRepository_Factory(myAPiProvider);
  }

  public static AGReceiptRepository newInstance(AGReceiptApi api) {
    return new AGReceiptRepository(api);
  }
}
