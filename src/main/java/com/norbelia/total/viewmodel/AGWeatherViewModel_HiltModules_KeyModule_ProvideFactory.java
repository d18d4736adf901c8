/*
 * A holder that cannot be instantiated; provide returns a fixed literal, so moving or renaming
 * AGWeatherViewModel leaves this key unchanged.
 */
package com.norbelia.total.viewmodel;

/**
 * Key of AGWeatherViewModel in the Hilt view-model key set; it must equal the class name the view-model
 * map uses.
 */
public final class AGWeatherViewModel_HiltModules_KeyModule_ProvideFactory {
  private AGWeatherViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.norbelia.total.viewmodel.AGWeatherViewModel";
  }
}
