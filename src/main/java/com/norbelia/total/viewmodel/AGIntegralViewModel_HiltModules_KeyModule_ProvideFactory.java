/*
 * A holder that cannot be instantiated; provide passes the call on to
 * AGIntegralViewModel_HiltModules.KeyModule.provide and returns its string as is.
 */
package com.norbelia.total.viewmodel;

/**
 * Key of AGIntegralViewModel in the Hilt view-model key set; it must equal the class name the view-model
 * map uses.
 */
public final class AGIntegralViewModel_HiltModules_KeyModule_ProvideFactory {
  private AGIntegralViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return AGIntegralViewModel_HiltModules.KeyModule.provide();
  }
}
