/*
 * Supplies AGLoginViewModel, which is built from an AGBottomRepository: each get() casts the
 * wrapped provider's value to that type and passes it to newInstance.
 */
package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGBottomRepository;

import javax.inject.Provider;

public final class AGLoginViewModel_Factory implements Provider {
  private final Provider mRepositoryProvider;

  public AGLoginViewModel_Factory(Provider mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGLoginViewModel get() {
    return newInstance((AGBottomRepository) mRepositoryProvider.get());
  }

  public static AGLoginViewModel_Factory create(
      Provider mRepositoryProvider) {
    return new AGLoginViewModel_Factory(mRepositoryProvider);
  }

  /**
   * Takes the repository directly, bypassing the provider.
   */
  public static AGLoginViewModel newInstance(AGBottomRepository mRepository) {
    return new AGLoginViewModel(mRepository);
  }
}
