/*
 * The answer is simply the app-wide debug flag AGBase.mDebug, read on each call.
 */
package com.norbelia.total.utils

import com.norbelia.total.AGBase

/**
 * Whether locked features are open without unlocking: in debug builds they are (as
 * AGVipUtils.vipUnLockFunction skips the reward ad there).
 */
object UnlockUtils {

    fun isUnlocked(): Boolean = AGBase.mDebug
}
