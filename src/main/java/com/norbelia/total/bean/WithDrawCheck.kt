/*
 * Parsed withdraw-check answer: a channel list that defaults to empty, plus phone and account
 * records that stay null when their keys are absent.
 */
package com.norbelia.total.bean

/**
 * Withdraw state of this user (withdraw/check): the channels, the bound phone and account (null if
 * none yet).
 */
data class WithDrawCheck(
    val methods: List<WithDrawMethod> = emptyList(),
    val phones: WithDrawPhone? = null,
    val accounts: WithDrawAccount? = null
)

data class WithDrawPhone(
    val id: Int = 0,
    val phone: String = ""
)

data class WithDrawAccount(
    val id: Int = 0,
    val account: String = "",
    val name: String = ""
)
