/*
 * Twenty themes whose ordinals serve as stored keys and whose declaration order is the order of
 * the theme grid.
 */
package theme

import androidx.compose.ui.graphics.Color

/**
 * The themes offered in the theme grid, each with its primary colour. Only the ordinal is stored
 * (ThemeManager.CHANGE_THEME_ORDINAL), so new themes are added at the end.
 */
enum class ColorTheme(val primary: Color) {
    /**
     * Ordinal 0: ThemeManager falls back to MAIN when the stored value is missing, unreadable or
     * out of range.
     */
    MAIN(Color(0xFFFF4F7A)),
    RED(Color(0xFFF44336)),
    PINK(Color(0xFFE91E63)),
    PURPLE(Color(0xFF9C27B0)),
    DEEP_PURPLE(Color(0xFF673AB7)),
    INDIGO(Color(0xFF3F51B5)),
    BLUE(Color(0xFF2196F3)),
    LIGHT_BLUE(Color(0xFF03A9F4)),
    CYAN(Color(0xFF00BCD4)),
    TEAL(Color(0xFF009688)),
    GREEN(Color(0xFF4CAF50)),
    LIGHT_GREEN(Color(0xFF8BC34A)),
    LIME(Color(0xFFCDDC39)),
    AMBER(Color(0xFFFFC107)),
    ORANGE(Color(0xFFFF9800)),
    DEEP_ORANGE(Color(0xFFFF5722)),
    BROWN(Color(0xFF795548)),
    GREY(Color(0xFF9E9E9E)),
    BLUE_GREY(Color(0xFF607D8B)),
    /**
     * Last ordinal, 19; a saved ordinal of 20 or more maps back to MAIN.
     */
    BLACK(Color(0xFF333333))
}
