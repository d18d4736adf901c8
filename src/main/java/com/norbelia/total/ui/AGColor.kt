/*
 * Shared Compose colour constants as top-level vals: a main colour, named basic colours, grey and
 * accent literals, and role-named accents. AGTheme and CardModify build on them.
 */
package com.norbelia.total.ui

import androidx.compose.ui.graphics.Color

/**
 * 全局统一颜色。
 */

/**
 * Every literal below has FF in its top byte, and the constant's name repeats the remaining
 * six hex digits, e.g. COLOR_E6E6E6 holds 0xFFE6E6E6.
 */
val AG_COLOR_MAIN = Color(0xFF282D3B)

/**
 * The basic colors come from Color's companion instead of literals. Like every value here, they
 * are read once, when the file class is first initialised.
 */
val COLOR_WHITE = Color.White
val COLOR_BLACK = Color.Black
val COLOR_RED = Color.Red
val COLOR_GREEN = Color.Green
val COLOR_BLUE = Color.Blue
val COLOR_YELLOW = Color.Yellow
val COLOR_GRAY = Color.Gray
val COLOR_TRANSPARENT = Color.Transparent

/**
 * Color(Long) reads the literal as 0xAARRGGBB, so the leading FF makes each of these colours fully
 * opaque.
 */
val COLOR_333333 = Color(0xFF333333)
val COLOR_666666 = Color(0xFF666666)
val COLOR_3D659F = Color(0xFF3D659F)
val COLOR_E6E6E6 = Color(0xFFE6E6E6)
val COLOR_579647 = Color(0xFF579647)
val COLOR_984D31 = Color(0xFF984D31)
val COLOR_4A494A = Color(0xFF4A494A)
val COLOR_444444 = Color(0xFF444444)
val COLOR_999999 = Color(0xFF999999)
val COLOR_FF9D27 = Color(0xFFFF9D27)

/**
 * The middle word of each of these names gives a role (withdraw, link, warning, success,
 * danger, info), and the suffix still gives the hex digits.
 */
val COLOR_WITHDRAW_55C27D = Color(0xFF55C27D)
val COLOR_LINK_437392 = Color(0xFF437392)
val COLOR_WARNING_E6A23C = Color(0xFFE6A23C)
val COLOR_SUCCESS_67C23A = Color(0xFF67C23A)
val COLOR_DANGER_F56C6C = Color(0xFFF56C6C)
val COLOR_INFO_909399 = Color(0xFF909399)
