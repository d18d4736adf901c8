/*
 * A holder that cannot be instantiated; provide passes the call on to
 * AGReceiptViewModel_HiltModules.KeyModule.provide and returns its string unchanged.
 */
package com.norbelia.total.viewmodel;

/**
 * Key of AGReceiptViewModel in the Hilt view-model key set; it must equal the class name the view-model
 * map uses.
 */
public final class AGReceiptViewModel_HiltModules_KeyModule_ProvideFactory {
  private AGReceiptViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return AGReceiptViewModel_HiltModules.KeyModule.provide();
  }
}
