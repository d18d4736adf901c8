/*
 * Maps every ColorTheme to a ThemeModel once per view model and returns that same list each time.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import com.norbelia.total.bean.ThemeModel
import theme.ColorTheme

/**
 * The themes of the theme grid, one model per ColorTheme in declaration order.
 */
class ThemeViewModel : ViewModel() {

    private val themes: List<ThemeModel> = ColorTheme.values().map { ThemeModel(it) }

    fun getThemes(): List<ThemeModel> = themes
}
