/*
 * A holder that cannot be instantiated; provide passes the call on to
 * AGExpressViewModel_HiltModules.KeyModule.provide and returns that string unchanged.
 */
package com.norbelia.total.viewmodel;

/**
 * Key of AGExpressViewModel in the Hilt view-model key set; it must equal the class name the view-model
 * map uses.
 */
public final class AGExpressViewModel_HiltModules_KeyModule_ProvideFactory {
  private AGExpressViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return AGExpressViewModel_HiltModules.KeyModule.provide();
  }
}
