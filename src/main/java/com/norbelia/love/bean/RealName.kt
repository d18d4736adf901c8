/*
 * Holds a user's real_name and id_card record, with string ids and Int status and try_time.
 */
package com.norbelia.love.bean

data class RealName(
    val creat_time: String,
    val id: String,
    val id_card: String,
    val real_name: String,
    val status: Int,
    val try_time: Int,
    val user_id: String
)
