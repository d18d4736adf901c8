/*
 * Supplies AGPermissionViewModel, which needs no dependencies; get() builds a new view model on
 * each call.
 */
package com.norbelia.total.viewmodel;

import javax.inject.Provider;

public final class AGPermissionViewModel_Factory implements Provider {
  @Override
  public AGPermissionViewModel get() {
    return newInstance();
  }

  public static AGPermissionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AGPermissionViewModel newInstance() {
    return new AGPermissionViewModel();
  }

  /**
   * The holder class is initialized only on the first use of create, so the one shared factory is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final AGPermissionViewModel_Factory INSTANCE = new AGPermissionViewModel_Factory();
  }
}
