package com.norbelia.total.bean

import theme.ColorTheme

/**
 * One cell of the theme grid: the colour theme it applies.
 */
data class ThemeModel(val colorTheme: ColorTheme)
