/*
 * Supplies AGDebugViewModel: each get() asks the wrapped provider for a repository, casts it to
 * AGDebugRepository and builds a new view model through newInstance.
 */
package com.norbelia.total.viewmodel;

import com.norbelia.total.repository.AGDebugRepository;

import javax.inject.Provider;

public final class AGDebugViewModel_Factory implements Provider {
  private final Provider mRepositoryProvider;

  public AGDebugViewModel_Factory(Provider mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AGDebugViewModel get() {
    return newInstance((AGDebugRepository) mRepositoryProvider.get());
  }

  public static AGDebugViewModel_Factory create(
      Provider mRepositoryProvider) {
    return new AGDebugViewModel_Factory(mRepositoryProvider);
  }

  /**
   * Skips the provider and takes the repository directly, for callers that already hold one.
   */
  public static AGDebugViewModel newInstance(AGDebugRepository mRepository) {
    return new AGDebugViewModel(mRepository);
  }
}
