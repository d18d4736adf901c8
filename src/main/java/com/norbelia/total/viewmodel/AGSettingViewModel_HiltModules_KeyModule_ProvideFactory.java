/*
 * A holder that cannot be instantiated; provide returns a fixed literal, so renaming or moving
 * AGSettingViewModel does not update this key.
 */
package com.norbelia.total.viewmodel;

/**
 * Key of AGSettingViewModel in the Hilt view-model key set; it must equal the class name the view-model
 * map uses.
 */
public final class AGSettingViewModel_HiltModules_KeyModule_ProvideFactory {
  private AGSettingViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.norbelia.total.viewmodel.AGSettingViewModel";
  }
}
