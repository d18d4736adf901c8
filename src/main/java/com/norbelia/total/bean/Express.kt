package com.norbelia.total.bean

/**
 * Tracking of one parcel (express/getExpress): the stations passed, newest first.
 */
data class Express(val data: List<ExpressTrace> = emptyList())

/**
 * One tracking step: when and where.
 */
data class ExpressTrace(
    val AcceptTime: String = "",
    val AcceptStation: String = ""
)
