/*
 * Wraps one avatar String, with data-class equality and copy.
 */
package com.norbelia.love.bean

data class Avatar(
    val avatar: String
)
