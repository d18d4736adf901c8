/*
 * Supplies AGExchangeVipModel, built from three repositories held as separate providers. Each
 * get() asks every provider once and casts the results to AGIntegralRepository, AGVipRepository
 * and AGRepository. It then passes them to newInstance, so every call yields a new view model.
 */
package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGIntegralRepository;
import com.norbelia.total.repository.AGRepository;
import com.norbelia.total.repository.AGVipRepository;

import javax.inject.Provider;

public final class AGExchangeVipModel_Factory implements Provider {
  private final Provider mAGIntegralRepositoryProvider;

  private final Provider mVipRepositoryProvider;

  private final Provider mRepositoryProvider;

  public AGExchangeVipModel_Factory(
      Provider mAGIntegralRepositoryProvider,
      Provider mVipRepositoryProvider,
      Provider mRepositoryProvider) {
    this.mAGIntegralRepositoryProvider = mAGIntegralRepositoryProvider;
    this.mVipRepositoryProvider = mVipRepositoryProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGExchangeVipModel get() {
    // Arguments follow the constructor's order: integral, VIP, then the general repository. A
    // provider yielding another type fails its cast with ClassCastException.
    return newInstance((AGIntegralRepository) mAGIntegralRepositoryProvider.get(),
        (AGVipRepository) mVipRepositoryProvider.get(), (AGRepository) mRepositoryProvider.get());
  }

  /**
   * Same as the constructor; the three providers must be passed in the same order.
   */
  public static AGExchangeVipModel_Factory create(
      Provider mAGIntegralRepositoryProvider,
      Provider mVipRepositoryProvider,
      Provider mRepositoryProvider) {
    return new AGExchangeVipModel_Factory(mAGIntegralRepositoryProvider, mVipRepositoryProvider, mRepositoryProvider);
  }

  public static AGExchangeVipModel newInstance(AGIntegralRepository mAGIntegralRepository,
      AGVipRepository mVipRepository, AGRepository mRepository) {
    return new AGExchangeVipModel(mAGIntegralRepository, mVipRepository, mRepository);
  }
}
