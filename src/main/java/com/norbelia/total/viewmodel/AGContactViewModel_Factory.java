/*
 * Supplies AGContactViewModel instances: get() takes a repository from the wrapped provider, casts
 * it to AGContactRepository and hands it to newInstance, so each call builds a fresh view model.
 */
package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGContactRepository;

import javax.inject.Provider;

public final class AGContactViewModel_Factory implements Provider {
  private final Provider mRepositoryProvider;

  public AGContactViewModel_Factory(Provider mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGContactViewModel get() {
    // The provider is untyped, so a value of any other type fails this cast with
    // ClassCastException.
    return newInstance((AGContactRepository) mRepositoryProvider.get());
  }

  public static AGContactViewModel_Factory create(
      Provider mRepositoryProvider) {
    return new AGContactViewModel_Factory(mRepositoryProvider);
  }

  public static AGContactViewModel newInstance(AGContactRepository mRepository) {
    return new AGContactViewModel(mRepository);
  }
}
