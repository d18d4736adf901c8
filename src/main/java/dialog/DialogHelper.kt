/*
 * Only a FragmentActivity is passed on to AnGuoAds.dialogRewardAd. Any other Activity returns at
 * once, so this code shows no dialog and never calls the listener.
 */
package dialog

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.ads.AnGuoAds
import unlock.UnlockListener

/**
 * The unlock dialog: the library's "open VIP / watch a reward video / cancel" dialog, which calls
 * the listener once the feature is unlocked.
 */
object DialogHelper {

    fun showUnlockDialog(activity: Activity, funName: String, listener: UnlockListener) {
        if (activity !is FragmentActivity) {
            return
        }
        AnGuoAds.dialogRewardAd(activity, funName) {
            listener.onUnlock()
        }
    }
}
