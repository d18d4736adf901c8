/*
 * A holder that cannot be instantiated; provide returns a fixed string literal, so renaming or
 * moving AGDebugViewModel leaves this key unchanged.
 */
package com.norbelia.total.viewmodel;

/**
 * Key of AGDebugViewModel in the Hilt view-model key set; it must equal the class name the view-model
 * map uses.
 */
public final class AGDebugViewModel_HiltModules_KeyModule_ProvideFactory {
  private AGDebugViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.norbelia.total.viewmodel.AGDebugViewModel";
  }
}
