/*
 * Returns a fixed fully qualified class name as a string literal, so it must be edited by hand if
 * that class moves.
 */
package keys;

/**
 * Key of PreviewUserInfoViewModel in the Hilt view-model key set; it must equal the class name the
 * view-model map uses.
 */
public final class PreviewUserInfoViewModel_HiltModules_KeyModule_ProvideFactory {
  private PreviewUserInfoViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.norbelia.love.viewmodel.PreviewUserInfoViewModel";
  }
}
