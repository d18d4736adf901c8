/*
 * A holder that cannot be instantiated; provide returns a fixed literal, so moving or renaming
 * AGPermissionViewModel does not change this key.
 */
package com.norbelia.total.viewmodel;

/**
 * Key of AGPermissionViewModel in the Hilt view-model key set; it must equal the class name the view-model
 * map uses.
 */
public final class AGPermissionViewModel_HiltModules_KeyModule_ProvideFactory {
  private AGPermissionViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.norbelia.total.viewmodel.AGPermissionViewModel";
  }
}
