/*
 * Grants locked features to VIP members only: it answers AGVipUtils.isVip and ignores the context.
 */
package access

import android.content.Context
import com.norbelia.total.utils.AGVipUtils

/**
 * Whether the user may use every locked feature without unlocking: VIP members may.
 */
object AccessChecker {

    fun isGranted(context: Context): Boolean = AGVipUtils.isVip()
}
