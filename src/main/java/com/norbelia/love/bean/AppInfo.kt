/*
 * Serializable app summary with money as a Double, man and woman as Ints, and love_count as a
 * String.
 */
package com.norbelia.love.bean

import java.io.Serializable

data class AppInfo(
    val money: Double,
    val man: Int,
    val woman: Int,
    val love_count: String
) : Serializable
