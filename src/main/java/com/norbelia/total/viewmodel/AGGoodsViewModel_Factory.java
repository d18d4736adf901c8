/*
 * Supplies AGGoodsViewModel: each get() casts the wrapped provider's value to AGGoodsRepository
 * and builds a new view model from it through newInstance.
 */
package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGGoodsRepository;

import javax.inject.Provider;

public final class AGGoodsViewModel_Factory implements Provider {
  private final Provider mRepositoryProvider;

  public AGGoodsViewModel_Factory(Provider mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGGoodsViewModel get() {
    // A value of any other type fails the cast with ClassCastException.
    return newInstance((AGGoodsRepository) mRepositoryProvider.get());
  }

  public static AGGoodsViewModel_Factory create(
      Provider mRepositoryProvider) {
    return new AGGoodsViewModel_Factory(mRepositoryProvider);
  }

  public static AGGoodsViewModel newInstance(AGGoodsRepository mRepository) {
    return new AGGoodsViewModel(mRepository);
  }
}
