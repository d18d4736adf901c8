/*
 * Holds the theme as Compose state, read from MMKV once when the object is first used, and derives
 * a light Material scheme from it. Composables reading currentTheme or colorScheme recompose when
 * currentTheme.value is set; this object never writes the ordinal back.
 */
package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import com.tencent.mmkv.MMKV

/**
 * The theme in use. It starts from the stored ordinal (CHANGE_THEME_ORDINAL); setting
 * currentTheme recomposes everything that reads it.
 */
object ThemeManager {

    const val CHANGE_THEME_ORDINAL = "CHANGE_THEME_ORDINAL"

    @JvmStatic
    val currentTheme: MutableState<ColorTheme> = mutableStateOf(restoreTheme())

    /** Material colour scheme of the current theme. */
    @JvmStatic
    val colorScheme: ColorScheme
        get() {
            // Computed on every get, so callers receive a scheme for the latest theme; primary
            // doubles as secondary.
            val primary = currentTheme.value.primary
            return lightColorScheme(
                primary = primary,
                onPrimary = Color.White,
                secondary = primary,
                onSecondary = Color.White,
                background = Color.White,
                surface = Color.White
            )
        }

    private fun restoreTheme(): ColorTheme {
        val themes = ColorTheme.values()
        // Any exception while opening or reading storage gives 0; an absent key also decodes to 0.
        val ordinal = try {
            MMKV.defaultMMKV().decodeInt(CHANGE_THEME_ORDINAL, 0)
        } catch (e: Exception) {
            0
        }
        // Out-of-range values such as -1 or 25 fall back to the first theme, MAIN.
        return themes.getOrElse(ordinal) { themes[0] }
    }
}
