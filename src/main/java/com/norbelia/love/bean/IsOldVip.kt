/*
 * Wraps a single vip Boolean, with data-class equality and copy.
 */
package com.norbelia.love.bean

data class IsOldVip(
    val vip: Boolean
)
