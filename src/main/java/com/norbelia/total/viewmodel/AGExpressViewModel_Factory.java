/*
 * Supplies AGExpressViewModel: get() pulls a repository from the wrapped provider, casts it to
 * AGExpressRepository and passes it to newInstance, so each call builds a fresh view model.
 */
package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGExpressRepository;

import javax.inject.Provider;

public final class AGExpressViewModel_Factory implements Provider {
  private final Provider mRepositoryProvider;

  public AGExpressViewModel_Factory(Provider mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGExpressViewModel get() {
    return newInstance((AGExpressRepository) mRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor; no instance is shared between calls.
   */
  public static AGExpressViewModel_Factory create(
      Provider mRepositoryProvider) {
    return new AGExpressViewModel_Factory(mRepositoryProvider);
  }

  public static AGExpressViewModel newInstance(AGExpressRepository mRepository) {
    return new AGExpressViewModel(mRepository);
  }
}
