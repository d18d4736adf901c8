/*
 * A holder that cannot be instantiated; provide passes the call on to
 * AGExchangeVipModel_HiltModules.KeyModule.provide and returns its result as is.
 */
package com.norbelia.total.viewmodel;

/**
 * Key of AGExchangeVipModel in the Hilt view-model key set; it must equal the class name the view-model
 * map uses.
 */
public final class AGExchangeVipModel_HiltModules_KeyModule_ProvideFactory {
  private AGExchangeVipModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return AGExchangeVipModel_HiltModules.KeyModule.provide();
  }
}
