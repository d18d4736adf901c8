package com.norbelia.total.bean

/**
 * One withdraw request (withdraw/list). replay_msg is the reviewer's answer, empty if none.
 */
data class WithdrawHistory(
    val id: Long = 0,
    val amount: Float = 0f,
    val status: Int = 0,
    val created_at: String = "",
    val replay_msg: String = ""
)
