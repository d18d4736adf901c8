/*
 * Supplies AGReceiptViewModel: get() pulls a repository from the wrapped provider, casts it to
 * AGReceiptRepository and passes it to newInstance, so each call yields a fresh view model.
 */
package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGReceiptRepository;

import javax.inject.Provider;

public final class AGReceiptViewModel_Factory implements Provider {
  private final Provider mRepositoryProvider;

  public AGReceiptViewModel_Factory(Provider mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGReceiptViewModel get() {
    // The provider is untyped, so a value of another type fails this cast with ClassCastException.
    return newInstance((AGReceiptRepository) mRepositoryProvider.get());
  }

  public static AGReceiptViewModel_Factory create(
      Provider mRepositoryProvider) {
    return new AGReceiptViewModel_Factory(mRepositoryProvider);
  }

  public static AGReceiptViewModel newInstance(AGReceiptRepository mRepository) {
    return new AGReceiptViewModel(mRepository);
  }
}
