/*
 * Supplies AGIntegralViewModel: get() takes a repository from the wrapped provider, casts it to
 * AGIntegralRepository and hands it to newInstance, so every call returns a new view model.
 */
package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGIntegralRepository;

import javax.inject.Provider;

public final class AGIntegralViewModel_Factory implements Provider {
  private final Provider mRepositoryProvider;

  public AGIntegralViewModel_Factory(Provider mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGIntegralViewModel get() {
    return newInstance((AGIntegralRepository) mRepositoryProvider.get());
  }

  public static AGIntegralViewModel_Factory create(
      Provider mRepositoryProvider) {
    return new AGIntegralViewModel_Factory(mRepositoryProvider);
  }

  /**
   * Takes the repository directly, bypassing the provider.
   */
  public static AGIntegralViewModel newInstance(AGIntegralRepository mRepository) {
    return new AGIntegralViewModel(mRepository);
  }
}
