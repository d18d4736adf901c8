package theme

import androidx.compose.ui.graphics.Color

/**
 * Fixed colours shared by every theme.
 */
object ThemeColors {

    /** Status bar colour in dark mode. */
    @JvmStatic
    val darkBarColor: Color = Color(0xFF1C1B1F)
}
