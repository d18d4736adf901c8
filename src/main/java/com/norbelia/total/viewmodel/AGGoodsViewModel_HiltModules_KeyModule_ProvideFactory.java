/*
 * A holder that cannot be instantiated; provide passes the call on to
 * AGGoodsViewModel_HiltModules.KeyModule.provide and returns that same string.
 */
package com.norbelia.total.viewmodel;

/**
 * Key of AGGoodsViewModel in the Hilt view-model key set; it must equal the class name the view-model
 * map uses.
 */
public final class AGGoodsViewModel_HiltModules_KeyModule_ProvideFactory {
  private AGGoodsViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return AGGoodsViewModel_HiltModules.KeyModule.provide();
  }
}
