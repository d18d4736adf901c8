package com.norbelia.total.bean

/**
 * VIP state of this device as the server answers it (order/vip/queryOrder); stored as JSON under
 * vip_info.
 */
data class VIPInfo(
    val vip_status: Boolean = false,
    val permanent_vip: Boolean = false,
    val vip_msg: String = ""
)
