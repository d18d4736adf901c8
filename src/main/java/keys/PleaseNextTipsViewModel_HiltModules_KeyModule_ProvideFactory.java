/*
 * Returns a fixed fully qualified class name as a string literal, so it must be edited by hand if
 * that class moves.
 */
package keys;

/**
 * Key of PleaseNextTipsViewModel in the Hilt view-model key set; it must equal the class name the
 * view-model map uses.
 */
public final class PleaseNextTipsViewModel_HiltModules_KeyModule_ProvideFactory {
  private PleaseNextTipsViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.norbelia.love.viewmodel.PleaseNextTipsViewModel";
  }
}
