/*
 * Reports whether payment is usable, delegating to canUsePay on every call.
 */
package unlock

import com.norbelia.total.utils.pay.AGPayUtils

/**
 * Unlocking by buying VIP is possible only while payment can be used.
 */
object UnlockPolicy {

    fun isActive(): Boolean = AGPayUtils.canUsePay()
}
