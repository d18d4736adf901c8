package com.norbelia.total.bean

/**
 * hasClaimedFreeVip is 1 once this device has taken the Huawei one-day VIP.
 */
data class HuaweiOneDayVip(val hasClaimedFreeVip: Int = 0)
