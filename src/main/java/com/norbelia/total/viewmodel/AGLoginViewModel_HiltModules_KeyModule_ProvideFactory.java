/*
 * A holder that cannot be instantiated; provide passes the call on to
 * AGLoginViewModel_HiltModules.KeyModule.provide and returns its string unchanged.
 */
package com.norbelia.total.viewmodel;

/**
 * Key of AGLoginViewModel in the Hilt view-model key set; it must equal the class name the view-model
 * map uses.
 */
public final class AGLoginViewModel_HiltModules_KeyModule_ProvideFactory {
  private AGLoginViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return AGLoginViewModel_HiltModules.KeyModule.provide();
  }
}
