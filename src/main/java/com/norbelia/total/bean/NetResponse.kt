package com.norbelia.total.bean

/**
 * Envelope of every AnGuo API answer. code 20000 means success; message carries the server's text.
 * Open so the data-carrying envelopes extend it.
 */
open class NetResponse(
    val code: Int = 0,
    val message: String = ""
)
