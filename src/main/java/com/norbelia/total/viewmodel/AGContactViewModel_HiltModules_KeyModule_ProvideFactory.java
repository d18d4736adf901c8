/*
 * A holder that cannot be instantiated; provide passes the call on to
 * AGContactViewModel_HiltModules.KeyModule.provide and returns its string unchanged.
 */
package com.norbelia.total.viewmodel;

/**
 * Key of AGContactViewModel in the Hilt view-model key set; it must equal the class name the view-model
 * map uses.
 */
public final class AGContactViewModel_HiltModules_KeyModule_ProvideFactory {
  private AGContactViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return AGContactViewModel_HiltModules.KeyModule.provide();
  }
}
