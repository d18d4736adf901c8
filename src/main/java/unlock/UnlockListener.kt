/*
 * Stores the unlock flag, then runs the callback only while the activity is alive.
 */
package unlock

import android.app.Activity
import com.tencent.mmkv.MMKV

/**
 * Runs the locked action once the user unlocked it (reward video watched or VIP bought). A
 * non-empty funName is remembered as unlocked in MMKV, the flag AnGuoAds.unLockRewardAdFunction
 * reads.
 */
class UnlockListener(
    val activity: Activity,
    val funName: String,
    private val onUnlocked: () -> Unit
) {

    fun onUnlock() {
        // An empty funName stores nothing, yet the action still runs.
        if (funName.isNotEmpty()) {
            MMKV.defaultMMKV().encode(funName, true)
        }
        // The flag stays stored even when a finishing activity skips the action.
        if (!activity.isFinishing) {
            onUnlocked()
        }
    }
}
